/*
 * Sits between the Flutter log channel and the NeloLog library: LoggerMethodHandler calls one
 * method here per channel method. Each method checks its non-null parameters with Intrinsics, so a
 * null throws here instead of inside the library, and then makes exactly one NeloLog call with the
 * same arguments. It keeps no state of its own beyond INSTANCE, so any order needed between init
 * and logging calls is left to NeloLog.
 */
package com.melteren.console;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

import nelo.core.NeloLog;
import nelo.core.ThriftConnectorProvider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton that checks arguments before passing calls to NeloLog. Each logging level has a default
 * form and a form taking an instance name.
 */
public final class Telemetry {
    /**
     * Created when the class loads; the private constructor keeps it the only instance.
     */
    public static final Telemetry INSTANCE = new Telemetry();

    private Telemetry() {
        super();
    }

    /**
     * A null userId throws before NeloLog is reached.
     */
    public final void setUserId(@NotNull String userId) {
        // Goes to NeloLog's setUserInfo without an instance; the instance form is
        // setUserIdForInstance below.
        Intrinsics.checkNotNullParameter(userId, "userId");
        NeloLog.setUserInfo(userId);
    }

    /**
     * Both names are checked before NeloLog sees either; the instance name comes first in the
     * NeloLog call too.
     */
    public final void setUserIdForInstance(
            @NotNull String instanceName,
            @NotNull String userId
    ) {
        Intrinsics.checkNotNullParameter(instanceName, "instanceName");
        Intrinsics.checkNotNullParameter(userId, "userId");
        NeloLog.setUserInfo(instanceName, userId);
    }

    /**
     * errorCode and message must be non-null and are checked in that order; location is optional
     * and passed through as is, null included.
     */
    public final void debug(
            @NotNull String errorCode,
            @NotNull String message,
            String location
    ) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(message, "message");
        NeloLog.logDebug(errorCode, message, location);
    }

    /**
     * The instance name is checked first and becomes the first NeloLog argument; the rest matches
     * debug.
     */
    public final void debugWithInstance(
            @NotNull String instance,
            @NotNull String errorCode,
            @NotNull String message,
            String location
    ) {
        Intrinsics.checkNotNullParameter(instance, "instance");
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(message, "message");
        NeloLog.logDebug(instance, errorCode, message, location);
    }

    /**
     * A null userId picks the NeloLog.init overload without a user, so nothing null is passed on.
     * Returns NeloLog's boolean result unchanged.
     */
    public final boolean initialize(
            @NotNull Application application,
            @NotNull String server,
            @NotNull String projectName,
            @NotNull String version,
            String userId
    ) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(projectName, "projectName");
        Intrinsics.checkNotNullParameter(version, "version");
        // A fresh ThriftConnectorProvider is built on each call and handed to NeloLog.
        return userId == null ?
                NeloLog.init(application, server, new ThriftConnectorProvider(), projectName, version) :
                NeloLog.init(application, server, new ThriftConnectorProvider(), projectName, version, userId);
    }

    /**
     * Like initialize, but with a named instance; the NeloLog.init overload with userId takes it
     * last.
     */
    public final boolean initializeWithInstance(
            @NotNull String instance,
            @NotNull Application application,
            @NotNull String server,
            @NotNull String projectName,
            @NotNull String version,
            String userId
    ) {
        Intrinsics.checkNotNullParameter(instance, "instance");
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(projectName, "projectName");
        Intrinsics.checkNotNullParameter(version, "version");
        // Checks run in parameter order, so a null instance is reported before a null application.
        return userId == null ?
                NeloLog.init(instance, application, server, new ThriftConnectorProvider(), projectName, version) :
                NeloLog.init(instance, application, server, new ThriftConnectorProvider(), projectName, version, userId);
    }

    /**
     * Same checks as debug; forwards to NeloLog.logError.
     */
    public final void error(
            @NotNull String errorCode,
            @NotNull String message,
            String location
    ) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(message, "message");
        NeloLog.logError(errorCode, message, location);
    }

    /**
     * Instance form of error; the three required strings are checked before logging.
     */
    public final void errorWithInstance(
            @NotNull String instance,
            @NotNull String errorCode,
            @NotNull String message,
            String location
    ) {
        Intrinsics.checkNotNullParameter(instance, "instance");
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(message, "message");
        NeloLog.logError(instance, errorCode, message, location);
    }

    /**
     * Forwards to NeloLog.logFatal after the same two checks; a null location is still allowed.
     */
    public final void fatal(
            @NotNull String errorCode,
            @NotNull String message,
            String location
    ) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(message, "message");
        NeloLog.logFatal(errorCode, message, location);
    }

    /**
     * Like errorWithInstance, at fatal level.
     */
    public final void fatalWithInstance(
            @NotNull String instance,
            @NotNull String errorCode,
            @NotNull String message,
            String location
    ) {
        Intrinsics.checkNotNullParameter(instance, "instance");
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(message, "message");
        NeloLog.logFatal(instance, errorCode, message, location);
    }

    /**
     * Info level; only errorCode and message are checked.
     */
    public final void info(
            @NotNull String errorCode,
            @NotNull String message,
            String location
    ) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(message, "message");
        NeloLog.logInfo(errorCode, message, location);
    }

    /**
     * Instance form of info; the instance name is the first NeloLog argument, as in the other
     * forms.
     */
    public final void infoWithInstance(
            @NotNull String instance,
            @NotNull String errorCode,
            @NotNull String message,
            String location
    ) {
        Intrinsics.checkNotNullParameter(instance, "instance");
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(message, "message");
        NeloLog.logInfo(instance, errorCode, message, location);
    }

    /**
     * Warn level; location may be null, as at the other levels.
     */
    public final void warn(
            @NotNull String errorCode,
            @NotNull String message,
            String location
    ) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(message, "message");
        NeloLog.logWarn(errorCode, message, location);
    }

    /**
     * Last of the instance forms: checks instance, errorCode and message, then logs at warn level
     * under that instance.
     */
    public final void warnWithInstance(
            @NotNull String instance,
            @NotNull String errorCode,
            @NotNull String message,
            String location
    ) {
        Intrinsics.checkNotNullParameter(instance, "instance");
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(message, "message");
        NeloLog.logWarn(instance, errorCode, message, location);
    }
}
