package unnamed;

/** A converter of objects to periods. */
public interface PeriodConverter {
    /** Sets the target period from the value. */
    void clearPeriod(WritablePeriod target, Object value, Chronology options);
}
