package unnamed;

/**
 * Converter for values without content: clears periods, sets intervals to the current instant
 * and reports a zero duration.
 */
public class NullConverter extends BaseConverter implements InstantConverter, PartialConverter, DurationConverter, PeriodConverter, IntervalConverter {
    public static final NullConverter INSTANCE = new NullConverter();

    @Override
    public void clearPeriod(WritablePeriod target, Object value, Chronology options) {
        target.setPeriod(null);
    }

    @Override
    public void applyInterval(WritableInterval target, Object value, Chronology options) {
        target.setChronology(options);
        long millis = TimeUtils.currentTimeMillis();
        target.setInterval(millis, millis);
    }

    @Override
    public Class<?> getValueType() {
        return null;
    }

    @Override
    public long getDuration(Object value) {
        return 0;
    }
}
