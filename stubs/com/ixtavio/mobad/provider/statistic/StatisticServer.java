package com.ixtavio.mobad.provider.statistic;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the maker's statistics endpoint, on loopback: records each upload as "path body" and answers 200.
 */
public final class StatisticServer {
    private static StatisticServer shared;
    private final HttpServer server;
    public final List<String> received = new CopyOnWriteArrayList<>();

    private StatisticServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] body = ex.getRequestBody().readAllBytes();
            received.add(ex.getRequestURI().getPath() + " " + new String(body, StandardCharsets.UTF_8));
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        server.start();
    }

    public static synchronized StatisticServer shared() throws IOException {
        if (shared == null) {
            shared = new StatisticServer();
        }
        return shared;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }
}
