// Stand-in for Thrift's TServiceClient under its shrunk name, in the thin layer over libthrift:
// sends a call as a CALL message and reads its REPLY through the wrapped libthrift protocols.
package h.a.a.a;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransportException;

public abstract class i {
    protected final h.a.a.a.k.f_2 iprot;
    protected final h.a.a.a.k.f_2 oprot;
    private int seqid;

    public i(h.a.a.a.k.f_2 in, h.a.a.a.k.f_2 out) {
        this.iprot = in;
        this.oprot = out;
    }

    /** Sends method(args) as a CALL message under the next sequence id, then flushes. */
    protected void a(String method, c_2<?, ?> args) throws g_2 {
        TProtocol out = oprot.getProtocol();
        try {
            out.writeMessageBegin(new TMessage(method, TMessageType.CALL, ++seqid));
            args.b(oprot);
            out.writeMessageEnd();
            out.getTransport().flush();
        } catch (TTransportException e) {
            throw new h.a.a.a.m.f_2(e);
        } catch (TException e) {
            throw new h.a.a.a.k.g_2(e);
        }
    }

    /**
     * Reads the reply to method into result. An EXCEPTION reply, or a reply to another sequence
     * id, raises b_2. Callers declare b_2 alone, so a protocol or transport failure is handed on
     * as a b_2 too: type UNKNOWN, with the k.g_2 or m.f_2 as its cause.
     */
    protected void a(c_2<?, ?> result, String method) throws b_2 {
        TProtocol in = iprot.getProtocol();
        try {
            TMessage msg = in.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.readFrom(in);
                in.readMessageEnd();
                throw new b_2(x.getType(), x.getMessage());
            }
            if (msg.seqid != seqid) {
                throw new b_2(TApplicationException.BAD_SEQUENCE_ID, String.format(
                        "%s failed: out of sequence response: expected %d but got %d",
                        method, seqid, msg.seqid));
            }
            result.a(iprot);
            in.readMessageEnd();
        } catch (b_2 e) {
            throw e;
        } catch (TTransportException e) {
            throw failed(method, new h.a.a.a.m.f_2(e));
        } catch (TException e) {
            throw failed(method, new h.a.a.a.k.g_2(e));
        } catch (g_2 e) {
            throw failed(method, e);
        }
    }

    private static b_2 failed(String method, g_2 cause) {
        b_2 failure = new b_2(TApplicationException.UNKNOWN,
                method + " failed: " + cause.getMessage());
        failure.initCause(cause);
        return failure;
    }
}
