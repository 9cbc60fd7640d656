// Stand-in for Thrift's StructMetaData under its shrunk name, in the thin layer over libthrift: a
// struct value's class.
package h.a.a.a.j;

public class e_2 extends c_2 {
    public final Class<?> structClass;

    public e_2(byte type, Class<?> structClass) {
        super(type);
        this.structClass = structClass;
    }
}
