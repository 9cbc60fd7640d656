/*
 * Bridges a Flutter method channel to the MobileSecurityStandards checks, choosing a branch by the
 * call's method name. Each check runs inside onMethodCall with the stored context. Its result is
 * logged under the MSSPlugin tag, and its detail, code and data fields go back as a three-entry
 * map, so the Dart side reads every check the same way. Screenshot prevention instead changes the
 * activity window and replies null.
 */
package com.melteren.console

import android.content.Context
import android.util.Log
import com.belmevik.mss.MobileSecurityStandards.INSTANCE as MobileSecurityStandards
import io.flutter.embedding.android.FlutterActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Keeps the context for its whole lifetime and passes it to every check; only preventScreenshot
 * needs that context to be an activity.
 */
class MssMethodCallHandler(private val context: Context): MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "preventScreenshot" -> {
                // This cast throws ClassCastException if the handler was built with a context that
                // is not a FlutterActivity, such as the application context.
                MobileSecurityStandards.preventScreenshot((context as FlutterActivity).window)
                // Replies null because this call has no value to return.
                result.success(null)
            }
            "checkMemoryTampered" -> {
                val mssResult = MobileSecurityStandards.checkMemoryTampered(context)
                // Logs at debug level before replying, so the values sent to Dart can be matched
                // against logcat.
                Log.d("MSSPlugin", " checkMemoryTampered details: ${mssResult.detail}, code: ${mssResult.code}, data: ${mssResult.data}")
                // The detail, code and data keys form the reply shape that every check branch
                // shares. Values pass through the channel's codec, so each must be a type that
                // codec can encode.
                result.success(mapOf(
                    "detail" to mssResult.detail,
                    "code" to mssResult.code,
                    "data" to mssResult.data))
            }
            "checkAppIntegrityTampered" -> {
                val mssResult = MobileSecurityStandards.checkAppIntegrityTampered(context)
                Log.d("MSSPlugin", " checkAppIntegrityTampered details: ${mssResult.detail}, code: ${mssResult.code}, data: ${mssResult.data}")
                result.success(mapOf(
                    "detail" to mssResult.detail,
                    "code" to mssResult.code,
                    "data" to mssResult.data))
            }
            "checkEmulator" -> {
                val mssResult = MobileSecurityStandards.checkEmulator(context)
                Log.d("MSSPlugin", " checkEmulator details: ${mssResult.detail}, code: ${mssResult.code}, data: ${mssResult.data}")
                result.success(mapOf(
                    "detail" to mssResult.detail,
                    "code" to mssResult.code,
                    "data" to mssResult.data))
            }
            "getAppSignature" -> {
                // getAppSignature returns the same detail, code and data structure as the checks,
                // so its reply reuses that map shape.
                val appSignature = MobileSecurityStandards.getAppSignature(context)
                Log.d("MSSPlugin", " getAppSignature details: ${appSignature.detail}, code: ${appSignature.code}, data: ${appSignature.data}")
                result.success(mapOf(
                    "detail" to appSignature.detail,
                    "code" to appSignature.code,
                    "data" to appSignature.data))
            }
            "checkSpeedhack" -> {
                val mssResult = MobileSecurityStandards.checkSpeedhack(context)
                Log.d("MSSPlugin", " checkSpeedhack details: ${mssResult.detail}, code: ${mssResult.code}, data: ${mssResult.data}")
                result.success(mapOf(
                    "detail" to mssResult.detail,
                    "code" to mssResult.code,
                    "data" to mssResult.data))
            }
            "checkRooting" -> {
                val mssResult = MobileSecurityStandards.checkRooting(context)
                Log.d("MSSPlugin", " checkRooting details: ${mssResult.detail}, code: ${mssResult.code}, data: ${mssResult.data}")
                result.success(mapOf(
                    "detail" to mssResult.detail,
                    "code" to mssResult.code,
                    "data" to mssResult.data))
            }
            "checkDebugging" -> {
                // Every branch follows the same run, log and reply steps. A new check needs one
                // more branch whose string matches the method name used on the Dart side.
                val mssResult = MobileSecurityStandards.checkDebugging(context)
                Log.d("MSSPlugin", " checkDebugging details: ${mssResult.detail}, code: ${mssResult.code}, data: ${mssResult.data}")
                result.success(mapOf(
                    "detail" to mssResult.detail,
                    "code" to mssResult.code,
                    "data" to mssResult.data))
            }
        }
    }
}
