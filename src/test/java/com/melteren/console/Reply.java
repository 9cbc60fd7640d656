package com.melteren.console;

import io.flutter.plugin.common.MethodChannel;

/**
 * Records the replies to one call: the kind of the last one, its value and how many came.
 */
public class Reply implements MethodChannel.Result {
    public String kind = "no reply";
    public Object value;
    public int count;

    @Override
    public void success(Object result) {
        record("success", result);
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        record("error", errorCode + ": " + errorMessage);
    }

    @Override
    public void notImplemented() {
        record("notImplemented", null);
    }

    private void record(String kind, Object value) {
        this.kind = kind;
        this.value = value;
        count++;
    }

    @Override
    public String toString() {
        return kind.equals("success") ? kind + " " + value : kind + (value == null ? "" : " " + value);
    }
}
