package app.rpc.ack;

import h.a.a.a.k.j;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Generated-style argument struct for the ackedAppend call: one optional struct field "evt" with
 * field id 1, read and written through a scheme chosen per protocol.
 */
@SuppressWarnings({
  "cast",
  "rawtypes",
  "serial",
  "unchecked"
})
public class AckedAppendArgs implements
  h.a.a.a.c_2<AckedAppendArgs, AckedAppendArgs.AckedAppendArgsField>, Serializable, Cloneable {
  private static final j STRUCT_DESC = new j("ackedAppend_args");
  private static final h.a.a.a.k.b_2 EVT_FIELD_DESC = new h.a.a.a.k.b_2("evt", (byte) 12, (short) 1);
  // Schemes are keyed by the class the protocol reports; only the standard scheme is registered,
  // so a protocol reporting any other class finds no entry here.
  private static final Map<Class<? extends h.a.a.a.l.a_2>, h.a.a.a.l.b_2> SCHEMES =
    new HashMap<Class<? extends h.a.a.a.l.a_2>, h.a.a.a.l.b_2>();
  public static final Map<AckedAppendArgsField, h.a.a.a.j.b_2> META_DATA_MAP;
  static {
    SCHEMES.put(h.a.a.a.l.c_2.class, new AckedAppendArgsSchemeFactory());

    Map<AckedAppendArgsField, h.a.a.a.j.b_2> tmpMap =
      new EnumMap<AckedAppendArgsField, h.a.a.a.j.b_2>(AckedAppendArgsField.class);
    tmpMap.put(AckedAppendArgsField.EVT,
      new h.a.a.a.j.b_2("evt",
      (byte) 3,
      new h.a.a.a.j.e_2((byte) 12, Evt.class)));
    META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
    // The field metadata is registered once per class, when the class is first initialised.
    h.a.a.a.j.b_2.a(AckedAppendArgs.class, META_DATA_MAP);
  }
  public Evt evt;
  @Override
  public int compareTo(AckedAppendArgs other) {
    // Objects of a different runtime class are ordered by class name, so the field comparison
    // below only runs between two objects of this exact class.
    if (!AckedAppendArgs.class.equals(other.getClass())) {
      return AckedAppendArgs.class.getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;
    // An unset evt sorts before a set one, because false compares below true.
    lastComparison = Boolean.valueOf(isSetEvt()).compareTo(other.isSetEvt());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEvt()) {
      lastComparison = h.a.a.a.d_2.a(this.evt, other.evt);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }
  public AckedAppendArgs setEvt(Evt evt) {
    this.evt = evt;
    return this;
  }
  @Override
  public void a(h.a.a.a.k.f_2 iprot) throws h.a.a.a.g_2 {
    // Reading replaces evt when the stream carries it and leaves it unchanged otherwise, since a
    // fresh Evt is made only when field 1 arrives with type 12.
    SCHEMES.get(iprot.a()).a().a(iprot, this);
  }
  // Passing true does nothing, because presence is derived from evt being non-null.
  public void setEvtIsSet(boolean value) {
    if (!value) {
      this.evt = null;
    }
  }
  public boolean isSetEvt() {
    return this.evt != null;
  }
  public void validate() {
    if (evt != null) {
      evt.validate();
    }
  }
  @Override
  public void b(h.a.a.a.k.f_2 oprot) throws h.a.a.a.g_2 {
    SCHEMES.get(oprot.a()).a().b(oprot, this);
  }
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
  // A constant hash stays consistent with equals, since equal objects always get the same value,
  // but every instance falls into the same hash bucket.
  @Override
  public int hashCode() {
    return 0;
  }
  @Override
  public String toString() {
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
  private static class AckedAppendArgsSchemeFactory implements h.a.a.a.l.b_2 {
    @Override
    public AckedAppendArgs.AckedAppendArgsStandardScheme a() {
      return new AckedAppendArgs.AckedAppendArgsStandardScheme();
    }
  }
  // Unknown field ids, and field 1 arriving with a type other than 12, are skipped rather than
  // rejected, so readers tolerate fields they do not know.
  private static class AckedAppendArgsStandardScheme extends h.a.a.a.l.c_2<AckedAppendArgs> {
    @Override
    public void a(h.a.a.a.k.f_2 iprot, AckedAppendArgs struct) throws h.a.a.a.g_2 {
      iprot.u();
      while (true) {
        h.a.a.a.k.b_2 schemeField = iprot.g();
        // a field type of 0 marks the end of the struct
        if (schemeField.b == 0) {
          break;
        }
        switch (schemeField.c) {
        case AckedAppendArgs.EVT_FIELD_DESC_ID:
          if (schemeField.b == AckedAppendArgs.EVT_FIELD_DESC_TYPE) {
            struct.evt = new Evt();
            struct.evt.a(iprot);
            struct.setEvtIsSet(true);
          } else {
            h.a.a.a.k.h_2.a(iprot, schemeField.b);
          }
          break;
        default:
          h.a.a.a.k.h_2.a(iprot, schemeField.b);
        }
        iprot.h();
      }
      iprot.v();
      // Validation runs only after the whole struct has been read.
      struct.validate();
    }
    @Override
    public void b(h.a.a.a.k.f_2 oprot, AckedAppendArgs struct) throws h.a.a.a.g_2 {
      struct.validate();
      oprot.a(AckedAppendArgs.STRUCT_DESC);
      // A null evt is omitted from the output entirely instead of being written as an empty field.
      if (struct.evt != null) {
        oprot.a(AckedAppendArgs.EVT_FIELD_DESC);
        struct.evt.b(oprot);
        oprot.w();
      }
      oprot.x();
      oprot.A();
    }
  }
  public enum AckedAppendArgsField implements h.a.a.a.h_2 {
    EVT((short) 1, "evt");
    private static final Map<String, AckedAppendArgsField> BY_NAME =
      new HashMap<String, AckedAppendArgsField>();
    static {
      for (AckedAppendArgsField field : EnumSet.allOf(AckedAppendArgsField.class)) {
        BY_NAME.put(field.getFieldName(), field);
      }
    }
    private final String fieldName;
    /**
     * The numeric id is accepted but not stored; lookups go by name only.
     */
    AckedAppendArgsField(short thriftId, String fieldName) {
      this.fieldName = fieldName;
    }
    public String getFieldName() {
      return fieldName;
    }
  }
  private static final short EVT_FIELD_DESC_ID = (short) 1;
  private static final byte EVT_FIELD_DESC_TYPE = (byte) 12;
}
