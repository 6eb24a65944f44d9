/*
 * A small working replacement, on loopback, for the two picture services that the app asks
 * (www.jiuwa.net and jiqie.zhenbi.com), which can't be reached here. It serves just the requests
 * that i.generateImage makes, each answered in its service's form, and the pictures that it hands
 * out: PNGs that it draws with the posted text on them. The runtime sends those sites' requests
 * here while the system property pictures.server names it.
 */
package pictures;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;

public class PictureServer {

    /** Starts the server on a free loopback port and points pictures.server at it. */
    public static void start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", PictureServer::answer);
        server.start();
        System.setProperty("pictures.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = form(exchange.getRequestURI().getRawQuery());
        form.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String here = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        if (path.equals("/pic.png") || path.equals("/make/api.php") && "qbt".equals(form.get("type"))) {
            send(exchange, "image/png", png(form.containsKey("t") ? form.get("t") : form.get("bigfont")));
            return;
        }
        String reply;
        if (path.equals("/tools/jupai/index.php")) {
            reply = picture(form.get("t")); // relative to the site
        } else if (path.equals("/make/api.php") && "fgdx".equals(form.get("type"))) {
            reply = "{\"msg\":\"ok\",\"piclink\":\"" + picture(form.get("text")) + "\"}";
        } else if (path.matches("/[pf]/re\\d+\\.php")) {
            // id holds the text, or names a template whose text is in id7
            reply = "<p><img src=\"" + here + picture(form.getOrDefault("id7", form.get("id"))) + "\"></p>";
        } else {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        send(exchange, "text/html; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
    }

    private static String picture(String text) {
        return "pic.png?t=" + URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> form = new HashMap<>();
        for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return form;
    }

    /** A sign with the text on it. */
    private static byte[] png(String text) throws IOException {
        BufferedImage image = new BufferedImage(480, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 480, 240);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 36));
        g.drawString(text, 24, 132);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
