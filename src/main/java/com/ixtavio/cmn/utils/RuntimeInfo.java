/*
 * Builds a JSON object with the current wall-clock time in milliseconds and the JVM's maximum and
 * free heap in bytes; if a put fails, the object keeps whatever was already added.
 */
package com.ixtavio.cmn.utils;

import org.json.JSONObject;

/** The running process's state for statistics: time and memory. */
public final class RuntimeInfo {
    private RuntimeInfo() {}

    public static JSONObject get() {
        JSONObject json = new JSONObject();
        try {
            Runtime rt = Runtime.getRuntime();
            json.put("time", System.currentTimeMillis());
            json.put("maxMemory", rt.maxMemory());
            json.put("freeMemory", rt.freeMemory());
        } catch (Exception ignored) {
        }
        return json;
    }
}
