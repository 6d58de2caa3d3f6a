// Stand-in for the app's content server, which is not available: a small HTTP server (the JDK's
// com.sun.net.httpserver) on loopback. GET /page?type=&category=&before= answers one page of
// lines, newest first: "id<TAB>tag<TAB>text" for messages (type 1, stubs/content/messages.tsv)
// or "id<TAB>pictures/<file>" for pictures (type 2, stubs/content/pictures.tsv); category 0 means
// all, before 0 the newest page, else only ids below it. GET /pictures/<file> serves a picture.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentServer implements HttpHandler {
    static final int PAGE_SIZE = 10;
    private final File dir;

    ContentServer(File dir) {
        this.dir = dir;
    }

    public static HttpServer start(int port, File dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new ContentServer(dir));
        server.start();
        return server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "text/plain; charset=utf-8";
        if (path.startsWith("/pictures/")) {
            File file = new File(dir, path.substring(1));
            if (!file.isFile()) {
                respond(exchange, 404, type, new byte[0]);
                return;
            }
            body = Files.readAllBytes(file.toPath());
            type = "image/png";
        } else if (path.equals("/page")) {
            body = page(query(exchange.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8);
        } else {
            respond(exchange, 404, type, new byte[0]);
            return;
        }
        respond(exchange, 200, type, body);
    }

    private String page(Map<String, String> query) throws IOException {
        boolean pictures = "2".equals(query.get("type"));
        String category = query.getOrDefault("category", "0");
        long before = Long.parseLong(query.getOrDefault("before", "0"));
        List<String> lines = Files.readAllLines(new File(dir, pictures ? "pictures.tsv" : "messages.tsv").toPath(),
                StandardCharsets.UTF_8);
        List<String[]> rows = new ArrayList<>();
        for (String line : lines) {
            String[] f = line.split("\t", 3);
            if (f.length == 3 && (category.equals("0") || f[1].equals(category))
                    && (before == 0 || Long.parseLong(f[0]) < before))
                rows.add(f);
        }
        rows.sort((a, b) -> Long.compare(Long.parseLong(b[0]), Long.parseLong(a[0])));
        StringBuilder out = new StringBuilder();
        for (String[] f : rows.subList(0, Math.min(PAGE_SIZE, rows.size())))
            out.append(f[0]).append('\t').append(pictures ? "pictures/" + f[2] : f[1] + "\t" + f[2]).append('\n');
        return out.toString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null)
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0)
                    map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        return map;
    }

    private static void respond(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
