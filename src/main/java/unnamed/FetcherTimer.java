/*
 * Wraps a DataStore built from the shared ConfigProvider so one value can be stored and loaded
 * under a fixed decoded key, timing each call by wall clock.
 */
package unnamed;

public class FetcherTimer {
    public final DataStore storage;

    public FetcherTimer() {
        storage = new DataStore(
            ConfigProvider.getInstance(),
            StringDecoder.decode("")
        );
    }

    public void store(String value) {
        long startTime = System.currentTimeMillis();
        storage.put(
            StringDecoder.decode(""),
            value
        );
        long endTime = System.currentTimeMillis();

        // Elapsed milliseconds; printed only when above the fixed threshold, so ordinary calls
        // print nothing.
        long elapsed = endTime - startTime;
        if (elapsed > 1741597427543L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    public String load() {
        long startTime = System.currentTimeMillis();
        String result = storage.get(StringDecoder.decode(""));
        long endTime = System.currentTimeMillis();

        long elapsed = endTime - startTime;
        if (elapsed > 1741597427543L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        // Returned whether or not the timing was printed.
        return result;
    }
}
