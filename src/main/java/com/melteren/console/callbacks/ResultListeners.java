package com.melteren.console.callbacks;

/**
 * Listeners that receive one result value each; the Receiver classes adapt them to Flutter replies.
 */
public final class ResultListeners {
  /**
   * A holder for the interfaces only; the private constructor stops instances.
   */
  private ResultListeners() {
  }

  public interface BoolResultListener {
    void onResult(boolean value);
  }

  public interface IntResultListener {
    void onResult(int value);
  }
}
