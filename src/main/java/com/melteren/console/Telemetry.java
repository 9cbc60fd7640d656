package com.melteren.console;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

import nelo.core.q;
import nelo.core.w;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton that checks arguments before passing calls to q. Each logging level has a default form
 * and a form taking an instance name.
 */
public final class Telemetry {
    public static final Telemetry INSTANCE = new Telemetry();

    private Telemetry() {
        super();
    }

    /**
     * A null userId throws before q is reached.
     */
    public final void setUserId(@NotNull String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        q.p(userId);
    }

    public final void setUserIdForInstance(
            @NotNull String instanceName,
            @NotNull String userId
    ) {
        Intrinsics.checkNotNullParameter(instanceName, "instanceName");
        Intrinsics.checkNotNullParameter(userId, "userId");
        q.a(instanceName, userId);
    }

    /**
     * Only errorCode and message are required; location may be null.
     */
    public final void debug(
            @NotNull String errorCode,
            @NotNull String message,
            String location
    ) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(message, "message");
        q.a(errorCode, message, location);
    }

    public final void debugWithInstance(
            @NotNull String instance,
            @NotNull String errorCode,
            @NotNull String message,
            String location
    ) {
        Intrinsics.checkNotNullParameter(instance, "instance");
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(message, "message");
        q.a(instance, errorCode, message, location);
    }

    /**
     * A null userId picks the q.a overload without a user, so nothing null is passed on. Returns
     * q's boolean result unchanged.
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
        return userId == null ?
                q.a(application, server, new w(), projectName, version) :
                q.a(application, server, new w(), projectName, version, userId);
    }

    /**
     * Like initialize, but with a named instance. Note that the overload with userId is q.b, not
     * q.a.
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
        return userId == null ?
                q.a(instance, application, server, new w(), projectName, version) :
                q.b(instance, application, server, new w(), projectName, version, userId);
    }

    /**
     * Same argument rules as debug: location is optional.
     */
    public final void error(
            @NotNull String errorCode,
            @NotNull String message,
            String location
    ) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(message, "message");
        q.b(errorCode, message, location);
    }

    public final void errorWithInstance(
            @NotNull String instance,
            @NotNull String errorCode,
            @NotNull String message,
            String location
    ) {
        Intrinsics.checkNotNullParameter(instance, "instance");
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(message, "message");
        q.b(instance, errorCode, message, location);
    }

    public final void fatal(
            @NotNull String errorCode,
            @NotNull String message,
            String location
    ) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(message, "message");
        q.c(errorCode, message, location);
    }

    public final void fatalWithInstance(
            @NotNull String instance,
            @NotNull String errorCode,
            @NotNull String message,
            String location
    ) {
        Intrinsics.checkNotNullParameter(instance, "instance");
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(message, "message");
        q.c(instance, errorCode, message, location);
    }

    public final void info(
            @NotNull String errorCode,
            @NotNull String message,
            String location
    ) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(message, "message");
        q.d(errorCode, message, location);
    }

    public final void infoWithInstance(
            @NotNull String instance,
            @NotNull String errorCode,
            @NotNull String message,
            String location
    ) {
        Intrinsics.checkNotNullParameter(instance, "instance");
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(message, "message");
        q.d(instance, errorCode, message, location);
    }

    public final void warn(
            @NotNull String errorCode,
            @NotNull String message,
            String location
    ) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(message, "message");
        q.e(errorCode, message, location);
    }

    public final void warnWithInstance(
            @NotNull String instance,
            @NotNull String errorCode,
            @NotNull String message,
            String location
    ) {
        Intrinsics.checkNotNullParameter(instance, "instance");
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(message, "message");
        q.e(instance, errorCode, message, location);
    }
}
