/*
 * Queries PackageManager about one package or intent. The lookups that can miss catch
 * NameNotFoundException and return false, null or the empty string. getAppLabel builds on
 * getApplicationInfo, while canLaunch and hasActivityFor return false when nothing resolves.
 */
package com.ixtavio.cmn.an.sys.pkg;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** PackageManager queries. */
public final class PkgTool {
    private PkgTool() {}

    public static boolean isInstalled(Context context, String pkg) {
        try {
            // Flags 0 asks only for the base package info. An unknown package throws, and that is
            // turned into false.
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The package has a launcher activity. */
    public static boolean canLaunch(Context context, String pkg) {
        // A null launch intent means the package has no launcher entry.
        return context.getPackageManager().getLaunchIntentForPackage(pkg) != null;
    }

    public static ApplicationInfo getApplicationInfo(Context context, String pkg) {
        try {
            return context.getPackageManager().getApplicationInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppLabel(Context context, String pkg) {
        ApplicationInfo info = getApplicationInfo(context, pkg);
        // An unknown package gives the empty string; otherwise the label's CharSequence is
        // converted to text.
        return info == null ? "" : String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    public static String getVersionName(Context context, String pkg) {
        try {
            // An installed package may itself have a null versionName, which is returned as it is.
            return context.getPackageManager().getPackageInfo(pkg, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean hasActivityFor(Context context, Intent intent) {
        // Without flags, every matching activity counts, not only those accepting the default
        // category.
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
