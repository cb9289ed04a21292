package cricketserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's cricket API server, on this machine: it answers from the data file it is
 * given. GET ads/config.json is the ad config; POST api/liveMatch, api/matchDetail2 and
 * api/pastMatch list matches; POST api/matchFullDetail (form field match_id) is a match's score;
 * GET stream/{id}.json is a match's stream link; images/ and pages/ are files of public/. API calls
 * must carry the "key" header. "{base}" in the data becomes this server's own address.
 */
public class CricketApiServer {

    public final HttpServer server;
    public final JsonObject data;
    public final String key;
    public final File publicDir;

    public CricketApiServer(JsonObject data, String key, int port, File publicDir) throws IOException {
        this.data = data;
        this.key = key;
        this.publicDir = publicDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static JsonObject readData(File file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /**
     * Usage: CricketApiServer DATA_FILE PORT KEY; the public files lie beside the data file.
     */
    public static void main(String[] args) throws IOException {
        File dataFile = new File(args[0]);
        CricketApiServer server = new CricketApiServer(readData(dataFile), args[2], Integer.parseInt(args[1]),
                new File(dataFile.getAbsoluteFile().getParentFile(), "public"));
        System.out.println("Cricket API stand-in at " + server.baseUrl());
    }

    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                if (!key.equals(exchange.getRequestHeaders().getFirst("key"))) {
                    send(exchange, 401, "{\"responseCode\":0}", "application/json");
                } else if (!"POST".equals(exchange.getRequestMethod())) {
                    send(exchange, 405, "", "text/plain");
                } else {
                    answerApi(exchange, path.substring("/api/".length()));
                }
            } else if (path.equals("/ads/config.json")) {
                answerJson(exchange, data.has("config") ? data.get("config") : null);
            } else if (path.startsWith("/stream/") && path.endsWith(".json")) {
                String id = path.substring("/stream/".length(), path.length() - ".json".length());
                answerJson(exchange, lookup("streams", id));
            } else if (path.startsWith("/images/") || path.startsWith("/pages/")) {
                sendFile(exchange, path.substring(1));
            } else {
                send(exchange, 404, "", "text/plain");
            }
        } finally {
            exchange.close();
        }
    }

    public void answerApi(HttpExchange exchange, String endpoint) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("responseCode", 1);
        switch (endpoint) {
            case "liveMatch":
                answer.add("data", data.get("liveMatches"));
                break;
            case "matchDetail2":
                answer.add("data1", data.get("upcomingMatches"));
                break;
            case "pastMatch":
                answer.add("data", data.get("series"));
                break;
            case "matchFullDetail":
                JsonElement score = lookup("scorecards", form(exchange).get("match_id"));
                if (score == null) {
                    answer.addProperty("responseCode", 0);
                } else {
                    JsonObject matchData = new JsonObject();
                    matchData.add("cricketScore", score);
                    answer.add("data", matchData);
                }
                break;
            default:
                send(exchange, 404, "", "text/plain");
                return;
        }
        answerJson(exchange, answer);
    }

    public JsonElement lookup(String kind, String id) {
        JsonObject table = data.has(kind) ? data.getAsJsonObject(kind) : new JsonObject();
        return id == null ? null : table.get(id);
    }

    /**
     * A missing entry answers 404; an entry that is JSON null answers an empty body ("null").
     */
    public void answerJson(HttpExchange exchange, JsonElement element) throws IOException {
        if (element == null) {
            send(exchange, 404, "", "text/plain");
        } else {
            String json = new Gson().toJson(element);
            send(exchange, 200, json.replace("{base}", baseUrl()), "application/json");
        }
    }

    public static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    public void sendFile(HttpExchange exchange, String relative) throws IOException {
        File file = new File(publicDir, relative).getCanonicalFile();
        if (!file.getPath().startsWith(publicDir.getCanonicalPath() + File.separator) || !file.isFile()) {
            send(exchange, 404, "", "text/plain");
            return;
        }
        String type = relative.endsWith(".png") ? "image/png" : "text/html";
        byte[] bytes = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void send(HttpExchange exchange, int status, String body, String type) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
