package collector;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.ServerSocket;

/**
 * Runs the collector stand-in in this process and keeps what it prints, one block per event.
 */
public class CollectorOutput implements AutoCloseable {
    /**
     * Kept so close can put the real standard output back.
     */
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final ServerSocket server;

    /**
     * Port 0 lets the system pick a free port; port() reports the one in use.
     */
    public CollectorOutput(int port) throws IOException {
        // Redirected before the collector starts, with autoflush, so every line it prints lands in
        // the buffer at once.
        System.setOut(new PrintStream(printed, true, UTF_8));
        server = Collector.start(port);
    }

    public int port() {
        return server.getLocalPort();
    }

    public String server() {
        return "localhost:" + port();
    }

    public String printed() {
        return printed.toString(UTF_8);
    }

    /**
     * Waits for the first event that holds every given line, and returns its block.
     */
    public String await(String... lines) throws InterruptedException {
        // 150 tries 100 ms apart give about 15 seconds before the test fails.
        for (int i = 0; i < 150; i++) {
            // Splits only where a blank line is followed by "projectName: ", so a blank line
            // inside an event keeps the event whole.
            for (String block : printed().split("\n\n(?=projectName: )")) {
                // Splitting removed the block's last newline; adding it back lets a last line
                // given with "\n" still match.
                if (holdsAll(block + "\n", lines)) {
                    return block;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no event with " + String.join(", ", lines) + " in:\n" + printed());
    }

    private static boolean holdsAll(String block, String... lines) {
        for (String line : lines) {
            if (!block.contains(line)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void close() throws IOException {
        System.setOut(stdout);
        server.close();
    }
}
