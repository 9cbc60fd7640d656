// Stand-in for Thrift's TStruct under its shrunk name, in the thin layer over libthrift: a
// struct's name as written at its start.
package h.a.a.a.k;

import org.apache.thrift.protocol.TStruct;

public class j {
    final TStruct struct;

    public j(String name) {
        this.struct = new TStruct(name);
    }
}
