// Stand-in for Thrift's TApplicationException under its shrunk name, in the thin layer over
// libthrift: an error the service reports, with its TApplicationException type code.
package h.a.a.a;

public class b_2 extends g_2 {
    private final int type;

    public b_2(int type, String message) {
        super(message);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
