/*
 * Checked exception whose message is always the cause text; the host argument is not stored.
 */
package crash.error;

public class CrashException extends Exception {
	public CrashException(String cause) {
		super(cause);	
	}

	public CrashException(String host, String cause) {
		super(cause);
	}

}
