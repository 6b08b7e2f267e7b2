// Stand-in for the mod server at RestApi.BASE_URL, which can't be had here. Listens on 127.0.0.1 at
// the port it is given and serves, from the files beside it:
//   GET /modsSurvival?sort=&page=N  mods.json in pages, its "{host}" replaced by this server's address
//   GET /tds/NAME                   302 to /files/NAME, as a TDS address does
//   GET /files/NAME                 the mod files and images
package modserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Serves every path through one root handler that picks a route by the path; pages hold ten mods,
 * so page=2 gives entries 10 to 19. A page below 1 or one that is not a number is answered 400
 * with the exception's message. Empty replies are sent with length -1, so they have no body.
 */
public final class ModServer {
  static final int PAGE_SIZE = 10;
  static final Path DATA = Paths.get("stubs", "modserver");

  public static void main(String[] args) throws IOException {
    start(Integer.parseInt(args[0]));
    System.out.println("mod server on 127.0.0.1:" + args[0]);
  }

  public static HttpServer start(int port) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    String host = "http://127.0.0.1:" + server.getAddress().getPort();
    server.createContext("/", exchange -> {
      try {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/modsSurvival")) {
          send(exchange, 200, page(exchange.getRequestURI().getQuery(), host));
        } else if (path.startsWith("/tds/")) {
          exchange.getResponseHeaders().set("Location", host + "/files/" + path.substring(5));
          send(exchange, 302, new byte[0]);
        } else if (path.startsWith("/files/") && Files.isRegularFile(DATA.resolve(path.substring(1)))) {
          send(exchange, 200, Files.readAllBytes(DATA.resolve(path.substring(1))));
        } else {
          send(exchange, 404, new byte[0]);
        }
      } catch (RuntimeException e) {
        send(exchange, 400, String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
      }
    });
    server.start();
    return server;
  }

  private static byte[] page(String query, String host) throws IOException {
    int page = 1;
    for (String pair : query == null ? new String[0] : query.split("&")) {
      if (pair.startsWith("page=")) {
        page = Integer.parseInt(pair.substring(5));
      }
    }
    String text = new String(Files.readAllBytes(DATA.resolve("mods.json")), StandardCharsets.UTF_8);
    JsonArray mods = JsonParser.parseString(text.replace("{host}", host)).getAsJsonArray();
    if (page < 1) {
      throw new IllegalArgumentException("pages start at 1");
    }
    JsonArray out = new JsonArray();
    for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mods.size(), page * PAGE_SIZE); i++) {
      out.add(mods.get(i));
    }
    return out.toString().getBytes(StandardCharsets.UTF_8);
  }

  private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
    exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
