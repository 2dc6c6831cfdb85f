// Stand-in for Google's translation server (Cloud Translation API v2), which can't be had here: a
// small HTTP server on loopback that answers GET /language/translate/v2 by handing the text to
// Debian's apertium (eng-spa, spa-eng). Any other pair or a failure answers the service's error.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class TranslateServer {
    private static final Map<String, String> MODES = Map.of("en-es", "eng-spa", "es-en", "spa-eng");

    /** Starts the server on a free loopback port; its address is "http://127.0.0.1:" + port. */
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/language/translate/v2", TranslateServer::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        // A repeated parameter keeps only its last value, so several q values give one
        // translation, unlike the service, which returns one translation per q; the key parameter
        // is never checked.
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], URLDecoder.decode(kv[kv.length - 1], StandardCharsets.UTF_8));
        }
        int status = 200;
        String body;
        try {
            // A missing source makes the pair "null-es" and a 400 answer here, whereas the service
            // detects the source language when source is left out.
            String mode = MODES.get(query.get("source") + "-" + query.get("target"));
            if (mode == null) {
                throw new IllegalArgumentException("Bad language pair");
            }
            Process apertium = new ProcessBuilder("apertium", "-u", mode).start();
            try (OutputStream in = apertium.getOutputStream()) {
                in.write(query.get("q").getBytes(StandardCharsets.UTF_8));
            }
            String text = new String(apertium.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (apertium.waitFor() != 0) {
                throw new IOException("apertium failed with exit code " + apertium.exitValue());
            }
            JSONObject translation = new JSONObject().put("translatedText", text);
            body = new JSONObject().put("data", new JSONObject().put("translations", new JSONArray().put(translation))).toString();
        } catch (Exception e) {
            status = e instanceof IllegalArgumentException ? 400 : 500;
            body = "{\"error\":{\"code\":" + status + ",\"message\":" + JSONObject.quote(e.getMessage()) + "}}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
