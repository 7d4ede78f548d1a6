package unnamed;

import org.joda.time.ReadablePeriod;

/** A period that can be set; null clears it. */
public interface WritablePeriod {
    void setPeriod(ReadablePeriod period);
}
