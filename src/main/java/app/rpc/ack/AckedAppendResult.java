package app.rpc.ack;

import h.a.a.a.k.j;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Generated-style result struct for the ackedAppend call: the only field, "success", is the return
 * value under field id 0 and is written as a 32-bit enum value.
 */
@SuppressWarnings({
  "cast",
  "rawtypes",
  "serial",
  "unchecked"
})
public class AckedAppendResult implements h.a.a.a.c_2<AckedAppendResult,
  AckedAppendResult.AckedAppendResultField>, Serializable, Cloneable {
  private static final j STRUCT_DESC = new j("ackedAppend_result");
  private static final h.a.a.a.k.b_2 SUCCESS_FIELD_DESC = new h.a.a.a.k.b_2("success", (byte) 8, (short) 0);
  private static final Map<Class<? extends h.a.a.a.l.a_2>, h.a.a.a.l.b_2> SCHEMES =
      new HashMap<Class<? extends h.a.a.a.l.a_2>, h.a.a.a.l.b_2>();
  public static final Map<AckedAppendResultField, h.a.a.a.j.b_2> META_DATA_MAP;
  static {
    SCHEMES.put(h.a.a.a.l.c_2.class, new AckedAppendResultSchemeFactory());
    Map<AckedAppendResultField, h.a.a.a.j.b_2> tmpMap =
        new EnumMap<AckedAppendResultField, h.a.a.a.j.b_2>(AckedAppendResultField.class);
    tmpMap.put(AckedAppendResultField.SUCCESS,
        new h.a.a.a.j.b_2("success",
        (byte) 3,
        new h.a.a.a.j.a_2((byte) 16, Success.class)));
    META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
    h.a.a.a.j.b_2.a(AckedAppendResult.class, META_DATA_MAP);
  }
  public Success success;
  @Override
  public int compareTo(AckedAppendResult other) {
    if (!AckedAppendResult.class.equals(other.getClass())) {
      return AckedAppendResult.class.getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;
    // An unset success sorts before a set one, because false compares below true.
    lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSuccess()) {
      lastComparison = h.a.a.a.d_2.a(this.success, other.success);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }
  @Override
  public void a(h.a.a.a.k.f_2 iprot) throws h.a.a.a.g_2 {
    SCHEMES.get(iprot.a()).a().a(iprot, this);
  }
  public void setSuccessIsSet(boolean value) {
    if (!value) {
      this.success = null;
    }
  }
  public boolean isSetSuccess() {
    return this.success != null;
  }
  // Nothing is required here, so a result with no success still reads and writes without error.
  public void validate() {}
  @Override
  public void b(h.a.a.a.k.f_2 oprot) throws h.a.a.a.g_2 {
    SCHEMES.get(oprot.a()).a().b(oprot, this);
  }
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
      // Both sides are non-null at this point, so equals is never called on null.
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
    // A constant hash stays consistent with equals, since equal objects always get the same value,
    // but every instance falls into the same hash bucket.
    return 0;
  }
  @Override
  public String toString() {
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
  private static class AckedAppendResultSchemeFactory implements h.a.a.a.l.b_2 {
    @Override
    public AckedAppendResult.AckedAppendResultStandardScheme a() {
      return new AckedAppendResult.AckedAppendResultStandardScheme();
    }
  }
  private static class AckedAppendResultStandardScheme extends h.a.a.a.l.c_2<AckedAppendResult> {
    @Override
    public void a(h.a.a.a.k.f_2 iprot, AckedAppendResult struct) throws
        h.a.a.a.k.g_2, h.a.a.a.m.f_2 {
      iprot.u();
      while (true) {
        h.a.a.a.k.b_2 schemeField = iprot.g();
        // a field type of 0 marks the end of the struct
        if (schemeField.b == 0) {
          break;
        }
        switch (schemeField.c) {
        case AckedAppendResult.SUCCESS_FIELD_DESC_ID:
          if (schemeField.b == AckedAppendResult.SUCCESS_FIELD_DESC_TYPE) {
            // The enum is decoded from the wire number; fromCode gives null for an unrecognised
            // number, and then success is left unset.
            struct.success = app.rpc.ack.Success.fromCode(iprot.j());
            struct.setSuccessIsSet(true);
          } else {
            h.a.a.a.k.h_2.a(iprot, schemeField.b);
          }
          break;
        default:
          // Fields other than id 0 with type 8 are skipped, so extra fields from a newer peer do
          // not break the read.
          h.a.a.a.k.h_2.a(iprot, schemeField.b);
        }
        iprot.h();
      }
      iprot.v();
      struct.validate();
    }
    @Override
    public void b(h.a.a.a.k.f_2 oprot, AckedAppendResult struct) throws h.a.a.a.m.f_2 {
      struct.validate();
      oprot.a(AckedAppendResult.STRUCT_DESC);
      if (struct.success != null) {
        oprot.a(AckedAppendResult.SUCCESS_FIELD_DESC);
        // Only the enum's numeric value goes on the wire, so renaming a constant does not change
        // the encoding, but renumbering one does.
        oprot.a(struct.success.a());
        oprot.w();
      }
      oprot.x();
      oprot.A();
    }
  }
  public static enum AckedAppendResultField implements h.a.a.a.h_2 {
    /**
     * The trailing comma before the semicolon is legal Java and leaves room to append constants.
     */
    SUCCESS((short) 0, "success"),;
    private static final Map<String, AckedAppendResultField> BY_NAME =
      new HashMap<String, AckedAppendResultField>();
    static {
      for (AckedAppendResultField field : EnumSet.allOf(AckedAppendResultField.class)) {
        BY_NAME.put(field.getFieldName(), field);
      }
    }
    private final String fieldName;
    AckedAppendResultField(short thriftId, String fieldName) {
      this.fieldName = fieldName;
    }
    public String getFieldName() {
      return fieldName;
    }
  }
  private static final short SUCCESS_FIELD_DESC_ID = (short) 0;
  private static final byte SUCCESS_FIELD_DESC_TYPE = (byte) 8;
}
