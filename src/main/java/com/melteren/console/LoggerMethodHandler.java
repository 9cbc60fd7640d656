/*
 * Routes Flutter method-channel calls from the Dart side to Telemetry by method name. Arguments
 * are read from the call through ConsoleExtensionsKt helpers; required ones pass through
 * Objects.requireNonNull, while location, and userId for the initialize calls, may be null.
 * Logging and user-id calls reply with null, the two initialize calls reply with Telemetry's
 * boolean, and any other or null method name gets notImplemented.
 */
package com.melteren.console;

import android.app.Application;
import android.content.Context;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import kotlin.jvm.internal.Intrinsics;

public final class LoggerMethodHandler implements MethodChannel.MethodCallHandler {
    /**
     * Kept only to obtain the Application for the two initialize calls.
     */
    private final Context context;

    public LoggerMethodHandler(@NotNull Context context) {
        super();
        // Fails at once on a null context, before the field is set.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void onMethodCall(
            @NotNull MethodCall call,
            @NotNull MethodChannel.Result result
    ) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(result, "result");
        // The call's method name picks the case; the string switch matches names exactly, case
        // included.
        String method = call.method;
        // Shared across cases: initialized holds the boolean sent back by the initialize calls,
        // userId the value read for the user-id calls.
        boolean initialized;
        String userId;
        if (method != null) {
            switch (method) {
                case "warnWithInstance":
                    // instance, errorCode and message are required; a missing one makes
                    // requireNonNull throw a NullPointerException before Telemetry runs, so no
                    // reply is sent from here. location is passed on as read, null included.
                    Telemetry.INSTANCE.warnWithInstance(
                            Objects.requireNonNull(ConsoleExtensionsKt.getInstance(call)),
                            Objects.requireNonNull(ConsoleExtensionsKt.getErrorCode(call)),
                            Objects.requireNonNull(ConsoleExtensionsKt.getMessage(call)),
                            ConsoleExtensionsKt.getLocation(call)
                    );
                    // Each handled case replies once and returns, so the notImplemented call at
                    // the end is reached only for names not matched.
                    result.success(null);
                    return;
                case "debugWithInstance":
                    Telemetry.INSTANCE.debugWithInstance(
                            Objects.requireNonNull(ConsoleExtensionsKt.getInstance(call)),
                            Objects.requireNonNull(ConsoleExtensionsKt.getErrorCode(call)),
                            Objects.requireNonNull(ConsoleExtensionsKt.getMessage(call)),
                            ConsoleExtensionsKt.getLocation(call)
                    );
                    result.success(null);
                    return;
                case "info":
                    // The plain levels take no instance and call Telemetry's methods without an
                    // instance argument.
                    Telemetry.INSTANCE.info(
                            Objects.requireNonNull(ConsoleExtensionsKt.getErrorCode(call)),
                            Objects.requireNonNull(ConsoleExtensionsKt.getMessage(call)),
                            ConsoleExtensionsKt.getLocation(call)
                    );
                    result.success(null);
                    return;
                case "warn":
                    Telemetry.INSTANCE.warn(
                            Objects.requireNonNull(ConsoleExtensionsKt.getErrorCode(call)),
                            Objects.requireNonNull(ConsoleExtensionsKt.getMessage(call)),
                            ConsoleExtensionsKt.getLocation(call)
                    );
                    result.success(null);
                    return;
                case "debug":
                    Telemetry.INSTANCE.debug(
                            Objects.requireNonNull(ConsoleExtensionsKt.getErrorCode(call)),
                            Objects.requireNonNull(ConsoleExtensionsKt.getMessage(call)),
                            ConsoleExtensionsKt.getLocation(call)
                    );
                    result.success(null);
                    return;
                case "error":
                    // error and fatal follow the same shape as info; only the Telemetry method,
                    // and so the NeloLog level, differs.
                    Telemetry.INSTANCE.error(
                            Objects.requireNonNull(ConsoleExtensionsKt.getErrorCode(call)),
                            Objects.requireNonNull(ConsoleExtensionsKt.getMessage(call)),
                            ConsoleExtensionsKt.getLocation(call)
                    );
                    result.success(null);
                    return;
                case "fatal":
                    Telemetry.INSTANCE.fatal(
                            Objects.requireNonNull(ConsoleExtensionsKt.getErrorCode(call)),
                            Objects.requireNonNull(ConsoleExtensionsKt.getMessage(call)),
                            ConsoleExtensionsKt.getLocation(call)
                    );
                    result.success(null);
                    return;
                case "setUserIdWithInstance":
                    // A missing userId becomes an empty string, since Telemetry's setter rejects
                    // null; the instance name is still required.
                    Telemetry.INSTANCE.setUserIdForInstance(
                            Objects.requireNonNull(ConsoleExtensionsKt.getInstance(call)),
                            (userId = ConsoleExtensionsKt.getUserId(call)) != null ? userId : ""
                    );
                    result.success(null);
                    return;
                case "setUserId":
                    // Same empty-string fallback as above, for the form without an instance.
                    Telemetry.INSTANCE.setUserId(
                            (userId = ConsoleExtensionsKt.getUserId(call)) != null ? userId : ""
                    );
                    result.success(null);
                    return;
                case "errorWithInstance":
                    // The WithInstance log cases differ from the plain ones only by the extra
                    // required instance argument passed first.
                    Telemetry.INSTANCE.errorWithInstance(
                            Objects.requireNonNull(ConsoleExtensionsKt.getInstance(call)),
                            Objects.requireNonNull(ConsoleExtensionsKt.getErrorCode(call)),
                            Objects.requireNonNull(ConsoleExtensionsKt.getMessage(call)),
                            ConsoleExtensionsKt.getLocation(call)
                    );
                    result.success(null);
                    return;
                case "initialize":
                    // Unlike the setters, userId is passed as read, null included, and Telemetry
                    // then picks the init overload without a user. server, projectName and version
                    // are required.
                    initialized = Telemetry.INSTANCE.initialize(
                            ConsoleExtensionsKt.getApplication(context),
                            Objects.requireNonNull(ConsoleExtensionsKt.getServer(call)),
                            Objects.requireNonNull(ConsoleExtensionsKt.getProjectName(call)),
                            Objects.requireNonNull(ConsoleExtensionsKt.getVersion(call)),
                            ConsoleExtensionsKt.getUserId(call)
                    );
                    // The boolean from NeloLog.init goes back to Dart unchanged.
                    result.success(initialized);
                    return;
                case "fatalWithInstance":
                    Telemetry.INSTANCE.fatalWithInstance(
                            Objects.requireNonNull(ConsoleExtensionsKt.getInstance(call)),
                            Objects.requireNonNull(ConsoleExtensionsKt.getErrorCode(call)),
                            Objects.requireNonNull(ConsoleExtensionsKt.getMessage(call)),
                            ConsoleExtensionsKt.getLocation(call)
                    );
                    result.success(null);
                    return;
                case "infoWithInstance":
                    Telemetry.INSTANCE.infoWithInstance(
                            Objects.requireNonNull(ConsoleExtensionsKt.getInstance(call)),
                            Objects.requireNonNull(ConsoleExtensionsKt.getErrorCode(call)),
                            Objects.requireNonNull(ConsoleExtensionsKt.getMessage(call)),
                            ConsoleExtensionsKt.getLocation(call)
                    );
                    result.success(null);
                    return;
                case "initializeWithInstance":
                    // Same as initialize with a required instance name first; the Application
                    // again comes from the stored context, not from the call.
                    initialized = Telemetry.INSTANCE.initializeWithInstance(
                            Objects.requireNonNull(ConsoleExtensionsKt.getInstance(call)),
                            ConsoleExtensionsKt.getApplication(context),
                            Objects.requireNonNull(ConsoleExtensionsKt.getServer(call)),
                            Objects.requireNonNull(ConsoleExtensionsKt.getProjectName(call)),
                            Objects.requireNonNull(ConsoleExtensionsKt.getVersion(call)),
                            ConsoleExtensionsKt.getUserId(call)
                    );
                    result.success(initialized);
                    return;
            }
        }

        // Reached for a null method name or any name not matched above.
        result.notImplemented();
    }
}
