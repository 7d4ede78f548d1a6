/*
 * Serves the bytes of one file read at construction from an ephemeral loopback port, returning a
 * 206 slice for a matching `bytes=a-b` Range header and the whole file with 200 otherwise, while
 * recording every Range header received.
 */
package com.xmiles.update.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the maker's update server (not to be had): on loopback it serves the one APK file it is given at
 * {@code /update.apk}, whole (200, with {@code Accept-Ranges: bytes}) or a {@code Range: bytes=a-b} slice (206).
 * It keeps the Range headers it was asked for.
 */
public final class UpdateServer {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    private final byte[] file;
    private final HttpServer server;
    private final List<String> ranges = new CopyOnWriteArrayList<>();

    public UpdateServer(java.io.File apk) throws IOException {
        file = Files.readAllBytes(apk.toPath());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/update.apk", this::serve);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/update.apk";
    }

    public List<String> requestedRanges() {
        return ranges;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = 0;
        int to = file.length - 1;
        int status = 200;
        if (range != null) {
            ranges.add(range);
            Matcher m = RANGE.matcher(range);
            if (m.matches()) {
                from = Integer.parseInt(m.group(1));
                if (!m.group(2).isEmpty()) {
                    to = Math.min(to, Integer.parseInt(m.group(2)));
                }
                status = 206;
                exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
            }
        }
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        exchange.sendResponseHeaders(status, Math.max(0, to - from + 1));
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(file, from, Math.max(0, to - from + 1));
        }
    }
}
