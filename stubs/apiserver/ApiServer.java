/*
 * Stand-in for the app's news API server (http://api.example/, see ApiInterface) and its
 * device-registration endpoint (http://push.example/registration_android.php), which can't be
 * had here. A small HTTP server on 127.0.0.1 (the JDK's com.sun.net.httpserver and Gson) that
 * computes every answer from a data file (stubs/apiserver/data.json): articles, models, videos,
 * one house ad and the version info. Registrations are printed and kept in memory.
 *
 * Run: java -cp <classes>:<gson.jar> apiserver.ApiServer [port, default 8080] [data path]
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {

    /** The fields of a list row (RelatedArticleItem). */
    private static final String[] ROW_FIELDS =
            {"show_id", "title", "author_name", "published_date", "image_url", "share_url", "category"};

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static final List<Map<String, String>> REGISTRATIONS =
            Collections.synchronizedList(new ArrayList<Map<String, String>>());

    public static HttpServer start(int port, String dataPath) throws IOException {
        final JsonObject data;
        try (Reader reader = new InputStreamReader(new FileInputStream(dataPath), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, data);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(exchange, 500, error("server error"));
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    /** The registrations received so far, oldest first (a copy). */
    public static List<Map<String, String>> registrations() {
        synchronized (REGISTRATIONS) {
            return new ArrayList<>(REGISTRATIONS);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String dataPath = args.length > 1 ? args[1] : "stubs/apiserver/data.json";
        HttpServer server = start(port, dataPath);
        System.out.println("ApiServer: http://127.0.0.1:" + server.getAddress().getPort() + "/ (data " + dataPath + ")");
    }

    private static void handle(HttpExchange exchange, JsonObject data) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith("/") && path.length() > 1) {
            path = path.substring(0, path.length() - 1);
        }
        if (method.equals("POST") && path.equals("/registration_android.php")) {
            register(readBody(exchange.getRequestBody()));
            JsonObject ok = new JsonObject();
            ok.addProperty("status", "success");
            send(exchange, 200, ok);
            return;
        }
        if (!method.equals("GET")) {
            send(exchange, 404, error("not found"));
            return;
        }
        JsonObject body = new JsonObject();
        if (path.equals("/home")) {
            body.add("featured", find(data.getAsJsonArray("models"), "id", data.get("featured_model").getAsString()));
            body.add("articles", rows(sorted(data, "published_date")));
        } else if (path.equals("/articles")) {
            body.add("articles", rows(sorted(data, "published_date")));
        } else if (path.equals("/trending")) {
            body.add("articles", rows(sorted(data, "views")));
        } else if (path.startsWith("/articles/detail/")) {
            JsonObject article = find(data.getAsJsonArray("articles"), "show_id", path.substring("/articles/detail/".length()));
            if (article == null) {
                send(exchange, 404, error("unknown article"));
                return;
            }
            JsonObject item = row(article);
            item.add("content", article.get("content"));
            item.add("featured_models", article.get("featured_models"));
            List<JsonObject> related = new ArrayList<>();
            for (JsonObject other : sorted(data, "published_date")) {
                if (other != article && other.get("category").equals(article.get("category"))) {
                    related.add(other);
                }
            }
            body.add("article", item);
            body.add("related_articles", rows(related));
        } else if (path.equals("/models")) {
            body.add("models", data.getAsJsonArray("models"));
        } else if (path.startsWith("/models/detail/")) {
            JsonObject model = find(data.getAsJsonArray("models"), "id", path.substring("/models/detail/".length()));
            if (model == null) {
                send(exchange, 404, error("unknown model"));
                return;
            }
            body.add("model_details", model);
        } else if (path.equals("/videos")) {
            body.add("videos", data.getAsJsonArray("videos"));
        } else if (path.equals("/ads")) {
            body = data.getAsJsonObject("ad");
        } else if (path.equals("/forceupdate/android")) {
            body = data.getAsJsonObject("version");
        } else {
            send(exchange, 404, error("not found"));
            return;
        }
        send(exchange, 200, body);
    }

    /** The articles, most first by the given field: "published_date" (sortable text) or "views". */
    private static List<JsonObject> sorted(JsonObject data, final String field) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("articles")) {
            list.add(e.getAsJsonObject());
        }
        if (field.equals("views")) {
            list.sort((a, b) -> Long.compare(b.get(field).getAsLong(), a.get(field).getAsLong()));
        } else {
            list.sort((a, b) -> b.get(field).getAsString().compareTo(a.get(field).getAsString()));
        }
        return list;
    }

    private static JsonObject row(JsonObject article) {
        JsonObject row = new JsonObject();
        for (String field : ROW_FIELDS) {
            row.add(field, article.get(field));
        }
        return row;
    }

    private static JsonArray rows(List<JsonObject> articles) {
        JsonArray array = new JsonArray();
        for (JsonObject article : articles) {
            array.add(row(article));
        }
        return array;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static void register(String form) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        StringBuilder line = new StringBuilder("registration:");
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            String[] kv = pair.split("=", 2);
            String key = URLDecoder.decode(kv[0], "UTF-8");
            String value = kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "";
            fields.put(key, value);
            line.append(' ').append(key).append('=').append(value);
        }
        REGISTRATIONS.add(fields);
        System.out.println(line);
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
