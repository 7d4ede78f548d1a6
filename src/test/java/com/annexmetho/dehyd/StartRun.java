/*
 * Walks through the app one screen at a time, the way a user launching it would see it. start()
 * sets up the weather data and place, then builds the first Intent from system properties. For up
 * to eight steps it creates that intent's activity, lets the main looper run for the wait time,
 * prints the decor view tree and saves a PNG of it. It then follows whichever activity that step
 * started. The run ends when a step starts no activity, or after step eight.
 */
package com.annexmetho.dehyd;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import com.lanbefen.weather.WeatherHost;
import com.lanbefen.weather.server.WeatherServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The run behind {@link AppStart}: not a test (surefire does not pick it up). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    @Test
    public void start() throws Exception {
        WeatherHost.shipHiddenLottieAssets();
        // Runs before the first activity is created, so that activity already sees the chosen
        // server and place.
        pointAtWeatherServer();
        Intent intent = firstIntent();
        // PNGs land here, named by step number and simple class name, so a second screen of class
        // X is written as 2-X.png.
        File out = new File(System.getProperty("out", "target/start"));
        out.mkdirs();
        // How long each screen's main looper is idled, in ms. It must cover any delayed
        // navigation, such as a splash timer, or that screen records no next intent and the walk
        // stops there.
        long waitMillis = Long.parseLong(System.getProperty("wait", "3000"));
        // The cap of eight steps also ends the run when two activities keep starting each other.
        for (int step = 1; intent != null && step <= 8; step++) {
            // The class is loaded by the name in the intent's component, so the intent has to be
            // explicit.
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper(waitMillis, java.util.concurrent.TimeUnit.MILLISECONDS);
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + step + ": " + type.getName());
            print(root, 0);
            File png = new File(out, step + "-" + type.getSimpleName() + ".png");
            write(root, png);
            System.out.println("png: " + png.getPath());
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
            // Activities started through the application context are recorded on the application's
            // shadow rather than the activity's, hence the second lookup.
            if (intent == null) {
                intent = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                        .getNextStartedActivity();
            }
        }
    }

    /**
     * -DweatherData=DIR starts the weather server stand-in on the files under DIR and points the app's
     * AppConfig at it; -Dlocation=LAT,LON,ADCODE,PROVINCE,CITY,DISTRICT,STREET,POI is the device's place.
     */
    private static void pointAtWeatherServer() throws IOException {
        // An empty property, the default, leaves the app's configuration as it is.
        String data = System.getProperty("weatherData", "");
        if (!data.isEmpty()) {
            WeatherServer server = WeatherServer.start(new File(data), 0);
            System.out.println("weather server: " + server.url());
            WeatherHost.useServer(server);
        }
        String place = System.getProperty("location", "");
        if (!place.isEmpty()) {
            WeatherHost.setPlace(place);
        }
    }

    /**
     * Without -Dactivity the package manager's launch intent is used, as a home-screen tap would
     * use it. With it, the intent is explicit: the given class name inside the app's own package.
     */
    private static Intent firstIntent() throws PackageManager.NameNotFoundException {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            intent = new Intent().setComponent(new ComponentName(app, name));
        }
        // Extras are comma-separated key=value pairs: an i: prefix gives an int, b: a boolean, and
        // s: or no prefix a string. So count=i:3,night=b:true,name=home gives the int 3, the
        // boolean true and the string home. A string value cannot contain a comma.
        String extras = System.getProperty("extras", "");
        for (String extra : extras.split(",")) {
            // Splitting the empty default yields one empty element, which is skipped here.
            if (extra.isEmpty()) continue;
            // The limit of 2 keeps any further '=' in the value, so a=s:x=y gives key a and string
            // x=y. A pair with no '=' has only kv[0], and reading kv[1] throws.
            String[] kv = extra.split("=", 2);
            String value = kv[1];
            if (value.startsWith("i:")) {
                intent.putExtra(kv[0], Integer.parseInt(value.substring(2)));
            } else if (value.startsWith("b:")) {
                // parseBoolean gives true only for "true" in any case; any other text becomes
                // false.
                intent.putExtra(kv[0], Boolean.parseBoolean(value.substring(2)));
            } else {
                intent.putExtra(kv[0], value.startsWith("s:") ? value.substring(2) : value);
            }
        }
        return intent;
    }

    /**
     * Prints one line per view, indented two spaces per depth level, then recurses into a
     * ViewGroup's children in order. A line looks like: TextView #title [0,48 360x56] "Hello".
     */
    private static void print(View view, int depth) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) line.append("  ");
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName throws for ids that have no resource entry, such as ones
            // generated at runtime, so the raw number is printed instead.
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #").append(view.getId());
            }
        }
        // Left and top are relative to the parent view, not to the screen.
        line.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " gone" : " invisible");
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            android.graphics.drawable.Drawable image = ((ImageView) view).getDrawable();
            line.append(" image ").append(image.getIntrinsicWidth()).append('x').append(image.getIntrinsicHeight());
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }

    /**
     * A root that was never laid out has zero width or height, which createBitmap rejects, so no
     * PNG is written; start() still prints the path.
     */
    private static void write(View root, File png) throws IOException {
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The class-level NATIVE graphics mode is what makes this draw rasterize real pixels into
        // the bitmap.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
