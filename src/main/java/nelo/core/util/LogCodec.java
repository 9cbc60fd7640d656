package nelo.core.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The one-line text form of the values kept in files: Base64 of the UTF-8 bytes, so a value with
 * line breaks still takes one line.
 */
public class LogCodec {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String encode(String value) {
        // NO_WRAP keeps the output on one line; for example "a\nb" becomes "YQpi".
        return Base64.encodeToString(value.getBytes(UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String line) {
        // A line that is not valid Base64 throws IllegalArgumentException.
        return new String(Base64.decode(line, Base64.NO_WRAP), UTF_8);
    }

    /**
     * A stable hex digest (SHA-256) of the value, fit for a folder name.
     */
    public static String hash(String value) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(value.getBytes(UTF_8))) {
                // Two hex digits per byte, so the result is always 64 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support SHA-256, so this is not expected.
            throw new IllegalStateException(e);
        }
    }
}
