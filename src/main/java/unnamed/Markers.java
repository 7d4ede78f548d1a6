package unnamed;

/** Markers of a job's completion. */
public final class Markers {
    private Markers() {}

    /** The job's completion waits for its children. */
    public static final Object COMPLETING_WAITING_CHILDREN = new Object() {
        @Override
        public String toString() {
            return "COMPLETING_WAITING_CHILDREN";
        }
    };
}
