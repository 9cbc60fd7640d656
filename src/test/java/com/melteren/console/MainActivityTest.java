package com.melteren.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;

import com.melteren.console.callbacks.BoolResultReceiver;
import com.melteren.console.callbacks.BoolResultSender;
import com.melteren.console.callbacks.IntResultReceiver;
import com.melteren.console.callbacks.IntResultSender;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Map;


/**
 * MainActivity as Android starts it, with calls that come from the Dart side: the start, the
 * platform, security and open-file channels, and the result adapters.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        // setup runs create, start and resume, as Android does when it starts the activity.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Reply call(String channel, String method, Object... keysAndValues) {
        return Reply.send(activity.getFlutterEngine().getDartExecutor().getBinaryMessenger(),
                channel, method, keysAndValues);
    }

    private Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void startRegistersTheChannelsAndPlugins() {
        // each answers as its handler does; a channel that nobody registered answers notImplemented
        assertEquals("success", call("melteren.mconsole.nelo", "setUserId").kind);
        assertEquals("success", call("melteren.mconsole.platform", "getPackageVersion").kind);
        assertEquals("success", call("melteren.mconsole.mss", "checkDebugging").kind);
        // Without a filePath the handler answers error, which still shows the channel is
        // registered, unlike notImplemented.
        assertEquals("error", call("melteren.mconsole.openfile", "openFile").kind);
    }

    @Test
    public void getPackageVersionAnswersTheManifestVersionOrNull() {
        Map<?, ?> version = (Map<?, ?>) call("melteren.mconsole.platform", "getPackageVersion",
                "packageName", "com.melteren.console").value;
        assertEquals("1.0.0", version.get("versionName"));
        // The code must arrive boxed as an Integer; a Long 1 would not be equal.
        assertEquals(1, version.get("versionCode"));
        Reply unknown = call("melteren.mconsole.platform", "getPackageVersion", "packageName", "no.such");
        // An unknown package answers success with a null value, not an error.
        assertEquals("success", unknown.kind);
        assertNull(unknown.value);
    }

    @Test
    public void gotoGooglePlayStartsTheMarketPage() {
        assertEquals(true, call("melteren.mconsole.platform", "gotoGooglePlay", "packageName", "x.y").value);
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The page address carries the package name given in the call.
        assertEquals(Uri.parse("market://details?id=x.y"), intent.getData());
    }

    @Test
    public void openFileViewsTheFileWithItsType() throws Exception {
        File file = new File(activity.getFilesDir(), "report.pdf");
        // The file is empty, so its type can only come from the .pdf name.
        assertTrue(file.createNewFile());
        assertEquals(true, call("melteren.mconsole.openfile", "openFile", "filePath", file.getPath()).value);
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.fromFile(file), intent.getData());
        assertEquals("application/pdf", intent.getType());
        // An explicit type overrides the one taken from the name.
        call("melteren.mconsole.openfile", "openFile", "filePath", file.getPath(), "type", "text/plain");
        assertEquals("text/plain", started().getType());
        Reply missing = call("melteren.mconsole.openfile", "openFile");
        assertEquals("error", missing.kind);
        // The failed call started nothing, so the started-activity queue is empty.
        assertNull(started());
    }

    @Test
    public void checkRootingAnswersTheNativeResult() {
        Map<?, ?> result = (Map<?, ?>) call("melteren.mconsole.mss", "checkRooting").value;
        // The expected result follows the user running the test JVM: root gives code 1 and
        // "uid=0", anyone else 0 and null.
        boolean root = new com.sun.security.auth.module.UnixSystem().getUid() == 0;
        assertEquals(root ? 1 : 0, result.get("code"));
        assertEquals(root ? "uid=0" : null, result.get("data"));
    }

    @Test
    public void preventScreenshotSetsFlagSecureAndReplies() {
        assertEquals("success", call("melteren.mconsole.mss", "preventScreenshot").kind);
        int flags = activity.getWindow().getAttributes().flags;
        // Only the FLAG_SECURE bit is checked; other window flags may be set.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void resultAdaptersReplyTheBoxedValueOncePerResult() {
        Reply bools = new Reply();
        // Receiver and sender of each type share one Reply: the last value wins and every onResult
        // counts once.
        new BoolResultReceiver(bools).onResult(true);
        new BoolResultSender(bools).onResult(false);
        Reply ints = new Reply();
        new IntResultReceiver(ints).onResult(7);
        new IntResultSender(ints).onResult(9);
        assertEquals(Boolean.FALSE, bools.value);
        assertEquals(Integer.valueOf(9), ints.value);
        assertEquals(2, bools.count);
        assertEquals(2, ints.count);
    }
}
