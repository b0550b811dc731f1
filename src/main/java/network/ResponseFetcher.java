/*
 * Fetches a URL's body as UTF-8 text with a GET, returning null for any status other than 200 or
 * for any exception.
 */
package network;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ResponseFetcher {
  public static String fetch(String url) {
    HttpURLConnection conn = null;
    try {
      conn = (HttpURLConnection) new URL(url).openConnection();
      if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
        return null;
      }
      InputStream input = conn.getInputStream();
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      byte[] buffer = new byte[1024];
      int read;
      // Reads 1024-byte chunks until -1, so the whole body is held in memory.
      while ((read = input.read(buffer)) != -1) {
        body.write(buffer, 0, read);
      }
      input.close();
      return body.toString("UTF-8");
    } catch (Exception e) {
      return null;
    } finally {
      // The connection is disconnected on every path, including the null returns.
      if (conn != null) {
        conn.disconnect();
      }
    }
  }
}
