package com.melteren.console.openfile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Opens a file with the app that views it. openFile takes a filePath and an optional type; without
 * a type the MIME type comes from the file's extension.
 */
public final class OpenFilePlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
  private final String channelName = "melteren.mconsole.openfile";
  private MethodChannel channel;
  private Context context;

  @Override
  public void onAttachedToEngine(FlutterPluginBinding binding) {
    // The application context outlives any activity, which is why the intent below needs its own
    // task.
    context = binding.getApplicationContext();
    channel = new MethodChannel(binding.getBinaryMessenger(), channelName);
    channel.setMethodCallHandler(this);
  }

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {
    channel.setMethodCallHandler(null);
    channel = null;
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    if (!"openFile".equals(call.method)) {
      result.notImplemented();
      return;
    }
    String filePath = call.argument("filePath");
    if (filePath == null) {
      result.error("NO_FILE_PATH", "filePath is required", null);
      return;
    }
    String type = call.argument("type");
    if (type == null) {
      // type stays null when the path has no extension or an unknown one; the intent then carries
      // only the file URI.
      type = MimeTypeMap.getSingleton()
          .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(filePath));
    }
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setDataAndType(Uri.fromFile(new File(filePath)), type);
      // The application context starts it, so the activity needs a task of its own.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
      result.success(true);
    } catch (Exception e) {
      e.printStackTrace();
      // Any failure, including no app to view the file, answers false instead of an error, so the
      // caller always gets a bool.
      result.success(false);
    }
  }
}
