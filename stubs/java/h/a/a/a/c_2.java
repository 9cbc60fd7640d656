// Stand-in for Thrift's TBase under its shrunk name, in the thin layer over libthrift: a struct
// that reads itself with a(..) and writes itself with b(..).
package h.a.a.a;

public interface c_2<T extends c_2<T, F>, F extends h_2> extends Comparable<T> {
    void a(h.a.a.a.k.f_2 iprot) throws g_2;

    void b(h.a.a.a.k.f_2 oprot) throws g_2;
}
