/*
 * Holds one immutable timeout in milliseconds, built through TimeoutBuilder, which starts at 30000
 * and only accepts values inside its allowed range.
 */
package com.ixtavio.mobad.ad.report;

import unnamed.StringDecoder;

/**
 * 超时信息
 */
public class TimeoutConfig {
    /*超时时间（毫秒）*/
    public final long timeoutMs;

    public TimeoutConfig(TimeoutBuilder builder) {
        this.timeoutMs = TimeoutBuilder.getTimeout(builder);
    }

    public static class TimeoutBuilder {

        private long timeoutMs = 30000L;

        /* 超出 500~30000 范围的值会被忽略 */
        public TimeoutBuilder setTimeout(long timeoutMs) {
            // Both bounds are inclusive: setTimeout(500) is stored, while 499 or 30001 leave the
            // previous value. So after setTimeout(800) and then setTimeout(40000), the result is
            // 800.
            if (timeoutMs >= 500L && timeoutMs <= 30000L) {
                this.timeoutMs = timeoutMs;
            }
            return this;
        }

        public static long getTimeout(TimeoutBuilder builder) {
            return builder.timeoutMs;
        }

        public TimeoutConfig build() {
            return new TimeoutConfig(this);
        }
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + timeoutMs + "";
    }
}
