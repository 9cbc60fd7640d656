// Stand-in for Thrift's IScheme under its shrunk name, in the thin layer over libthrift: a(..)
// reads a struct of type T from the protocol and b(..) writes one.
package h.a.a.a.l;

public interface a_2<T extends h.a.a.a.c_2<?, ?>> {
    void a(h.a.a.a.k.f_2 iprot, T struct) throws h.a.a.a.g_2;

    void b(h.a.a.a.k.f_2 oprot, T struct) throws h.a.a.a.g_2;
}
