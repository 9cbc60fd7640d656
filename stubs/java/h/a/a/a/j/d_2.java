// Stand-in for Thrift's MapMetaData under its shrunk name, in the thin layer over libthrift: a
// map value's key and value types.
package h.a.a.a.j;

public class d_2 extends c_2 {
    public final c_2 keyMetaData;
    public final c_2 valueMetaData;

    public d_2(byte type, c_2 keyMetaData, c_2 valueMetaData) {
        super(type);
        this.keyMetaData = keyMetaData;
        this.valueMetaData = valueMetaData;
    }
}
