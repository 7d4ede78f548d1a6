package com.ixtavio.mobad.service.report;

import org.json.JSONObject;

/** A custom statistics event: fields added to the reporter's base JSON, then sent through it. */
public class ReportRequest {
    public static class Builder {
        private final EventReporter reporter;
        private final JSONObject json;

        public Builder(EventReporter reporter, JSONObject json) {
            this.reporter = reporter;
            this.json = json != null ? json : new JSONObject();
        }

        public Builder put(String key, Object value) {
            try {
                json.put(key, value);
            } catch (Exception ignored) {
            }
            return this;
        }

        public void send() {
            reporter.dispatchJson(json);
        }
    }
}
