// Stand-in for Thrift's SchemeFactory under its shrunk name, in the thin layer over libthrift:
// a() gives a scheme for the struct that registered it.
package h.a.a.a.l;

public interface b_2 {
    @SuppressWarnings("rawtypes")
    a_2 a();
}
