// A small stand-in for the app's media server, used by the start and the tests on this machine.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Executors;

public class StatusServer {
    static final int PAGE_SIZE = 4;

    public static void main(String[] args) throws IOException {
        HttpServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                new File(args.length > 1 ? args[1] : "stubs/server/media"));
        System.out.println("http://localhost:" + s.getAddress().getPort() + "/");
    }

    public static HttpServer start(int port, File mediaDir) throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress(port), 0);
        s.createContext("/media/", ex -> {
            String name = ex.getRequestURI().getPath().substring(7);
            if (name.equals("list")) list(ex, mediaDir);
            else file(ex, mediaDir, name);
        });
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        }));
        s.start();
        return s;
    }

    static String param(String query, String key) {
        for (String kv : query == null ? new String[0] : query.split("&"))
            if (kv.startsWith(key + "=")) return kv.substring(key.length() + 1);
        return null;
    }

    static void list(HttpExchange ex, File dir) throws IOException {
        String query = ex.getRequestURI().getQuery();
        int page;
        try {
            page = Integer.parseInt(param(query, "page"));
            Integer.parseInt(param(query, "app_id"));
        } catch (NumberFormatException e) {
            page = 0;
        }
        if (page < 1) {
            send(ex, 400, "text/plain", "need integer page >= 1 and app_id".getBytes());
            return;
        }
        String[] names = dir.list((d, n) -> !n.startsWith("thumb_") && new File(d, n).isFile());
        if (names == null) names = new String[0];
        Arrays.sort(names);
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/media/";
        StringBuilder b = new StringBuilder("{\"data\":{\"media\":{\"total\":" + names.length
                + ",\"current_page\":" + page + ",\"data\":[");
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(names.length, page * PAGE_SIZE); i++) {
            String n = names[i], thumb = "thumb_" + n.substring(0, n.lastIndexOf('.') + 1) + "jpg";
            boolean video = n.endsWith(".mp4");
            if (!video || !new File(dir, thumb).isFile()) thumb = n;
            b.append(b.charAt(b.length() - 1) == '}' ? ",{\"id\":" : "{\"id\":").append(i + 1)
                    .append(",\"media_type\":\"").append(video ? "video" : "image")
                    .append("\",\"media_url\":\"").append(base).append(n)
                    .append("\",\"thumbnail\":\"").append(base).append(thumb).append("\"}");
        }
        send(ex, 200, "application/json", b.append("]}}}").toString().getBytes());
    }

    static void file(HttpExchange ex, File dir, String name) throws IOException {
        File f = new File(dir, name);
        if (name.contains("..") || name.contains("/") || !f.isFile()) {
            send(ex, 404, "text/plain", "not found".getBytes());
            return;
        }
        send(ex, 200, name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".png") ? "image/png"
                : name.matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream",
                Files.readAllBytes(f.toPath()));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
