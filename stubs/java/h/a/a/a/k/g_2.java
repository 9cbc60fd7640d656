// Stand-in for Thrift's TProtocolException under its shrunk name, in the thin layer over
// libthrift: wraps the libthrift exception a protocol read raised.
package h.a.a.a.k;

public class g_2 extends h.a.a.a.g_2 {
    public g_2(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
