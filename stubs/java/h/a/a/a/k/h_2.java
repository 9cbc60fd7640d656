// Stand-in for Thrift's TProtocolUtil under its shrunk name, in the thin layer over libthrift:
// a(..) skips a value of the given type, handed on to org.apache.thrift.protocol.TProtocolUtil.
package h.a.a.a.k;

import org.apache.thrift.protocol.TProtocolUtil;

public final class h_2 {
    private h_2() {
    }

    public static void a(f_2 prot, byte type) throws g_2, h.a.a.a.m.f_2 {
        f_2.in(() -> {
            TProtocolUtil.skip(prot.getProtocol(), type);
            return null;
        });
    }
}
