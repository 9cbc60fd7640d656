package crash.lifecycle;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.melteren.console.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nelo.core.LogInfo;
import nelo.core.SendMode;

@RunWith(RobolectricTestRunner.class)
public class CrashLifecycleTest {
    @Test
    public void registeredListenerHearsTheActivityLifecycle() {
        List<String> heard = new ArrayList<>();
        ActivityCallbackRegistrar.registerActivityCallbacks(RuntimeEnvironment.getApplication(),
                (ActivityLifecycleListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[] {ActivityLifecycleListener.class},
                        (proxy, method, args) -> heard.add(method.getName()) ? null : null));
        // Drives one activity from create to destroy; the listener must hear all six calls in this
        // order.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        assertEquals(Arrays.asList("onActivityCreated", "onActivityStarted", "onActivityResumed",
                "onActivityPaused", "onActivityStopped", "onActivityDestroyed"), heard);
    }

    @Test
    public void brokenInfoSurvivesAParcelWithNullsIntact() {
        BrokenInfo info = new BrokenInfo();
        // Only some fields are set, so the ones left null must survive the parcel as null.
        info.setResDialogIcon(17);
        info.setCrashReportMode(LogInfo.SLIENT);
        info.setNeloSendMode(SendMode.ONLY_WIFI_WITH_FILE_SAVE);
        info.setNeloDebug(true);
        info.setMaxFileSize(4096);
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // Rewinds so reading starts where writing began.
        parcel.setDataPosition(0);
        // Compared through toString, which covers set and unset fields alike.
        assertEquals(info.toString(), BrokenInfo.CREATOR.createFromParcel(parcel).toString());
    }
}
