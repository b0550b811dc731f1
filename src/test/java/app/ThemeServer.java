/*
 * Serves files under stubs/theme-server over HTTP from inside the test JVM. It binds to the host
 * and port of the app's theme_list_url, so the app's own download code reaches it without change.
 * Each request path is counted, which lets a test prove that a second apply did not download
 * again. start must run before the app fetches anything, and stop frees the port for the next
 * test.
 */
package app;

import com.sun.net.httpserver.HttpServer;
import com.valneria.batterycharging.batteryanimation.ethenity.R;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The theme server stand-in, stubs/theme-server served in-process where theme_list_url points. */
public final class ThemeServer {
  public static final File ROOT = new File("stubs/theme-server").getAbsoluteFile();
  private final HttpServer server;
  private final Map<String, Integer> hits = new ConcurrentHashMap<>();

  private ThemeServer() throws IOException {
    URI list = URI.create(url("themes.json"));
    // A backlog of 0 makes HttpServer use the system default.
    server = HttpServer.create(new InetSocketAddress(list.getHost(), list.getPort()), 0);
    server.createContext("/", exchange -> {
      String path = exchange.getRequestURI().getPath();
      // Counted before the file lookup, so requests for missing files also show in requests().
      hits.merge(path, 1, Integer::sum);
      File file = new File(ROOT, path);
      byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
      // A length of -1 tells HttpServer to send no body. A missing file therefore gets a bare 404,
      // and an empty existing file gets a 200 with no body.
      exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
  }

  /** A file's URL on the server, resolved against the app's theme_list_url setting. */
  public static String url(String file) {
    // resolve keeps the directory of the list URL and swaps its last segment for file, so
    // themes.json and wave.mp4 are served from beside each other.
    return URI.create(TestDevice.app().getString(R.string.theme_list_url)).resolve(file).toString();
  }

  public static ThemeServer start() throws IOException {
    return new ThemeServer();
  }

  public int requests(String path) {
    return hits.getOrDefault(path, 0);
  }

  public void stop() {
    server.stop(0);
  }
}
