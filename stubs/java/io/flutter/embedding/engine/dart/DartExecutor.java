// Stand-in for Flutter's DartExecutor: its BinaryMessenger delivers each call that comes from the
// Dart side to the handler registered for the call's channel. No codec: calls travel as objects.
package io.flutter.embedding.engine.dart;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public synchronized void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /**
     * Calls the Java handler directly; Flutter's send goes to Dart.
     */
    @Override
    public void send(String channel, MethodCall call, MethodChannel.Result reply) {
        MethodChannel.MethodCallHandler handler;
        synchronized (this) {
            handler = handlers.get(channel);
        }
        if (handler == null) {
            // Flutter answers a call on a channel nobody listens to as not implemented.
            reply.notImplemented();
            return;
        }
        try {
            handler.onMethodCall(call, reply);
        } catch (RuntimeException e) {
            // As in Flutter, a handler that throws answers the call with an error.
            reply.error("error", e.getMessage(), Log.getStackTraceString(e));
        }
    }
}
