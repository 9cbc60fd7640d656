/*
 * Bridges an IntCallback to Flutter, boxing each int given to onResult and returning it as a
 * successful channel reply.
 */
package com.melteren.console.callbacks;

import io.flutter.plugin.common.MethodChannel;

public final class IntResultSender implements IntCallbacks.IntCallback {
  private final MethodChannel.Result result;

  public IntResultSender(MethodChannel.Result result) {
    this.result = result;
  }

  @Override
  public final void onResult(int value) {
    this.result.success(Integer.valueOf(value));
  }
}
