// The host's part: the stand-in server of this JVM, shared by the tests and the start command.
package standin;

import java.io.IOException;

/** The stand-in server of the test JVM, started on port 80 at first use (stubs/hosts points the servers' names here). */
public final class Running {
    private static StandInServer server;

    public static synchronized StandInServer server() throws IOException {
        if (server == null) {
            server = StandInServer.start(80);
        }
        return server;
    }

    /** Stops the server, so that requests fail as with no network, until server() starts it again. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }
}
