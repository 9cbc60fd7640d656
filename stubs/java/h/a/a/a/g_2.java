// Stand-in for Thrift's TException under its shrunk name, in the thin layer over libthrift that
// app.rpc.ack is compiled against: the base of the layer's exceptions.
package h.a.a.a;

public class g_2 extends Exception {
    public g_2(String message) {
        super(message);
    }

    public g_2(String message, Throwable cause) {
        super(message, cause);
    }
}
