// Stand-in for the app's server, which can't be had here: a small working replacement for its
// returner_array.php, using only the JDK. Run: java stubs/ReturnerArrayServer.java 8080 stubs/returner_array.json
// It listens on 127.0.0.1 and answers POST <any base>/returner_array.php (form fields query_no,
// other_data, userId) with the rows kept for query_no, as a JSON array of objects column0 to
// column10. The rows are first loaded from the data file, a JSON object of query_no to rows. When
// other_data holds rows (a JSON array of string arrays), each is first kept as a new row of that
// query_no, its strings in column order.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReturnerArrayServer {

    private static final Map<String, List<String[]>> rows = new HashMap<>();

    public static void main(String[] args) throws IOException {
        Map<?, ?> data = (Map<?, ?>) new Json(new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8)).value();
        for (Map.Entry<?, ?> entry : data.entrySet()) {
            for (Object row : (List<?>) entry.getValue()) {
                String[] line = new String[11];
                for (int column = 0; column < line.length; column++) {
                    line[column] = (String) ((Map<?, ?>) row).get("column" + column);
                }
                table((String) entry.getKey()).add(line);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", ReturnerArrayServer::handle);
        server.start();
        System.out.println("returner_array.php on http://127.0.0.1:" + args[0] + "/");
    }

    private static List<String[]> table(String queryNo) {
        return rows.computeIfAbsent(queryNo, key -> new ArrayList<>());
    }

    private static void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod()) || !exchange.getRequestURI().getPath().endsWith("/returner_array.php")) {
            reply(exchange, 404, "[]");
            return;
        }
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) form.put(URLDecoder.decode(parts[0], "UTF-8"), URLDecoder.decode(parts[1], "UTF-8"));
        }
        StringBuilder out = new StringBuilder("[");
        synchronized (rows) {
            List<String[]> kept = table(String.valueOf(form.get("query_no")));
            String other = form.getOrDefault("other_data", "").trim();
            if (!other.isEmpty()) {
                try {
                    for (Object sent : (List<?>) new Json(other).value()) {
                        String[] line = new String[11];
                        List<?> cells = (List<?>) sent;
                        for (int column = 0; column < Math.min(cells.size(), line.length); column++) {
                            line[column] = (String) cells.get(column);
                        }
                        kept.add(line);
                    }
                } catch (RuntimeException e) {
                    reply(exchange, 400, "[]");
                    return;
                }
            }
            for (String[] line : kept) {
                out.append(out.length() > 1 ? ",{" : "{");
                for (int column = 0; column < line.length; column++) {
                    out.append(column > 0 ? "," : "").append("\"column").append(column).append("\":").append(Json.quote(line[column]));
                }
                out.append("}");
            }
        }
        reply(exchange, 200, out.append("]").toString());
    }

    private static void reply(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Reads JSON objects, arrays and strings; other values are kept as their text, null as null. */
    static class Json {
        private final String text;
        private int pos;

        Json(String text) {
            this.text = text;
        }

        Object value() {
            skip();
            char c = text.charAt(pos);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                pos++;
                while (!next('}')) {
                    skip();
                    String key = (String) value();
                    skip();
                    pos++; // ':'
                    map.put(key, value());
                    next(',');
                }
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                pos++;
                while (!next(']')) {
                    list.add(value());
                    next(',');
                }
                return list;
            }
            if (c == '"') {
                StringBuilder s = new StringBuilder();
                for (pos++; text.charAt(pos) != '"'; pos++) {
                    char d = text.charAt(pos);
                    if (d == '\\') {
                        d = text.charAt(++pos);
                        if (d == 'u') {
                            d = (char) Integer.parseInt(text.substring(pos + 1, pos + 5), 16);
                            pos += 4;
                        } else if ("bfnrt".indexOf(d) >= 0) {
                            d = "\b\f\n\r\t".charAt("bfnrt".indexOf(d));
                        }
                    }
                    s.append(d);
                }
                pos++;
                return s.toString();
            }
            int start = pos;
            while (pos < text.length() && ",]} \n\r\t".indexOf(text.charAt(pos)) < 0) pos++;
            if (start == pos) throw new IllegalArgumentException("JSON value expected at " + pos);
            String word = text.substring(start, pos);
            return word.equals("null") ? null : word;
        }

        private void skip() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
        }

        private boolean next(char c) {
            skip();
            if (pos < text.length() && text.charAt(pos) == c) {
                pos++;
                return true;
            }
            return false;
        }

        static String quote(String s) {
            if (s == null) return "null";
            StringBuilder out = new StringBuilder("\"");
            for (char c : s.toCharArray()) {
                if (c == '"' || c == '\\') out.append('\\').append(c);
                else if (c < ' ') out.append(String.format("\\u%04x", (int) c));
                else out.append(c);
            }
            return out.append('"').toString();
        }
    }
}
