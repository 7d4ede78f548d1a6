package unnamed;

/** An interval that can be set. */
public interface WritableInterval {
    void setChronology(Chronology chronology);

    void setInterval(long startMillis, long endMillis);
}
