// Stand-in for Flutter's BinaryMessenger: channel handlers are registered under the channel's name,
// and send delivers a call from the Dart side to that handler and hands back its reply.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);

    void send(String channel, MethodCall call, MethodChannel.Result reply);
}
