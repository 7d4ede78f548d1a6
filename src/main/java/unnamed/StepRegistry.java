package unnamed;

/** Records the steps of a function's flow (entry source, step, value) as analytics events. */
public final class StepRegistry {
    private StepRegistry() {}

    public static void record(String source, String step, String value) {
        AnalyticsTracker.track(source, step, value);
    }
}
