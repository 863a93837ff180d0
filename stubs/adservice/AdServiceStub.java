/*
 * Stand-in for the ad service (a server this project talks to, not part of the library).
 * It answers the provider's POST /ads and the unit-id lookup GET /units?unitId= from a JSON file of
 * ads, serves GET /files/NAME from a folder, and records every other GET (track and report hits),
 * which GET /hits lists one a line. "{host}" in the ads file stands for this server's own address.
 * Ads file: {"units": {"unitId": ["adpKey", ...]}, "ads": [{"adpKey": ..., "type": 1 or 4, ...}]}.
 * Run: AdServiceStub ADS_FILE FILES_DIR [PORT]
 */
package adservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdServiceStub implements HttpHandler {
    private final File adsFile;
    private final File filesDir;
    private final List<String> hits = Collections.synchronizedList(new ArrayList<String>());
    private HttpServer server;

    public AdServiceStub(File adsFile, File filesDir) {
        this.adsFile = adsFile;
        this.filesDir = filesDir;
    }

    public static void main(String[] args) throws IOException {
        AdServiceStub stub = new AdServiceStub(new File(args[0]), new File(args[1]));
        System.out.println("ad service stand-in at " + stub.start(args.length > 2 ? Integer.parseInt(args[2]) : 0));
    }

    /** Starts on 127.0.0.1 at port (0: a free one) and gives the base URL. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public List<String> hits() {
        synchronized (hits) {
            return new ArrayList<String>(hits);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        try {
            if ("POST".equals(exchange.getRequestMethod()) && path.equals("/ads")) {
                reply(exchange, 200, findAds(new JSONObject(new String(readAll(exchange.getRequestBody()), "UTF-8"))));
            } else if (path.equals("/units")) {
                JSONArray keys = loadAds().getJSONObject("units").optJSONArray(query.substring(query.indexOf('=') + 1));
                reply(exchange, 200, keys == null ? answer(103, "unknown unit") : answer(200, "ok").put("adpKeys", keys));
            } else if (path.startsWith("/files/")) {
                File file = new File(filesDir, path.substring("/files/".length()));
                reply(exchange, file.isFile() ? 200 : 404, file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0]);
            } else if (path.equals("/hits")) {
                StringBuilder text = new StringBuilder();
                for (String hit : hits()) {
                    text.append(hit).append('\n');
                }
                reply(exchange, 200, text.toString().getBytes("UTF-8"));
            } else {
                hits.add(query == null ? path : path + "?" + query);
                reply(exchange, 200, "ok".getBytes("UTF-8"));
            }
        } catch (Exception e) {
            reply(exchange, 500, String.valueOf(e).getBytes("UTF-8"));
        }
    }

    private JSONObject findAds(JSONObject body) throws Exception {
        JSONArray wanted = body.optJSONArray("adUnitIds");
        if (wanted == null) {
            wanted = new JSONArray().put(body.optString("adUnitId"));
        }
        JSONArray all = loadAds().getJSONArray("ads");
        JSONArray found = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            for (int j = 0; j < wanted.length(); j++) {
                if (all.getJSONObject(i).optString("adpKey").equals(wanted.getString(j))) {
                    found.put(all.getJSONObject(i));
                }
            }
        }
        return found.length() == 0 ? answer(103, "no ad") : answer(200, "ok").put("ads", found);
    }

    private JSONObject loadAds() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(adsFile.toPath()), "UTF-8").replace("{host}", baseUrl()));
    }

    private static JSONObject answer(int code, String message) throws Exception {
        return new JSONObject().put("code", code).put("message", message);
    }

    private static void reply(HttpExchange exchange, int status, JSONObject json) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        reply(exchange, status, json.toString().getBytes("UTF-8"));
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
