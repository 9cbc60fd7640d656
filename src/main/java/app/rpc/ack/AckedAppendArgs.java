/*
 * Holds the single argument of an ackedAppend call, an optional Evt, and moves it to and from a
 * Thrift protocol. read and write look up the protocol's scheme in SCHEMES, whose factory returns
 * a StandardScheme that walks the struct's fields. Reading builds a fresh Evt for field 1 and
 * skips everything else; both directions call validate. Whether evt is present is simply whether
 * the field is null, and every accessor, comparison and copy follows that rule. The static block
 * registers field metadata so Thrift can describe the struct at runtime.
 */
package app.rpc.ack;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({
  "cast",
  "rawtypes",
  "serial",
  "unchecked"
})
public class AckedAppendArgs implements
  TBase<AckedAppendArgs, AckedAppendArgs.AckedAppendArgsField>, Serializable, Cloneable {
  // Name passed to writeStructBegin; EVT_FIELD_DESC gives field id 1 with wire type STRUCT for
  // writeFieldBegin.
  private static final TStruct STRUCT_DESC = new TStruct("ackedAppend_args");
  private static final TField EVT_FIELD_DESC = new TField("evt", TType.STRUCT, (short) 1);
  // read and write index this map with the protocol's getScheme result, and only
  // StandardScheme.class is put in, so a protocol reporting any other scheme class gets null back.
  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES =
    new HashMap<Class<? extends IScheme>, SchemeFactory>();
  public static final Map<AckedAppendArgsField, FieldMetaData> META_DATA_MAP;
  static {
    SCHEMES.put(StandardScheme.class, new AckedAppendArgsSchemeFactory());

    // The EnumMap is wrapped unmodifiable and registered with FieldMetaData under this class. The
    // DEFAULT requirement lets evt be absent.
    Map<AckedAppendArgsField, FieldMetaData> tmpMap =
      new EnumMap<AckedAppendArgsField, FieldMetaData>(AckedAppendArgsField.class);
    tmpMap.put(AckedAppendArgsField.EVT,
      new FieldMetaData("evt",
      TFieldRequirementType.DEFAULT,
      new StructMetaData(TType.STRUCT, Evt.class)));
    META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(AckedAppendArgs.class, META_DATA_MAP);
  }
  // Null means the field is unset.
  public Evt evt;
  @Override
  public int compareTo(AckedAppendArgs other) {
    // Objects of different runtime classes are ordered by class name. other must be non-null,
    // since getClass is called on it.
    if (!AckedAppendArgs.class.equals(other.getClass())) {
      return AckedAppendArgs.class.getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;
    // Boolean ordering puts false before true, so an instance without evt compares negative
    // against one with an evt.
    lastComparison = Boolean.valueOf(isSetEvt()).compareTo(other.isSetEvt());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // The values are compared only when both sides have evt, because the presence flags already
    // matched.
    if (isSetEvt()) {
      lastComparison = TBaseHelper.compareTo(this.evt, other.evt);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }
  // Returns this so calls can chain, as deepCopy does; passing null unsets the field.
  public AckedAppendArgs setEvt(Evt evt) {
    this.evt = evt;
    return this;
  }
  @Override
  public void read(TProtocol iprot) throws TException {
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }
  // Presence is nullness, so true changes nothing and false clears evt.
  public void setEvtIsSet(boolean value) {
    if (!value) {
      this.evt = null;
    }
  }
  public boolean isSetEvt() {
    return this.evt != null;
  }
  // evt is optional, so only a present Evt is checked; the scheme calls this after reading and
  // before writing.
  public void validate() {
    if (evt != null) {
      evt.validate();
    }
  }
  @Override
  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }
  // Two absent evts are equal and exactly one absent is unequal. Two present evts are compared
  // with Evt's deepEquals.
  public boolean isEqualTo(AckedAppendArgs that) {
    if (that == null) {
      return false;
    }
    boolean thisPresent = isSetEvt();
    boolean thatPresent = that.isSetEvt();
    if (thisPresent || thatPresent) {
      if (!(thisPresent && thatPresent)) {
        return false;
      }
      if (!this.evt.deepEquals(that.evt)) {
        return false;
      }
    }
    return true;
  }
  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof AckedAppendArgs) {
      return isEqualTo((AckedAppendArgs)that);
    }
    return false;
  }
  @Override
  public int hashCode() {
    // Returning one value for every instance never contradicts equals.
    return 0;
  }
  @Override
  public AckedAppendArgsField fieldForId(int fieldId) {
    // Only id 1 names a field; any other id returns null.
    return fieldId == EVT_FIELD_DESC_ID ? AckedAppendArgsField.EVT : null;
  }
  @Override
  public boolean isSet(AckedAppendArgsField field) {
    // With a single field, the argument is not consulted; getFieldValue and setFieldValue below
    // work the same way.
    return isSetEvt();
  }
  @Override
  public Object getFieldValue(AckedAppendArgsField field) {
    return this.evt;
  }
  @Override
  public void setFieldValue(AckedAppendArgsField field, Object value) {
    // A value that is not an Evt throws ClassCastException.
    setEvt((Evt) value);
  }
  @Override
  public AckedAppendArgs deepCopy() {
    // A present evt is copied with Evt's deepCopy; an absent one stays null.
    return new AckedAppendArgs().setEvt(isSetEvt() ? this.evt.deepCopy() : null);
  }
  @Override
  public void clear() {
    this.evt = null;
  }
  @Override
  public String toString() {
    // An empty instance prints as ackedAppend_args(evt:null).
    StringBuffer sb = new StringBuffer("ackedAppend_args(");
    sb.append("evt:");
    if (this.evt == null) {
      sb.append("null");
    } else {
      sb.append(this.evt);
    }
    sb.append(")");
    return sb.toString();
  }
  public AckedAppendArgs() {
    super();
  }
  private static class AckedAppendArgsSchemeFactory implements SchemeFactory {
    @Override
    public AckedAppendArgs.AckedAppendArgsStandardScheme getScheme() {
      return new AckedAppendArgs.AckedAppendArgsStandardScheme();
    }
  }
  private static class AckedAppendArgsStandardScheme extends StandardScheme<AckedAppendArgs> {
    @Override
    public void read(TProtocol iprot, AckedAppendArgs struct) throws TException {
      iprot.readStructBegin();
      while (true) {
        // Each pass reads one field header, and the loop ends at the stop field.
        TField schemeField = iprot.readFieldBegin();
        // a field type of 0 marks the end of the struct
        if (schemeField.type == TType.STOP) {
          break;
        }
        // The case uses the constant EVT_FIELD_DESC_ID because case labels must be compile-time
        // constants, which EVT_FIELD_DESC.id is not.
        switch (schemeField.id) {
        case AckedAppendArgs.EVT_FIELD_DESC_ID:
          // Field 1 with a wire type other than STRUCT is skipped like an unknown id instead of
          // being misread.
          if (schemeField.type == AckedAppendArgs.EVT_FIELD_DESC_TYPE) {
            // A fresh Evt is made on each occurrence, so a repeated field 1 replaces the earlier
            // value.
            struct.evt = new Evt();
            struct.evt.read(iprot);
            struct.setEvtIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }
    @Override
    public void write(TProtocol oprot, AckedAppendArgs struct) throws TException {
      // Validation runs before anything is written.
      struct.validate();
      oprot.writeStructBegin(AckedAppendArgs.STRUCT_DESC);
      // An absent evt is left out of the output, so a reader of this data finds no field 1 and
      // leaves evt null.
      if (struct.evt != null) {
        oprot.writeFieldBegin(AckedAppendArgs.EVT_FIELD_DESC);
        struct.evt.write(oprot);
        oprot.writeFieldEnd();
      }
      // The stop marker is what the read loop breaks on.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
  public enum AckedAppendArgsField implements TFieldIdEnum {
    EVT((short) 1, "evt");
    private static final Map<String, AckedAppendArgsField> BY_NAME =
      new HashMap<String, AckedAppendArgsField>();
    static {
      // BY_NAME is filled once from every constant, keyed by field name.
      for (AckedAppendArgsField field : EnumSet.allOf(AckedAppendArgsField.class)) {
        BY_NAME.put(field.getFieldName(), field);
      }
    }
    private final short thriftId;
    private final String fieldName;
    /**
     * getThriftFieldId gives the numeric id; BY_NAME looks a field up by name.
     */
    AckedAppendArgsField(short thriftId, String fieldName) {
      this.thriftId = thriftId;
      this.fieldName = fieldName;
    }
    public short getThriftFieldId() {
      return thriftId;
    }
    public String getFieldName() {
      return fieldName;
    }
  }
  // These must match the id and type in EVT_FIELD_DESC, because read checks incoming fields
  // against them.
  private static final short EVT_FIELD_DESC_ID = (short) 1;
  private static final byte EVT_FIELD_DESC_TYPE = TType.STRUCT;
}
