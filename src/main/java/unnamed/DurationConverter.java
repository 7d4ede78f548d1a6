package unnamed;

/** A converter of objects to durations. */
public interface DurationConverter {
    /** The duration in milliseconds the value stands for. */
    long getDuration(Object value);
}
