// Stand-in for Thrift's EnumMetaData under its shrunk name, in the thin layer over libthrift: an
// enum value's class.
package h.a.a.a.j;

public class a_2 extends c_2 {
    public final Class<?> enumClass;

    public a_2(byte type, Class<?> enumClass) {
        super(type);
        this.enumClass = enumClass;
    }
}
