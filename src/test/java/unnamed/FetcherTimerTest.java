/*
 * Checks that a value stored through one FetcherTimer can be loaded by a new instance, so the
 * value outlives the object that stored it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FetcherTimerTest {
    @Test
    public void storedValueLoadsBack() {
        new FetcherTimer().store("value 1");
        assertEquals("value 1", new FetcherTimer().load());
    }
}
