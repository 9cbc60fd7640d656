// Stand-in for Thrift's TMap under its shrunk name, in the thin layer over libthrift: a map
// header, with its entry count in c.
package h.a.a.a.k;

import org.apache.thrift.protocol.TMap;

public class d_2 {
    public final int c;
    final TMap map;

    public d_2(byte keyType, byte valueType, int size) {
        this(new TMap(keyType, valueType, size));
    }

    d_2(TMap map) {
        this.map = map;
        this.c = map.size;
    }
}
