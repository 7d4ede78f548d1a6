package unnamed;

/** A converter of objects to intervals. */
public interface IntervalConverter {
    /** Sets the target interval from the value. */
    void applyInterval(WritableInterval target, Object value, Chronology options);
}
