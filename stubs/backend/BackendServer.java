/*
 * Replacement for the app backend (subscription country config, shuffle info, purchase verification):
 * a small HTTP server on loopback that decrypts the app's request bodies and answers from backend.properties.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import crypto.Encryptor;
import crypto.KeyUtil;

public final class BackendServer {
    /** The secret the app derives its request key from (RemoteRepository). */
    private static final String APP_SECRET = "YOUR_APP_SECRET";

    public static final String SETTINGS = "stubs/backend/backend.properties";
    private static final String SERVERS_XML = "src/main/res/values/servers.xml";

    private final HttpServer server;
    private final Properties settings;
    private final byte[] key = KeyUtil.generateKey(APP_SECRET).getBytes(StandardCharsets.UTF_8);

    private BackendServer(int port, Properties settings) throws IOException {
        this.settings = settings;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/zone/1.0.1/shuffleClient/getSubscribeCountryConfig.htm", this::subscribeCountryConfig);
        server.createContext("/zone/1.0.1/shuffleClient/getShuffleInfo.htm", this::shuffleInfo);
        server.createContext("/zone/1.0.1/googlePay/verifyPurchaseVip.html", this::verifyPurchase);
    }

    /** Starts a server on the loopback port, answering from the given settings file. */
    public static BackendServer start(int port, File settingsFile) throws IOException {
        Properties settings = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream(settingsFile), StandardCharsets.UTF_8)) {
            settings.load(in);
        }
        BackendServer backend = new BackendServer(port, settings);
        backend.server.start();
        return backend;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Args: [settings file] [servers.xml]; the port is the one of backend_base_url. */
    public static void main(String[] args) throws IOException {
        File settingsFile = new File(args.length > 0 ? args[0] : SETTINGS);
        File serversXml = new File(args.length > 1 ? args[1] : SERVERS_XML);
        String xml = new String(Files.readAllBytes(serversXml.toPath()), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("name=\"backend_base_url\"[^>]*>\\s*https?://[^:/<]+:(\\d+)").matcher(xml);
        if (!m.find()) {
            throw new IllegalStateException("no backend_base_url with a port in " + serversXml);
        }
        BackendServer backend = start(Integer.parseInt(m.group(1)), settingsFile);
        System.out.println("backend replacement on http://127.0.0.1:" + backend.getPort() + " answering from " + settingsFile);
    }

    private void subscribeCountryConfig(HttpExchange exchange) throws IOException {
        JsonObject request = readRequest(exchange);
        if (request == null || !has(request, "uuId")) {
            answer(exchange, 400, error("uuId missing"));
            return;
        }
        // "en-US" asks for the US config; subscribe.US.* entries override subscribe.* ones.
        String lang = has(request, "lang") ? request.get("lang").getAsString() : "";
        String country = lang.contains("-") ? lang.substring(lang.indexOf('-') + 1) : "";
        JsonObject reply = section("subscribe.");
        if (!country.isEmpty()) {
            JsonObject local = section("subscribe." + country + ".");
            for (String name : local.keySet()) {
                reply.add(name, local.get(name));
            }
        }
        answer(exchange, 200, ok(reply));
    }

    private void shuffleInfo(HttpExchange exchange) throws IOException {
        JsonObject request = readRequest(exchange);
        if (request == null || !has(request, "pkgName")) {
            answer(exchange, 400, error("pkgName missing"));
            return;
        }
        answer(exchange, 200, ok(section("shuffle.")));
    }

    private void verifyPurchase(HttpExchange exchange) throws IOException {
        JsonObject request = readRequest(exchange);
        if (request == null || !has(request, "orderId") || !has(request, "productId") || !has(request, "purchaseToken")) {
            answer(exchange, 400, error("purchase fields missing"));
            return;
        }
        // Orders listed under verify.endedOrders have ended (refunded, expired); the rest are active.
        List<String> ended = Arrays.asList(settings.getProperty("verify.endedOrders", "").split("\\s*,\\s*"));
        String state = ended.contains(request.get("orderId").getAsString()) ? "ended" : "active";
        answer(exchange, 200, ok(section("verify." + state + ".")));
    }

    /** The decrypted JSON body, or null when it can't be decrypted or parsed. */
    private JsonObject readRequest(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            return null;
        }
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        byte[] json = Encryptor.INSTANCE.decrypt(body, key);
        System.out.println("backend: " + exchange.getRequestURI() + (json == null ? " (undecryptable body)" : ""));
        if (json == null) {
            return null;
        }
        try {
            return JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean has(JsonObject request, String name) {
        return request.has(name) && !request.get(name).isJsonNull() && !request.get(name).getAsString().isEmpty();
    }

    /** The settings under a prefix, as JSON fields: whole numbers as numbers, the rest as text. */
    private JsonObject section(String prefix) {
        JsonObject fields = new JsonObject();
        for (String name : settings.stringPropertyNames()) {
            String field = name.substring(Math.min(prefix.length(), name.length()));
            if (!name.startsWith(prefix) || field.contains(".")) {
                continue;
            }
            String value = settings.getProperty(name).trim();
            if (value.matches("-?\\d{1,9}")) {
                fields.addProperty(field, Integer.parseInt(value));
            } else {
                fields.addProperty(field, value);
            }
        }
        return fields;
    }

    private static JsonObject ok(JsonObject reply) {
        reply.addProperty("retCode", 1);
        reply.addProperty("retMsg", "success");
        return reply;
    }

    private static JsonObject error(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("retCode", 0);
        reply.addProperty("retMsg", message);
        return reply;
    }

    private static void answer(HttpExchange exchange, int status, JsonObject reply) throws IOException {
        byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
