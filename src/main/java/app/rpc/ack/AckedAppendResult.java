/*
 * Carries the reply of an ackedAppend call: one optional Success value sent as a 32-bit integer in
 * field 0. Serialization goes through SCHEMES to a StandardScheme. That scheme writes the enum's
 * getValue number and reads it back through Success.fromCode, skipping unknown or mistyped fields.
 * A null success means unset, and equality, ordering, copying and printing all follow that rule.
 * validate has nothing to check, so the calls to it from read and write have no effect.
 */
package app.rpc.ack;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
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
public class AckedAppendResult implements TBase<AckedAppendResult,
  AckedAppendResult.AckedAppendResultField>, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("ackedAppend_result");
  // Id 0 is the slot Thrift uses for a service method's return value; the type is I32 because the
  // enum travels as its number.
  private static final TField SUCCESS_FIELD_DESC = new TField("success", TType.I32, (short) 0);
  // Only StandardScheme.class is registered, so read and write need a protocol whose getScheme
  // returns that class; any other class finds no factory.
  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES =
      new HashMap<Class<? extends IScheme>, SchemeFactory>();
  public static final Map<AckedAppendResultField, FieldMetaData> META_DATA_MAP;
  static {
    SCHEMES.put(StandardScheme.class, new AckedAppendResultSchemeFactory());
    Map<AckedAppendResultField, FieldMetaData> tmpMap =
        new EnumMap<AckedAppendResultField, FieldMetaData>(AckedAppendResultField.class);
    // EnumMetaData records success as a Success enum carried as TType.ENUM. The DEFAULT
    // requirement lets it be absent.
    tmpMap.put(AckedAppendResultField.SUCCESS,
        new FieldMetaData("success",
        TFieldRequirementType.DEFAULT,
        new EnumMetaData(TType.ENUM, Success.class)));
    META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(AckedAppendResult.class, META_DATA_MAP);
  }
  // Null means no value is set.
  public Success success;
  @Override
  public int compareTo(AckedAppendResult other) {
    // Different runtime classes are ordered by class name; other must be non-null because getClass
    // is called on it.
    if (!AckedAppendResult.class.equals(other.getClass())) {
      return AckedAppendResult.class.getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;
    // false sorts before true, so a result without success compares negative against one with a
    // value.
    lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSuccess()) {
      // The enum values are compared through TBaseHelper only when both sides have one.
      lastComparison = TBaseHelper.compareTo(this.success, other.success);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }
  @Override
  public void read(TProtocol iprot) throws TException {
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }
  // Presence is nullness, so true has no effect and false clears success.
  public void setSuccessIsSet(boolean value) {
    if (!value) {
      this.success = null;
    }
  }
  public boolean isSetSuccess() {
    return this.success != null;
  }
  // The only field is an optional enum with no nested struct, so there is nothing to check.
  public void validate() {}
  @Override
  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }
  // Both absent counts as equal and exactly one absent as unequal. Two present values are compared
  // with the enum's equals.
  public boolean isEqualTo(AckedAppendResult that) {
    if (that == null) {
      return false;
    }
    boolean thisPresent = isSetSuccess();
    boolean thatPresent = that.isSetSuccess();
    if (thisPresent || thatPresent) {
      if (!(thisPresent && thatPresent)) {
        return false;
      }
      if (!this.success.equals(that.success)) {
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
    if (that instanceof AckedAppendResult) {
      return isEqualTo((AckedAppendResult)that);
    }
    return false;
  }
  @Override
  public int hashCode() {
    // One constant for every instance keeps hashCode consistent with equals.
    return 0;
  }
  @Override
  public AckedAppendResultField fieldForId(int fieldId) {
    // Id 0 is a real field here rather than a marker; every other id returns null.
    return fieldId == SUCCESS_FIELD_DESC_ID ? AckedAppendResultField.SUCCESS : null;
  }
  @Override
  public boolean isSet(AckedAppendResultField field) {
    // The field argument is ignored because success is the only field.
    return isSetSuccess();
  }
  @Override
  public Object getFieldValue(AckedAppendResultField field) {
    return this.success;
  }
  @Override
  public void setFieldValue(AckedAppendResultField field, Object value) {
    // Assigns directly without a setter; a value that is not a Success throws ClassCastException.
    this.success = (Success) value;
  }
  @Override
  public AckedAppendResult deepCopy() {
    AckedAppendResult copy = new AckedAppendResult();
    // Enum constants are single instances, so the copy holds the same constant as the original.
    copy.success = this.success;
    return copy;
  }
  @Override
  public void clear() {
    this.success = null;
  }
  @Override
  public String toString() {
    // An unset result prints as ackedAppend_result(success:null); otherwise the enum's toString is
    // appended.
    StringBuffer sb = new StringBuffer("ackedAppend_result(");
    sb.append("success:");
    if (this.success == null) {
      sb.append("null");
    } else {
      sb.append(this.success);
    }
    sb.append(")");
    return sb.toString();
  }
  public AckedAppendResult() {
    super();
  }
  private static class AckedAppendResultSchemeFactory implements SchemeFactory {
    @Override
    public AckedAppendResult.AckedAppendResultStandardScheme getScheme() {
      return new AckedAppendResult.AckedAppendResultStandardScheme();
    }
  }
  private static class AckedAppendResultStandardScheme extends StandardScheme<AckedAppendResult> {
    @Override
    public void read(TProtocol iprot, AckedAppendResult struct) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        // a field type of 0 marks the end of the struct
        if (schemeField.type == TType.STOP) {
          break;
        }
        // SUCCESS_FIELD_DESC_ID is a compile-time constant, which a case label requires.
        switch (schemeField.id) {
        case AckedAppendResult.SUCCESS_FIELD_DESC_ID:
          // Field 0 arriving with any type other than I32 is skipped instead of being read as a
          // number.
          if (schemeField.type == AckedAppendResult.SUCCESS_FIELD_DESC_TYPE) {
            // The enum is decoded from the wire number; fromCode gives null for an unrecognised
            // number, and then success is left unset.
            struct.success = app.rpc.ack.Success.fromCode(iprot.readI32());
            // Passing true changes nothing, so success stays whatever fromCode returned.
            struct.setSuccessIsSet(true);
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
    public void write(TProtocol oprot, AckedAppendResult struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(AckedAppendResult.STRUCT_DESC);
      // An absent success is left out, so a reader sees no field 0 and success stays null.
      if (struct.success != null) {
        oprot.writeFieldBegin(AckedAppendResult.SUCCESS_FIELD_DESC);
        // The enum is written as its getValue number, the same number read passes to fromCode.
        oprot.writeI32(struct.success.getValue());
        oprot.writeFieldEnd();
      }
      // The stop marker ends the struct and is what the read loop breaks on.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
  public static enum AckedAppendResultField implements TFieldIdEnum {
    /**
     * A trailing comma before the semicolon is legal Java and leaves just the one constant.
     */
    SUCCESS((short) 0, "success"),;
    private static final Map<String, AckedAppendResultField> BY_NAME =
      new HashMap<String, AckedAppendResultField>();
    static {
      // BY_NAME is built once, mapping each constant's field name to the constant.
      for (AckedAppendResultField field : EnumSet.allOf(AckedAppendResultField.class)) {
        BY_NAME.put(field.getFieldName(), field);
      }
    }
    private final short thriftId;
    private final String fieldName;
    AckedAppendResultField(short thriftId, String fieldName) {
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
  // These must agree with SUCCESS_FIELD_DESC, because read matches incoming field ids and types
  // against them.
  private static final short SUCCESS_FIELD_DESC_ID = (short) 0;
  private static final byte SUCCESS_FIELD_DESC_TYPE = TType.I32;
}
