package com.norrebex.mobile.detection.http.wrappers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import kotlin.io.ByteStreamsKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class NorrebexHttpURLConnectionTest {
    private HttpServer server;

    /** Echoes "METHOD request-body" on /echo; /missing answers 404; /marked sends raw bytes; all marked. */
    @Before
    public void startServer() throws Exception {
        NorrebexHttpURLConnection.Monitor.registrations.clear();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = path.equals("/echo")
                    ? (exchange.getRequestMethod() + " " + new String(ByteStreamsKt.readBytes(exchange.getRequestBody()), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8)
                    : path.equals("/missing") ? "no such page".getBytes(StandardCharsets.UTF_8) : new byte[]{'a', '\r', '\n', 'b', (byte) 0xff};
            exchange.getResponseHeaders().add("uniqueid", "api-marker");
            exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private NorrebexHttpURLConnection open(String path) throws Exception {
        URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + path);
        return new NorrebexHttpURLConnection(url, (HttpURLConnection) url.openConnection());
    }

    @Test
    public void aPostThroughTheWrapperSendsItsBodyAndReadsTheAnswersHeaders() throws Exception {
        NorrebexHttpURLConnection connection = open("/echo");
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.getOutputStream().write("pin=1".getBytes(StandardCharsets.UTF_8));
        assertEquals("api-marker", connection.getHeaderField("uniqueid"));
        assertEquals("POST pin=1", new String(ByteStreamsKt.readBytes(connection.getInputStream()), StandardCharsets.UTF_8));
    }

    @Test
    public void aMarkedAnswerReachesTheCallerByteForByte() throws Exception {
        assertArrayEquals(new byte[]{'a', '\r', '\n', 'b', (byte) 0xff}, ByteStreamsKt.readBytes(open("/marked").getInputStream()));
    }

    @Test
    public void anErrorAnswerKeepsItsBody() throws Exception {
        NorrebexHttpURLConnection connection = open("/missing");
        assertEquals(404, connection.getResponseCode());
        assertEquals("no such page", new String(ByteStreamsKt.readBytes(connection.getErrorStream()), StandardCharsets.UTF_8));
    }
}
