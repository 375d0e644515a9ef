// Stand-in for the wallpaper server (its PHP API at /wallpaper/): serves categories, per-category images and image files from a data folder.
package wallpaperserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Each sub-folder of the data folder is a category (its name is both id and label) and each file in
 * it one wallpaper. Endpoints, under /wallpaper/:
 * getCatagory.php -> {"category":[{"cid":..,"category_name":..}]};
 * getWallpapers.php?cid=X -> {"status":"true","album_images":[{"image":url}]} ("false" for an unknown X);
 * images/X/file -> the file (404 when missing).
 * The app reads the base address from the system property "wallpaper.server" (see baseUrl()).
 */
public final class WallpaperServer {
    public final HttpServer server;
    public final File dataDir;

    public WallpaperServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.server.createContext("/wallpaper/", this::handle);
        this.server.start();
    }

    /** The base address for the app, e.g. http://127.0.0.1:8080/wallpaper/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/wallpaper/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/wallpaper/".length());
        String query = exchange.getRequestURI().getRawQuery();
        try {
            if (path.equals("getCatagory.php")) {
                StringBuilder json = new StringBuilder("{\"category\":[");
                for (File dir : list(dataDir, true)) {
                    json.append(json.charAt(json.length() - 1) == '[' ? "" : ",")
                            .append("{\"cid\":").append(quote(dir.getName())).append(",\"category_name\":").append(quote(dir.getName())).append('}');
                }
                send(exchange, 200, "application/json", json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("getWallpapers.php")) {
                String cid = query != null && query.startsWith("cid=") ? URLDecoder.decode(query.substring(4), "UTF-8") : "";
                File dir = new File(dataDir, cid);
                if (cid.isEmpty() || cid.contains("..") || cid.contains("/") || !dir.isDirectory()) {
                    send(exchange, 200, "application/json", "{\"status\":\"false\"}".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                StringBuilder json = new StringBuilder("{\"status\":\"true\",\"album_images\":[");
                for (File file : list(dir, false)) {
                    json.append(json.charAt(json.length() - 1) == '[' ? "" : ",")
                            .append("{\"image\":").append(quote(baseUrl() + "images/" + enc(cid) + "/" + enc(file.getName()))).append('}');
                }
                send(exchange, 200, "application/json", json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("images/") && !path.contains("..")) {
                File file = new File(dataDir, path.substring("images/".length()));
                if (file.isFile()) {
                    send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static File[] list(File dir, boolean dirs) {
        File[] files = dir.listFiles(f -> dirs ? f.isDirectory() : f.isFile());
        files = files == null ? new File[0] : files;
        Arrays.sort(files);
        return files;
    }

    private static String enc(String s) throws IOException {
        return java.net.URLEncoder.encode(s, "UTF-8").replace("+", "%20");
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Usage: WallpaperServer [port] [data folder]; port 0 picks a free one. Prints the base address. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : "stubs/wallpaperserver/data");
        System.out.println(new WallpaperServer(port, data).baseUrl());
    }
}
