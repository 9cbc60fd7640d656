package com.melteren.console.callbacks;

/**
 * Holds the callback type that BoolResultSender implements.
 */
public final class BoolCallbacks {
  /**
   * A holder for the interface only; the private constructor stops instances.
   */
  private BoolCallbacks() {
  }

  public interface BoolCallback {
    void onResult(boolean value);
  }
}
