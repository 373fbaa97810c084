/*
 * Stand-in for the app's update server, which can't be had here: a small working replacement on
 * this machine's loopback. It answers the GET of FetchDataService.getUpdateAppData from its
 * settings, given as command-line style arguments (the README's -Dserver):
 *   --port N       port to listen on (0, the default, picks a free one)
 *   --latest V     the latest version (default 2.0.0)
 *   --oldest V     the oldest version still allowed; an older one must update (default 0)
 *   --message HTML the update dialog's text (default names the latest version)
 *   --link URL     where the update is downloaded (default https://download.lanmevex.example/app.apk)
 */
package com.lanmevex.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UpdateServer {

  public static final String PATH = "/api/protools/v1/config/version";

  private UpdateServer() {}

  /** Starts the server with the given command-line settings; it runs until stopped. */
  public static HttpServer start(String... args) throws IOException {
    Map<String, String> settings = new HashMap<>();
    for (int i = 0; i + 1 < args.length; i += 2) {
      settings.put(args[i].replaceFirst("^--", ""), args[i + 1]);
    }
    String latest = settings.getOrDefault("latest", "2.0.0");
    String oldest = settings.getOrDefault("oldest", "0");
    String message = settings.getOrDefault("message",
        "<p>Version <b>" + latest + "</b> is ready to install.</p>");
    String link = settings.getOrDefault("link", "https://download.lanmevex.example/app.apk");
    int port = Integer.parseInt(settings.getOrDefault("port", "0"));

    HttpServer server =
        HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext(PATH, exchange -> {
      String version = query(exchange).get("v");
      if (!"GET".equals(exchange.getRequestMethod()) || version == null) {
        send(exchange, 400, "{\"error\":\"a GET with the query v is needed\"}");
        return;
      }
      Map<String, Object> answer = new LinkedHashMap<>();
      answer.put("latest_version", latest);
      answer.put("force_update", compare(version, oldest) < 0);
      answer.put("need_update", compare(version, latest) < 0);
      answer.put("dialog_content", message);
      answer.put("link", link);
      send(exchange, 200, new Gson().toJson(answer));
    });
    server.start();
    return server;
  }

  /** The URL that the app takes as its server. */
  public static String baseUrl(HttpServer server) {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  private static Map<String, String> query(HttpExchange exchange) {
    Map<String, String> query = new HashMap<>();
    String raw = exchange.getRequestURI().getRawQuery();
    if (raw == null) {
      return query;
    }
    for (String pair : raw.split("&")) {
      String[] parts = pair.split("=", 2);
      query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
          parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
    }
    return query;
  }

  /** Compares dotted versions part by part as numbers; a missing part counts as 0. */
  private static int compare(String a, String b) {
    String[] left = a.split("\\.");
    String[] right = b.split("\\.");
    for (int i = 0; i < Math.max(left.length, right.length); i++) {
      int l = i < left.length ? number(left[i]) : 0;
      int r = i < right.length ? number(right[i]) : 0;
      if (l != r) {
        return Integer.compare(l, r);
      }
    }
    return 0;
  }

  private static int number(String part) {
    String digits = part.replaceAll("\\D.*", "");
    return digits.isEmpty() ? 0 : Integer.parseInt(digits);
  }

  private static void send(HttpExchange exchange, int status, String json) throws IOException {
    byte[] body = json.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(status, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
