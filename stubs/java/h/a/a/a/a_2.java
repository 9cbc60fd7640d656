// Stand-in for Thrift's EncodingUtils under its shrunk name, in the thin layer over libthrift:
// sets and tests the bits that record which primitive fields are set.
package h.a.a.a;

import org.apache.thrift.EncodingUtils;

public final class a_2 {
    private a_2() {
    }

    public static byte a(byte bits, int position, boolean value) {
        return EncodingUtils.setBit(bits, position, value);
    }

    public static boolean a(byte bits, int position) {
        return EncodingUtils.testBit(bits, position);
    }
}
