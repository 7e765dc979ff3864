package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend, which can't be had: a small HTTP server on a free loopback port.
 * Each endpoint the app calls has one handler (registered by the *Endpoints classes beside this
 * file) answering in the envelope that zenlavel net parses ({rtn_code, data, rtn_msg, rtn_tip,
 * rtn_ftype}), from the records in the *.json data files beside it. What a submit receives is
 * kept in those records, so the matching list or detail shows it; a request missing a field the
 * endpoint needs gets the error envelope. The start command and the tests start it and point the
 * app's host settings (system properties obvavel.baseUrl, obvavel.uploadUrl, obvavel.imageUrl,
 * obvavel.statisticsUrl) at it.
 */
public class Backend {
    /** One endpoint: answers with the value that goes into the envelope's data. */
    public interface Endpoint {
        Object answer(Call call) throws Failure;
    }

    /** A failure envelope: rtn_code "1", with its message. */
    public static class Failure extends Exception {
        public Failure(String message) {
            super(message);
        }
    }

    /** Bytes served as they are (an APK, a module zip, a page), not in the envelope. */
    public static class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** One request as the server received it. */
    public static class Call {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        Call(String path) {
            this.path = path;
        }

        /** The field's value; a missing or empty one fails as the backend does. */
        public String need(String name) throws Failure {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new Failure("缺少参数" + name);
            }
            return value;
        }

        public String opt(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }
    }

    private final HttpServer server;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final List<Call> calls = Collections.synchronizedList(new ArrayList<Call>());
    private final Map<String, JsonObject> data = new ConcurrentHashMap<>();
    final Gson gson = new Gson();

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
    }

    /** Starts a fresh server with its data files as they ship. */
    public static Backend start() throws IOException {
        Backend backend = new Backend();
        CoreEndpoints.register(backend);
        PushEndpoints.register(backend);
        LoginEndpoints.register(backend);
        OrderEndpoints.register(backend);
        AddressEndpoints.register(backend);
        HomeEndpoints.register(backend);
        AfterSalesEndpoints.register(backend);
        WebEndpoints.register(backend);
        backend.server.start();
        return backend;
    }

    /** Base URL of this server, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Forgets the requests received and what submits changed: the data files as they ship. */
    public void reset() {
        calls.clear();
        data.clear();
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(strip(path), endpoint);
    }

    /** Every request received on the path so far, oldest first. */
    public List<Call> calls(String path) {
        List<Call> result = new ArrayList<>();
        synchronized (calls) {
            for (Call call : calls) {
                if (call.path.equals(strip(path))) {
                    result.add(call);
                }
            }
        }
        return result;
    }

    /**
     * The records of one data file (stubs/backend/NAME.json), loaded once per server or reset;
     * "{backend}/" in them stands for this server's URL.
     */
    public JsonObject data(String name) {
        JsonObject records = data.get(name);
        if (records == null) {
            String text;
            try {
                text = new String(Backend.class.getResourceAsStream(name + ".json").readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            records = JsonParser.parseString(text.replace("{backend}/", url())).getAsJsonObject();
            data.put(name, records);
        }
        return records;
    }

    /** The records whose field holds the value (compared as text), in their order. */
    static List<JsonObject> where(Iterable<? extends JsonElement> records, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement record : records) {
            JsonElement own = record.getAsJsonObject().get(field);
            if (own != null && value.equals(own.getAsString())) {
                found.add(record.getAsJsonObject());
            }
        }
        return found;
    }

    /** The first record whose field holds the value; none fails with the message. */
    static JsonObject find(Iterable<? extends JsonElement> records, String field, String value, String missing) throws Failure {
        List<JsonObject> found = where(records, field, value);
        if (found.isEmpty()) {
            throw new Failure(missing);
        }
        return found.get(0);
    }

    /** One page of the records, page numbers starting at 1. */
    static JsonArray page(List<JsonObject> records, String pageNo, String pageSize) {
        int size = Integer.parseInt(pageSize);
        int from = (Integer.parseInt(pageNo) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(records.size(), from + size); i++) {
            page.add(records.get(i));
        }
        return page;
    }

    private static String strip(String path) {
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return path;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Call call = new Call(strip(exchange.getRequestURI().getPath()));
        parseForm(exchange.getRequestURI().getRawQuery(), call.params);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), call.params);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), call);
        }
        calls.add(call);
        Endpoint endpoint = endpoints.get(call.path);
        byte[] out;
        String outType = "application/json;charset=utf-8";
        int status = 200;
        if (endpoint == null) {
            status = 404;
            out = envelope("404", null, "no such endpoint " + call.path);
        } else {
            try {
                Object answer = endpoint.answer(call);
                if (answer instanceof Raw) {
                    outType = ((Raw) answer).type;
                    out = ((Raw) answer).bytes;
                } else {
                    out = envelope("0", answer, "");
                }
            } catch (Failure failure) {
                out = envelope("1", null, failure.getMessage());
            } catch (RuntimeException e) {
                status = 500;
                out = envelope("500", null, String.valueOf(e));
            }
        }
        exchange.getResponseHeaders().set("Content-Type", outType);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private byte[] envelope(String code, Object answer, String message) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("rtn_code", code);
        envelope.addProperty("rtn_ftype", "0");
        envelope.addProperty("rtn_msg", message);
        envelope.addProperty("rtn_tip", message);
        if (answer != null) {
            JsonElement element = answer instanceof JsonElement ? (JsonElement) answer : gson.toJsonTree(answer);
            envelope.add("data", element);
        }
        return gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Call call) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = value(head, "name=\"");
            if (name == null) {
                continue;
            }
            if (value(head, "filename=\"") != null) {
                call.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                call.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String value(String head, String key) {
        int start = head.indexOf(key);
        return start < 0 ? null : head.substring(start + key.length(), head.indexOf('"', start + key.length()));
    }
}
