/*
 * Forwards a BoolCallback's boolean to Flutter by boxing it and sending it as a successful reply
 * on the result captured at construction.
 */
package com.melteren.console.callbacks;

import io.flutter.plugin.common.MethodChannel;

public final class BoolResultSender implements BoolCallbacks.BoolCallback {
  private final MethodChannel.Result result;

  public BoolResultSender(MethodChannel.Result result) {
    this.result = result;
  }

  @Override
  public final void onResult(boolean value) {
    this.result.success(Boolean.valueOf(value));
  }
}
