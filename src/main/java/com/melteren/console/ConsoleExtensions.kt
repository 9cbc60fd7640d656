/*
 * Exposes the application context and named Flutter method-call arguments as Kotlin properties, so
 * handlers read `call.message` instead of passing key strings around.
 */
package com.melteren.console

import android.app.Application
import android.content.Context
import io.flutter.plugin.common.MethodCall

/**
 * The cast throws ClassCastException if the application context is not an Application instance.
 */
val Context.application: Application
    get() {
        return this.applicationContext as Application
    }

/**
 * Each getter reads one argument by key and yields null when that key is absent.
 */
val MethodCall.projectName: String?
    get() {
        return this.argument("projectName")
    }

val MethodCall.instance: String?
    get() {
        return this.argument("instance")
    }

val MethodCall.errorCode: String?
    get() {
        return this.argument("errorCode")
    }

val MethodCall.version: String?
    get() {
        return this.argument("version")
    }

val MethodCall.message: String?
    get() {
        return this.argument("message")
    }

val MethodCall.location: String?
    get() {
        return this.argument("location")
    }

val MethodCall.userId: String?
    get() {
        return this.argument("userId")
    }

val MethodCall.server: String?
    get() {
        return this.argument("server")
    }
