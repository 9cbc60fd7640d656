// Stand-in for Thrift's TBaseHelper under its shrunk name, in the thin layer over libthrift: hands
// each call on to org.apache.thrift.TBaseHelper.
package h.a.a.a;

import java.nio.ByteBuffer;
import java.util.Map;

import org.apache.thrift.TBaseHelper;

@SuppressWarnings("rawtypes")
public final class d_2 {
    private d_2() {
    }

    public static int a(Comparable x, Comparable y) {
        return TBaseHelper.compareTo(x, y);
    }

    public static int a(long x, long y) {
        return TBaseHelper.compareTo(x, y);
    }

    public static int a(Map x, Map y) {
        return TBaseHelper.compareTo(x, y);
    }

    /** Appends the buffer's printed form (hex bytes) to sb. */
    public static void a(ByteBuffer buffer, StringBuffer sb) {
        StringBuilder printed = new StringBuilder();
        TBaseHelper.toString(buffer, printed);
        sb.append(printed);
    }
}
