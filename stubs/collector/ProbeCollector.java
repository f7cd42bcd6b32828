// Stand-in for the fraud-detection agent's collector server (cannot be had here): takes the
// agent's gzipped protobuf posts to <endpoint>/in/<eventId>/8 on loopback and decodes each with the
// Dto messages. It can refuse a number of posts (HTTP 503) to exercise the agent's retries. The
// agent reaches it through the system property norrebex.collector.url, which overrides the
// configuration's apiEndpoint and which the collector sets to url() when it starts.
package collector;

import com.norrebex.mobile.detection.probes.Dto$Probes;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

public class ProbeCollector {

    /** One accepted post: its event id, its headers and the probes it carried. */
    public static final class Post {
        public final String eventId;
        public final Map<String, List<String>> headers;
        public final Dto$Probes probes;

        Post(String eventId, Map<String, List<String>> headers, Dto$Probes probes) {
            this.eventId = eventId;
            this.headers = headers;
            this.probes = probes;
        }
    }

    private final HttpServer server;
    public final List<Post> posts = new CopyOnWriteArrayList<>();
    /** Posts still to be refused; each refusal counts down. */
    public final AtomicInteger refuse = new AtomicInteger();
    public final AtomicInteger refused = new AtomicInteger();

    public ProbeCollector() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("norrebex.collector.url", url());
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("norrebex.collector.url");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        int status;
        if (!"POST".equals(exchange.getRequestMethod()) || path.length < 3 || !"in".equals(path[path.length - 3])) {
            status = 404;
        } else if (refuse.getAndUpdate(n -> Math.max(n - 1, 0)) > 0) {
            refused.incrementAndGet();
            status = 503;
        } else {
            InputStream body = exchange.getRequestBody();
            if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                body = new GZIPInputStream(body);
            }
            posts.add(new Post(path[path.length - 2], exchange.getRequestHeaders(), Dto$Probes.parseFrom(body)));
            status = 200;
        }
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }
}
