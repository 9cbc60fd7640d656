// Stand-in for Thrift's TField under its shrunk name, in the thin layer over libthrift: a field
// header, with its type in b and its id in c.
package h.a.a.a.k;

import org.apache.thrift.protocol.TField;

public class b_2 {
    public final byte b;
    public final short c;
    final TField field;

    public b_2(String name, byte type, short id) {
        this(new TField(name, type, id));
    }

    b_2(TField field) {
        this.field = field;
        this.b = field.type;
        this.c = field.id;
    }
}
