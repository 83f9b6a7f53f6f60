// Stand-in for the app's own other-apps server, which can't be had here. A small HTTP server:
// POST services/otherapps.php answers with the catalogue file, read anew for each request,
// encrypted as the app's EncryptUtility reads it (AES under the protocol's key, as Base64 text);
// a request without the known action or without appId gets HTTP 400. GET icons/RRGGBB.png
// answers a small PNG of that one colour. "{server}" in the catalogue stands for this server's
// own address, as the request named it.
// Start: java stubs/server/stubserver/OtherAppsServer.java PORT stubs/server/catalogue.json
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class OtherAppsServer {

    private static final String KEY = "oblerexOtherApps";
    private static final String ACTION = "getOtherApps";

    private final HttpServer server;

    public OtherAppsServer(int port, final Path catalogue) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/services/otherapps.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(),
                        StandardCharsets.UTF_8));
                if (!"POST".equals(exchange.getRequestMethod()) || !ACTION.equals(form.get("action"))
                        || form.get("appId") == null || form.get("appId").isEmpty()) {
                    reply(exchange, 400, "text/plain", "bad request".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String json = new String(Files.readAllBytes(catalogue), StandardCharsets.UTF_8)
                        .replace("{server}", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
                reply(exchange, 200, "text/plain", encrypt(json).getBytes(StandardCharsets.UTF_8));
            }
        });
        server.createContext("/icons/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String name = exchange.getRequestURI().getPath().substring("/icons/".length());
                if (!name.matches("[0-9a-fA-F]{6}\\.png")) {
                    reply(exchange, 404, "text/plain", "no such icon".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D graphics = image.createGraphics();
                graphics.setColor(new Color(Integer.parseInt(name.substring(0, 6), 16)));
                graphics.fillRect(0, 0, 48, 48);
                graphics.dispose();
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                reply(exchange, 200, "image/png", png.toByteArray());
            }
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    public static void main(String[] args) throws IOException {
        OtherAppsServer server = new OtherAppsServer(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("other-apps stand-in server on http://127.0.0.1:" + server.getPort() + "/");
    }
}
