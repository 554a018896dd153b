package uae.arn.radio;

import java.io.IOException;

import uae.arn.radio.server.ApiServer;

/**
 * The host's part in tests: the stand-in API server on this machine, with the app's URL setting
 * pointed at it. Call {@link #server()} before the app first builds a request (ServiceGenerator
 * reads arn.api.url once), e.g. in @Before of every test that starts a screen.
 */
public final class TestHost {

    private static ApiServer server;

    private TestHost() {
    }

    public static synchronized ApiServer server() {
        if (server == null) {
            try {
                server = ApiServer.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("arn.api.url", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper (and lets io() threads work) until the condition holds; fails after ms. */
    public static void waitUntil(java.util.function.BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out after " + ms + " ms");
            }
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
