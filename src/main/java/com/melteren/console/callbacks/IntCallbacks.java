package com.melteren.console.callbacks;

/**
 * Holds the callback type that IntResultSender implements.
 */
public final class IntCallbacks {
  /**
   * A holder for the interface only; the private constructor stops instances.
   */
  private IntCallbacks() {
  }

  public interface IntCallback {
    void onResult(int value);
  }
}
