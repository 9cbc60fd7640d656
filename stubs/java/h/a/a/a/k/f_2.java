// Stand-in for Thrift's TProtocol under its shrunk name, in the thin layer over libthrift: wraps
// a libthrift TProtocol and hands each read and write on to it. Reads raise only the shrunk
// protocol (g_2) or transport (m.f_2) exception; writes raise only m.f_2, since a struct's writer
// declares no other (libthrift's writes fail in the transport).
package h.a.a.a.k;

import java.nio.ByteBuffer;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransportException;

public class f_2 {
    interface Read<T> {
        T run() throws TException;
    }

    interface Write {
        void run() throws TException;
    }

    private final TProtocol protocol;

    public f_2(TProtocol protocol) {
        this.protocol = protocol;
    }

    /** The wrapped libthrift protocol: messages and the transport are reached through it. */
    public TProtocol getProtocol() {
        return protocol;
    }

    /** The key under which structs register their scheme: only the standard scheme is known. */
    public Class<?> a() {
        return h.a.a.a.l.c_2.class;
    }

    static <T> T in(Read<T> read) throws g_2, h.a.a.a.m.f_2 {
        try {
            return read.run();
        } catch (TTransportException e) {
            throw new h.a.a.a.m.f_2(e);
        } catch (TException e) {
            throw new g_2(e);
        }
    }

    private static void out(Write write) throws h.a.a.a.m.f_2 {
        try {
            write.run();
        } catch (TException e) {
            throw new h.a.a.a.m.f_2(e);
        }
    }

    public void u() throws g_2, h.a.a.a.m.f_2 {
        in(protocol::readStructBegin);
    }

    public void v() throws g_2, h.a.a.a.m.f_2 {
        in(() -> {
            protocol.readStructEnd();
            return null;
        });
    }

    public b_2 g() throws g_2, h.a.a.a.m.f_2 {
        return new b_2(in(protocol::readFieldBegin));
    }

    public void h() throws g_2, h.a.a.a.m.f_2 {
        in(() -> {
            protocol.readFieldEnd();
            return null;
        });
    }

    public String t() throws g_2, h.a.a.a.m.f_2 {
        return in(protocol::readString);
    }

    public ByteBuffer c() throws g_2, h.a.a.a.m.f_2 {
        return in(protocol::readBinary);
    }

    public int j() throws g_2, h.a.a.a.m.f_2 {
        return in(protocol::readI32);
    }

    public long k() throws g_2, h.a.a.a.m.f_2 {
        return in(protocol::readI64);
    }

    public d_2 n() throws g_2, h.a.a.a.m.f_2 {
        return new d_2(in(protocol::readMapBegin));
    }

    public void o() throws g_2, h.a.a.a.m.f_2 {
        in(() -> {
            protocol.readMapEnd();
            return null;
        });
    }

    public void a(j struct) throws h.a.a.a.m.f_2 {
        out(() -> protocol.writeStructBegin(struct.struct));
    }

    public void A() throws h.a.a.a.m.f_2 {
        out(protocol::writeStructEnd);
    }

    public void a(b_2 field) throws h.a.a.a.m.f_2 {
        out(() -> protocol.writeFieldBegin(field.field));
    }

    public void w() throws h.a.a.a.m.f_2 {
        out(protocol::writeFieldEnd);
    }

    public void x() throws h.a.a.a.m.f_2 {
        out(protocol::writeFieldStop);
    }

    public void a(String value) throws h.a.a.a.m.f_2 {
        out(() -> protocol.writeString(value));
    }

    public void a(ByteBuffer value) throws h.a.a.a.m.f_2 {
        out(() -> protocol.writeBinary(value));
    }

    public void a(int value) throws h.a.a.a.m.f_2 {
        out(() -> protocol.writeI32(value));
    }

    public void a(long value) throws h.a.a.a.m.f_2 {
        out(() -> protocol.writeI64(value));
    }

    public void a(d_2 map) throws h.a.a.a.m.f_2 {
        out(() -> protocol.writeMapBegin(map.map));
    }

    public void y() throws h.a.a.a.m.f_2 {
        out(protocol::writeMapEnd);
    }
}
