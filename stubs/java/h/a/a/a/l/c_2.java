// Stand-in for Thrift's StandardScheme under its shrunk name, in the thin layer over libthrift:
// the base of the generated field-by-field schemes; its class is the key k.f_2.a() gives.
package h.a.a.a.l;

public abstract class c_2<T extends h.a.a.a.c_2<?, ?>> implements a_2<T> {
}
