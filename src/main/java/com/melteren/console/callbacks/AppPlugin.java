package com.melteren.console.callbacks;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

/**
 * Attached to the engine by MainActivity; it registers no channel and serves no call.
 */
public final class AppPlugin implements FlutterPlugin {
  /**
   * Nothing is set up on attach, so there is nothing to release on detach.
   */
  @Override
  public void onAttachedToEngine(FlutterPluginBinding binding) {
  }

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {
  }
}
