/*
 * Stand-in for the statistics server that network.HttpClient and BillingTracker post to: the six
 * endpoints on loopback, AES-encrypted JSON bodies decrypted as the app encrypts them, replies in
 * the {"index", "label"} form the app checks. It records every request it accepts, for tests to look at.
 */
package statsserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;

import crypto.Encryptor;
import crypto.StringEncryptor;

public final class StatsServer {

    /** The port of stats_base_url in res/values/servers.xml. */
    public static final int DEFAULT_PORT = 18481;

    public static final String REGISTER = "/vsAnalytics/1.0.1/clientDevice/registerNewDevice.html";
    public static final String ACTIVE = "/vsAnalytics/1.0.1/clientDevice/activeDeviceReport.html";
    public static final String UTM_SOURCE = "/vsAnalytics/1.0.1/clientDevice/upDeviceUtmSource.html";
    public static final String EVENTS = "/vsAnalytics/1.0.1/clientEvent/eventDataReport.html";
    public static final String PURCHASE = "/zone/1.0.1/googlePay/purchaseReport.html";
    public static final String PURCHASE_HISTORY = "/zone/1.0.1/googlePay/purchaseHistoryRecordReport.html";

    private static final String SECRET = "YOUR_SECRET_KEY";

    private final HttpServer server;
    private final byte[] key;
    private final Gson gson = new Gson();
    private final List<Received> received = new ArrayList<>();
    private final Set<String> devices = ConcurrentHashMap.newKeySet();
    public boolean verbose;

    /** One accepted request: its endpoint, the x-uuid header and the decrypted parameters. */
    public static final class Received {
        public final String path;
        public final String uuidHeader;
        public final Map<String, String> params;

        Received(String path, String uuidHeader, Map<String, String> params) {
            this.path = path;
            this.uuidHeader = uuidHeader;
            this.params = params;
        }
    }

    public StatsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        key = StringEncryptor.encrypt(SECRET, "UTF-8").getBytes(StandardCharsets.UTF_8);
        for (String path : new String[]{REGISTER, ACTIVE, UTM_SOURCE, EVENTS, PURCHASE, PURCHASE_HISTORY}) {
            server.createContext(path, this::handle);
        }
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** Whether a registerNewDevice request for this uuId was accepted. */
    public boolean isRegistered(String uuId) {
        return devices.contains(uuId);
    }

    /** The accepted requests to one endpoint, oldest first. */
    public synchronized List<Received> received(String path) {
        List<Received> list = new ArrayList<>();
        for (Received r : received) {
            if (r.path.equals(path)) {
                list.add(r);
            }
        }
        return list;
    }

    /** Waits up to timeoutMillis for a request to the endpoint; returns the requests so far. */
    public synchronized List<Received> await(String path, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (received(path).isEmpty() && System.currentTimeMillis() < end) {
            wait(Math.max(1, end - System.currentTimeMillis()));
        }
        return received(path);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!"POST".equals(exchange.getRequestMethod()) || !path.equals(exchange.getHttpContext().getPath())) {
            reply(exchange, 404, null);
            return;
        }
        Map<String, String> params;
        try {
            String json = new String(Encryptor.cipher(Cipher.DECRYPT_MODE, key, readAll(exchange.getRequestBody())), StandardCharsets.UTF_8);
            params = gson.fromJson(json, new TypeToken<HashMap<String, String>>() { }.getType());
        } catch (Exception e) {
            reply(exchange, 400, null);
            return;
        }
        String uuId = params == null ? null : params.get("uuId");
        if (uuId == null || uuId.isEmpty()) {
            reply(exchange, 200, "{\"index\":0,\"label\":\"uuId is empty\"}");
            return;
        }
        if (path.equals(REGISTER)) {
            devices.add(uuId);
        }
        synchronized (this) {
            received.add(new Received(path, exchange.getRequestHeaders().getFirst("x-uuid"), params));
            notifyAll();
        }
        if (verbose) {
            System.out.println(path + " " + params);
        }
        reply(exchange, 200, "{\"index\":1,\"label\":\"success\"}");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server until the process is stopped: StatsServer [port]. */
    public static void main(String[] args) throws IOException {
        StatsServer statsServer = new StatsServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        statsServer.verbose = true;
        statsServer.start();
        System.out.println("stats server listening on http://127.0.0.1:" + statsServer.server.getAddress().getPort());
    }
}
