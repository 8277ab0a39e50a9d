package com.valritia.mvxplayermusic.host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's config server, which can't be reached from here: a small HTTP server on
 * localhost. It answers the config path with the record stored for the query's PackageName and
 * DAId (404 for any other app), and serves the placeholder logos the records name. "{server}" in a
 * record is this server's own address.
 */
public class ConfigServer {
    private static final String CONFIG_PATH = "/example_sdk/Web-services/Displayrecord.php";
    private final HttpServer server;
    private final JsonObject records;

    public ConfigServer(String recordsJson) throws IOException {
        records = new JsonParser().parse(recordsJson).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The server with the records shipped in config-records.json. */
    public static ConfigServer withShippedRecords() throws IOException {
        return new ConfigServer(new String(read("config-records.json"), StandardCharsets.UTF_8));
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        String type = "application/json";
        if (path.equals(CONFIG_PATH)) {
            JsonElement record = find(query(exchange.getRequestURI().getRawQuery()));
            if (record != null) {
                body = record.toString().replace("{server}", url().substring(0, url().length() - 1)).getBytes(StandardCharsets.UTF_8);
            }
        } else if (path.startsWith("/logos/") && !path.contains("..")) {
            body = read(path.substring(1));
            type = "image/png";
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private JsonElement find(Map<String, String> query) {
        for (JsonElement element : records.getAsJsonArray("records")) {
            JsonObject record = element.getAsJsonObject();
            if (record.get("PackageName").getAsString().equals(query.get("PackageName"))
                    && record.get("DAId").getAsString().equals(query.get("DAId"))) {
                return record.get("response");
            }
        }
        return null;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static byte[] read(String resource) throws IOException {
        try (InputStream in = ConfigServer.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }
}
