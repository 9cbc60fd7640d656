// Stand-in for Thrift's TFieldIdEnum under its shrunk name, in the thin layer over libthrift: the
// type of a struct's field enum (app.rpc.ack calls none of its members).
package h.a.a.a;

public interface h_2 {
}
