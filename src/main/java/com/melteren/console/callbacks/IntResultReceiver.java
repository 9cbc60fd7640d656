/*
 * Adapts an IntResultListener to a Flutter channel reply: onResult boxes the int and sends it as
 * success on the stored result.
 */
package com.melteren.console.callbacks;

import io.flutter.plugin.common.MethodChannel;

public final class IntResultReceiver implements ResultListeners.IntResultListener {
  private final MethodChannel.Result result;

  public IntResultReceiver(MethodChannel.Result result) {
    this.result = result;
  }

  @Override
  public final void onResult(int value) {
    this.result.success(Integer.valueOf(value));
  }
}
