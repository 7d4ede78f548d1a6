package com.annexmetho.dehyd;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric, as the host would: the launcher activity, or the activity named by
 * -Dactivity with -Dextras (see README). Prints each window's view tree and writes a PNG of it.
 */
public final class AppStart {
    private AppStart() {}

    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartRun.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Robolectric leaves its main thread behind
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
