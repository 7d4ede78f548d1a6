package com.ixtavio.mobad.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.StringDecoder;

/**
 * Stand-in for the ad network's material and archive file servers (CDN), on loopback: serves the files it is given,
 * whole (200) or by Range (206, the end clamped to the last byte), and records each request as "path range".
 * It announces range support under the header name the SDK reads (the hidden name, as StringDecoder hands it back).
 */
public class MaterialServer {
    private final HttpServer server;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** Responses still being sent (a client that leaves a response open keeps its count up). */
    public final AtomicInteger open = new AtomicInteger();

    public MaterialServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        server.start();
    }

    /** Serves {@code data} at {@code path}; returns its URL. */
    public String put(String path, byte[] data) {
        files.put(path, data);
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String range = ex.getRequestHeaders().getFirst("Range");
        requests.add(path + " " + range);
        open.incrementAndGet();
        byte[] data = files.get(path);
        try (OutputStream out = ex.getResponseBody()) {
            if (data == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            ex.getResponseHeaders().add(StringDecoder.decode(""), "bytes");
            int from = 0;
            int to = data.length - 1;
            if (range != null && range.startsWith("bytes=")) {
                String[] fromTo = range.substring(6).split("-");
                from = Integer.parseInt(fromTo[0]);
                to = Math.min(to, Integer.parseInt(fromTo[1]));
                ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
                ex.sendResponseHeaders(206, to - from + 1);
            } else {
                ex.sendResponseHeaders(200, data.length);
            }
            out.write(data, from, to - from + 1);
        } catch (IOException e) {
            // the client closed the connection before reading the body
        } finally {
            open.decrementAndGet();
        }
    }
}
