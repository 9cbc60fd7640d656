// Stand-in for Thrift's TEnum under its shrunk name, in the thin layer over libthrift: a() is the
// constant's number on the wire.
package h.a.a.a;

public interface f_2 {
    int a();
}
