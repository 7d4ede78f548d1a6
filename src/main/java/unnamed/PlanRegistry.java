package unnamed;

/** The voice plan that is playing. */
public final class PlanRegistry {
    private static Object plan;

    private PlanRegistry() {}

    public static void setPlan(Object value) {
        plan = value;
    }

    public static Object getPlan() {
        return plan;
    }
}
