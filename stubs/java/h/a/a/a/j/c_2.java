// Stand-in for Thrift's FieldValueMetaData under its shrunk name, in the thin layer over
// libthrift: a value's Thrift type code, and whether a string type carries binary.
package h.a.a.a.j;

public class c_2 {
    public final byte type;
    public final boolean binary;

    public c_2(byte type) {
        this(type, false);
    }

    public c_2(byte type, boolean binary) {
        this.type = type;
        this.binary = binary;
    }
}
