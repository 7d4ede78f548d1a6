package com.lanbefen.weather.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * Stand-in for the maker's weather server (not to be had): serves on loopback the files it is given at
 * its start, by path: "page/<adCode>" a city's page data (WPageDataBean JSON), "<adCode>" the city's
 * broadcast text, "video/<file>" background videos (MP4), "lottie/<type>.json" background animations,
 * "bg/<type>.png" background images. Query strings are ignored. Any other path is a 404.
 * Run: java -cp <classes> com.lanbefen.weather.server.WeatherServer DIR [PORT] (serves the files under DIR).
 */
public final class WeatherServer {
    private final HttpServer server;
    private final Map<String, byte[]> files;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private WeatherServer(Map<String, byte[]> files, int port) throws IOException {
        this.files = files;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Serves the given files (path without the leading slash to content) on a free loopback port. */
    public static WeatherServer start(Map<String, byte[]> files) throws IOException {
        return new WeatherServer(new HashMap<>(files), 0);
    }

    /** Serves the files under a folder. */
    public static WeatherServer start(File dir, int port) throws IOException {
        Map<String, byte[]> files = new HashMap<>();
        read(dir, "", files);
        return new WeatherServer(files, port);
    }

    public static Map<String, byte[]> texts(String... pathsAndTexts) {
        Map<String, byte[]> files = new HashMap<>();
        for (int i = 0; i + 1 < pathsAndTexts.length; i += 2) {
            files.put(pathsAndTexts[i], pathsAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
        }
        return files;
    }

    private static void read(File dir, String prefix, Map<String, byte[]> files) throws IOException {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                read(child, prefix + child.getName() + "/", files);
            } else {
                files.put(prefix + child.getName(), Files.readAllBytes(child.toPath()));
            }
        }
    }

    /** The server's base URL, ending in a slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The paths asked for so far. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        byte[] body = files.get(path.startsWith("/") ? path.substring(1) : path);
        if (body == null) {
            body = "not found".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, body.length);
        } else {
            String type = path.endsWith(".mp4") ? "video/mp4" : path.endsWith(".png") ? "image/png"
                    : path.endsWith(".json") || path.contains("/page/") ? "application/json" : "text/plain; charset=utf-8";
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        WeatherServer server = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(server.url());
    }
}
