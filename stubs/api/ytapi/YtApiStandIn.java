package ytapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the YouTube Data API v3, which can't be reached here. Its videos endpoint answers
 * from videos.json beside this file (an unknown id gives no items), and it serves thumb.png, the
 * placeholder thumbnail that the data's addresses point at. It listens on 127.0.0.1, on a port
 * chosen when it starts.
 */
public final class YtApiStandIn {
    private static final Path DIR = Paths.get("stubs/api/ytapi");

    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String data = new String(Files.readAllBytes(DIR.resolve("videos.json")), StandardCharsets.UTF_8)
                .replace("{server}", "http://127.0.0.1:" + server.getAddress().getPort());
        JsonArray videos = new JsonParser().parse(data).getAsJsonArray();
        server.createContext("/youtube/v3/videos", exchange -> {
            String id = null;
            for (String param : exchange.getRequestURI().getRawQuery().split("&")) {
                if (param.startsWith("id=")) {
                    id = URLDecoder.decode(param.substring(3), "UTF-8");
                }
            }
            JsonArray items = new JsonArray();
            for (JsonElement video : videos) {
                if (video.getAsJsonObject().get("id").getAsString().equals(id)) {
                    items.add(video);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("kind", "youtube#videoListResponse");
            answer.add("items", items);
            send(exchange, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/thumb.png", exchange -> send(exchange, "image/png", Files.readAllBytes(DIR.resolve("thumb.png"))));
        server.start();
        return server;
    }

    /** The address to give the app's YtApi.baseUrl setting. */
    public static String baseUrl(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/youtube/v3/";
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
