/*
 * Asks the PackageManager for an installed package's application icon and returns null, rather
 * than throwing, when no package by that name is installed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/** An installed app's icon. */
public final class IconLoader {
    private IconLoader() {}

    public static Drawable loadIcon(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
