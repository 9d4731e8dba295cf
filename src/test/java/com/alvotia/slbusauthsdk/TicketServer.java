/*
 * Runs a JDK HttpServer on a loopback port chosen by the system and points the bts.server system
 * property at it, so the SDK's requests land here. Every request under /pelreno/api/ is recorded
 * as a Call in a queue and answered with the status currently set and the reply registered for its
 * exact path, or {} if there is none. Tests set replies and status before the SDK calls, read the
 * calls back with next, and close stops the server and clears the property.
 */
package com.alvotia.slbusauthsdk;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Test helper: a loopback ticket server that the SDK reaches through the bts.server setting. */
class TicketServer implements AutoCloseable {
    /** One received call: path, Authorization header and body. */
    static class Call {
        final String path, auth, body;

        Call(String path, String auth, String body) {
            this.path = path;
            this.auth = auth;
            this.body = body;
        }
    }

    /**
     * Concurrent because the handler thread reads it while the test thread writes it.
     */
    final Map<String, String> replies = new ConcurrentHashMap<>();
    /**
     * volatile so a status set on the test thread is seen by the handler thread.
     */
    volatile int status = 200;
    private final BlockingQueue<Call> calls = new LinkedBlockingQueue<>();
    private final HttpServer server;

    TicketServer() throws IOException {
        // Port 0 lets the system pick a free port; the real port is read back for the property
        // below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pelreno/api/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            calls.add(new Call(path, exchange.getRequestHeaders().getFirst("Authorization"), body));
            byte[] reply = replies.getOrDefault(path, "{}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        System.setProperty("bts.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** The next call to the path, skipping others (such as pings). */
    Call next(String path) throws InterruptedException {
        // Each poll waits up to 20 s; calls to other paths are taken off the queue and dropped,
        // and null is returned once nothing arrives within a wait.
        for (Call call; (call = calls.poll(20, TimeUnit.SECONDS)) != null; ) {
            if (call.path.equals(path)) {
                return call;
            }
        }
        return null;
    }

    @Override
    public void close() {
        server.stop(0);
        System.clearProperty("bts.server");
    }
}
