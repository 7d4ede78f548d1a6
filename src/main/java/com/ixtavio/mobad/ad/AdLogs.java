package com.ixtavio.mobad.ad;

/** The SDK's log sinks. */
public final class AdLogs {
    private AdLogs() {}

    /** A sink the SDK writes its log lines to. */
    public interface Sink {
        void logNumber(long number);

        void logBlank();

        void logCodeMessage(int code, String message);

        void logText(String text);

        void logObjects(Object... objects);

        void logDivider();
    }
}
