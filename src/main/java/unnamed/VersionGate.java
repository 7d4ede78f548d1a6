package unnamed;

import android.os.Build;

/** The device's SDK level. */
public final class VersionGate {
    public static final Sdk sdk = new Sdk();

    private VersionGate() {}

    public static final class Sdk {
        public int getSdkInt() {
            return Build.VERSION.SDK_INT;
        }
    }
}
