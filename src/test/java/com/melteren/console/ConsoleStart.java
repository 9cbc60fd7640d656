package com.melteren.console;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;

/**
 * The app's start: Robolectric builds MainActivity as Android starts it, then this plays the Dart
 * side. It reads lines "channel method {json arguments}" from standard input until "quit" or the
 * end of input, delivers each as a MethodCall and prints the reply.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsoleStart {
    /**
     * Running through JUnitCore lets the Robolectric runner build the Android environment; the
     * exit code is 0 only if the run passed.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(ConsoleStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BinaryMessenger messenger = activity.getFlutterEngine().getDartExecutor().getBinaryMessenger();
        System.out.println("MainActivity started; enter: channel method {json arguments}, or quit");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Ends on "quit", surrounding spaces allowed, or when input runs out.
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            // At most three parts, so spaces inside the JSON arguments stay in the third part.
            String[] parts = line.trim().split("\\s+", 3);
            // Blank lines and lines with only a channel are skipped without a reply.
            if (parts.length < 2) {
                continue;
            }
            Reply reply = new Reply();
            try {
                // A line without JSON sends null arguments.
                Object arguments = parts.length > 2 ? toMap(new JSONObject(parts[2])) : null;
                messenger.send(parts[0], new MethodCall(parts[1], arguments), reply);
                // Runs what the handler posted to the main looper, so a reply given there is
                // recorded before it is printed.
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println(reply);
            } catch (Exception e) {
                System.out.println("bad line: " + e);
            }
            // Checked after every line, bad ones too; each line takes at most one started intent
            // off the queue.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null) {
                System.out.println("started: " + started.getAction() + " " + started.getData() + " " + started.getType());
            }
        }
        // The logging SDK's send thread sleeps a second whenever it finds its queue empty. A sleep
        // seen more than a second after the last call began after it, so every event has left.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Matched by class name; with no such thread the loop ends at once.
            if (thread.getClass().getName().equals("nelo.core.LogSendThread")) {
                Thread.sleep(1500);
                // A thread inside Thread.sleep reports TIMED_WAITING.
                while (thread.getState() != Thread.State.TIMED_WAITING) {
                    Thread.sleep(10);
                }
            }
        }
    }

    private static Map<String, Object> toMap(JSONObject json) throws Exception {
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // JSON null becomes Java null; nested objects and arrays are passed on as the JSON
            // library returns them.
            map.put(key, json.isNull(key) ? null : json.get(key));
        }
        return map;
    }
}
