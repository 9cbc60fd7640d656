/*
 * Adapts a BoolResultListener to a Flutter channel reply: each boolean given to onResult is boxed
 * and sent as success on the stored result.
 */
package com.melteren.console.callbacks;

import io.flutter.plugin.common.MethodChannel;

public final class BoolResultReceiver implements ResultListeners.BoolResultListener {
  private final MethodChannel.Result result;

  public BoolResultReceiver(MethodChannel.Result result) {
    this.result = result;
  }

  @Override
  public final void onResult(boolean value) {
    this.result.success(Boolean.valueOf(value));
  }
}
