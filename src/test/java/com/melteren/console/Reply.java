package com.melteren.console;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Records the replies to one call: the kind of the last one, its value and how many came.
 */
public class Reply implements MethodChannel.Result {
    /**
     * Stays "no reply" until the handler answers, so a call nobody answered shows as such.
     */
    public String kind = "no reply";
    public Object value;
    public int count;

    /**
     * Delivers a call from the Dart side, its arguments given as keys and values, and returns
     * what it replied.
     */
    public static Reply send(BinaryMessenger messenger, String channel, String method, Object... keysAndValues) {
        Map<String, Object> arguments = new HashMap<>();
        // Keys sit at even indexes with their values next; an odd count throws, and a key that
        // isn't a String fails the cast.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            arguments.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        Reply reply = new Reply();
        // Returns at once, so the reply holds only what the handler answered by then.
        messenger.send(channel, new MethodCall(method, arguments), reply);
        return reply;
    }

    @Override
    public void success(Object result) {
        record("success", result);
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        // Details are dropped; the value reads "code: message".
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
        // Success always shows its value, even "success null"; other kinds show one only when
        // present.
        return kind.equals("success") ? kind + " " + value : kind + (value == null ? "" : " " + value);
    }
}
