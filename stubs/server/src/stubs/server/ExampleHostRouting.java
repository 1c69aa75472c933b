// Stand-in setting for the app's backend: sends https requests for *.example hosts to the local BackendServer
// at http://127.0.0.1:<port>, path and query kept; every other URL keeps the JDK's own handlers.
package stubs.server;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public final class ExampleHostRouting {
    // JVM-wide (a system property, not a static field), so a class loaded again by another class loader sees it
    private static final String PORT = "stubs.server.routing.port";

    private ExampleHostRouting() {}

    public static synchronized void install(int port) throws IOException {
        boolean first = System.getProperty(PORT) == null;
        System.setProperty(PORT, String.valueOf(port));
        if (!first) return;
        URL jdkHttps = new URL("https://localhost/"); // made before the factory, so it holds the JDK's https handler
        URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL u) throws IOException {
                return u.getHost().endsWith(".example")
                        ? new URL("http", "127.0.0.1", Integer.getInteger(PORT), u.getFile()).openConnection()
                        : new URL(jdkHttps, u.toExternalForm()).openConnection();
            }

            @Override
            protected int getDefaultPort() { return 443; }
        });
    }
}
