/*
 * Flutter entry activity that wires three named method channels to their handlers, registers two
 * plugins and may block screenshots. Each call on a channel builds a fresh handler around this
 * activity and forwards to it, so handlers keep no state between calls. The Dart side must use the
 * same channel names to reach them.
 */
package com.melteren.console;

import androidx.annotation.NonNull;

import com.belmevik.mss.MobileSecurityStandards;
import com.melteren.console.callbacks.AppPlugin;
import com.melteren.console.openfile.OpenFilePlugin;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends FlutterActivity {
    private final String neloChannelName = "melteren.mconsole.nelo";
    private final String platformChannelName = "melteren.mconsole.platform";
    private final String mssChannelName = "melteren.mconsole.mss";

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        Intrinsics.checkNotNullParameter(flutterEngine, "flutterEngine");
        // The base setup runs first, before the channels and plugins are added.
        super.configureFlutterEngine(flutterEngine);
        new MethodChannel(
                flutterEngine.getDartExecutor().getBinaryMessenger(),
                neloChannelName
        ).setMethodCallHandler(
                new MethodChannel.MethodCallHandler() {
                    @Override
                    public final void onMethodCall(
                            MethodCall call,
                            MethodChannel.Result result
                    ) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(result, "result");
                        // The activity is the Context LoggerMethodHandler keeps; it uses it to get
                        // the Application when initializing telemetry.
                        new LoggerMethodHandler(MainActivity.this).onMethodCall(call, result);
                    }
                }
        );

        new MethodChannel(
                flutterEngine.getDartExecutor().getBinaryMessenger(),
                platformChannelName
        ).setMethodCallHandler(
                new MethodChannel.MethodCallHandler() {
                    @Override
                    public final void onMethodCall(
                            MethodCall call,
                            MethodChannel.Result result
                    ) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(result, "result");
                        // Platform calls go to PackageMethodHandler, again with the activity as
                        // its context.
                        new PackageMethodHandler(MainActivity.this).onMethodCall(call, result);
                    }
                }
        );

        new MethodChannel(
                flutterEngine.getDartExecutor().getBinaryMessenger(),
                mssChannelName
        ).setMethodCallHandler(
                new MethodChannel.MethodCallHandler() {
                    @Override
                    public final void onMethodCall(
                            MethodCall call,
                            MethodChannel.Result result
                    ) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(result, "result");
                        // Calls on the mss channel go to MssMethodCallHandler, built the same way.
                        new MssMethodCallHandler(MainActivity.this).onMethodCall(call, result);
                    }
                }
        );
        flutterEngine.getPlugins().add(new OpenFilePlugin());
        flutterEngine.getPlugins().add(new AppPlugin());
        // Runs after the channels and plugins are in place, as the last step of engine setup.
        this.preventScreenshotIfNeeded();
    }

    private void preventScreenshotIfNeeded() {
        // With BUILD_FOR set to realApp, the comparison below is false, so the native call is
        // skipped.
        final String BUILD_FOR = "realApp";
        // screenshots are blocked only in the realGovApp build
        if (Intrinsics.areEqual(BUILD_FOR, "realGovApp")) {
            // Touching MobileSecurityStandards.INSTANCE here triggers its static initializer,
            // which loads the native libraries, if nothing has loaded the class before.
            MobileSecurityStandards.INSTANCE.preventScreenshot(getWindow());
        }
    }
}
