// Stand-in for the app's authentication backend (a server that cannot be had here): answers the
// REST calls of remote.RemoteApi on loopback from what each request carries and from what earlier
// requests stored. Operations to authorise are added by the caller (a push delivered from this
// machine). The app reaches it through the system property access.backend.url.
package backend;

import ch.bps.networklayer.model.OperationDetail;
import ch.bps.networklayer.model.UtentiIstanze;
import ch.bps.networklayer.model.VerifyApplication;
import ch.bps.networklayer.request.IdentificationPushRequest;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class LoopbackBackend {

    private final Gson gson = new Gson();
    private final HttpServer server;
    /** Features the backend enables; sent in each configuration. */
    public final List<String> features = new CopyOnWriteArrayList<>(Arrays.asList("OTP", "OTPPlus"));
    /** Instances identified through identificazione-push. */
    public final List<UtentiIstanze> instances = new CopyOnWriteArrayList<>();
    /** Operations waiting for authorisation, by id; cancelled ones are removed. */
    public final Map<String, OperationDetail> operations = new ConcurrentHashMap<>();
    /** Module status submissions: id -> passcode. */
    public final Map<String, String> moduleStatus = new ConcurrentHashMap<>();
    /** Each request's method and path, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public LoopbackBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("access.backend.url", url());
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        requests.add(method + " " + exchange.getRequestURI().getPath());
        try {
            if (method.equals("GET") && path[0].equals("configurazione")) {
                VerifyApplication config = new VerifyApplication();
                config.funzionalitaAttive = new ArrayList<>(features);
                config.timestamp = System.currentTimeMillis();
                config.utentiIstanzeAttive = new ArrayList<>();
                for (UtentiIstanze instance : instances) {
                    if ((instance.codiceUtenteCifrato + ":" + instance.idTokenIstanza).equals(query.get("ctUser"))) {
                        config.utentiIstanzeAttive.add(instance);
                    }
                }
                config.isEmpty = config.utentiIstanzeAttive.isEmpty();
                send(exchange, 200, gson.toJson(config));
            } else if (method.equals("GET") && path[0].equals("operazioni")) {
                OperationDetail detail = operations.get(path[1]);
                send(exchange, detail == null ? 404 : 200, detail == null ? null : gson.toJson(detail));
            } else if (method.equals("PUT") && path[0].equals("moduli")) {
                moduleStatus.put(path[1], String.valueOf(query.get("passcode")));
                send(exchange, 204, null);
            } else if (method.equals("DELETE") && path[0].equals("istanze")) {
                // a deleted token instance is no longer active
                boolean known = instances.removeIf(instance -> path[1].equals(instance.idTokenIstanza));
                send(exchange, known ? 204 : 404, null);
            } else if (method.equals("POST") && path[0].equals("istanze")) {
                IdentificationPushRequest request = gson.fromJson(
                        new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), IdentificationPushRequest.class);
                if (request == null || request.getUtentiIstanze() == null) {
                    send(exchange, 400, null);
                    return;
                }
                instances.addAll(request.getUtentiIstanze());
                send(exchange, 204, null);
            } else if (path[0].equals("richieste")) {
                // passa-a-manuale keeps the operation, a DELETE cancels it
                boolean known = method.equals("DELETE") ? operations.remove(path[1]) != null : operations.containsKey(path[1]);
                send(exchange, known ? 204 : 404, null);
            } else if (method.equals("POST") && path[0].equals("otp")) {
                boolean complete = exchange.getRequestHeaders().getFirst("Ors-Id") != null
                        && exchange.getRequestHeaders().getFirst("Encrypted-Ors-Symmetric-Key") != null;
                send(exchange, complete ? 204 : 400, null);
            } else {
                send(exchange, 404, null);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, null);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
