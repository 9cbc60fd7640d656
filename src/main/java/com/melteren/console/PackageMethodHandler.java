/*
 * Answers two Flutter method-channel calls: reading an installed package's version and opening
 * that package's store page. onMethodCall picks a branch by method name and reads a packageName
 * argument. Each handled branch replies once, and reports a failure as null or false rather than
 * as a channel error.
 */
package com.melteren.console;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class PackageMethodHandler implements MethodChannel.MethodCallHandler {
  private final Context context;

  public PackageMethodHandler(Context context) {
    this.context = context;
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    String method = call.method;
    if (method != null) {
      // Switches on the name's hash first, then equals confirms the match, so a colliding name
      // falls through to break.
      switch (method.hashCode()) {
        case -1043800:
          if (method.equals("getPackageVersion")) {
            try {
              String packageName = call.argument("packageName");
              // A missing argument becomes an empty string rather than null; a package that isn't
              // installed throws and ends in the null reply below.
              PackageInfo packageInfo = ConsoleExtensionsKt.getApplication(this.context).getPackageManager()
                  .getPackageInfo(packageName == null ? "" : packageName, PackageManager.GET_CONFIGURATIONS);
              String versionName = packageInfo.versionName;
              int versionCode = packageInfo.versionCode;
              result.success(MapsKt.mapOf(TuplesKt.to("versionName", versionName),
                  TuplesKt.to("versionCode", versionCode)));
              return;
            } catch (Exception e) {
              e.printStackTrace();
            } catch (NoSuchMethodError e) {
              e.printStackTrace();
            }
            // Reached only when the lookup threw, so Dart receives null instead of an error.
            result.success(null);
            return;
          }
          break;
        case 1912854224:
          if (method.equals("gotoGooglePlay")) {
            try {
              String packageName = call.argument("packageName");
              Intent intent = new Intent(Intent.ACTION_VIEW);
              // The market URI opens only if some installed app handles it; otherwise
              // startActivity throws and the reply becomes false.
              intent.setData(Uri.parse("market://details?id=" + packageName));
              this.context.startActivity(intent);
              result.success(true);
              return;
            } catch (Exception e) {
              e.printStackTrace();
            } catch (NoSuchMethodError e) {
              e.printStackTrace();
            }
            result.success(false);
            return;
          }
          break;
      }
    }
  }
}
