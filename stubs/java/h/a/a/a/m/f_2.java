// Stand-in for Thrift's TTransportException under its shrunk name, in the thin layer over
// libthrift: wraps the libthrift exception the transport raised.
package h.a.a.a.m;

public class f_2 extends h.a.a.a.g_2 {
    public f_2(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
