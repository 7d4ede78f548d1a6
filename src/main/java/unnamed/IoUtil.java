/*
 * Closes a Closeable, ignoring null and swallowing any IOException, so cleanup code needs no try
 * block.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** Quiet closing of streams and files. */
public final class IoUtil {
    private IoUtil() {}

    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
