/*
 * Robolectric test of the DownloadNotifier singleton while an InstallApkActivity is on screen. A
 * progress update must reach both the activity's text view and a progress notification, and that
 * notification is removed at 100. Install must hand the APK path to the activity, which then
 * starts a view intent for a package archive. The second test checks that a path given while no
 * activity is alive is kept for the next activity that is created.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xmiles.install.InstallApkActivity;
import com.xmiles.update.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DownloadNotifierTest {

    @Test
    public void progressReachesScreenAndNotificationAndApkIsHandedToInstaller() throws Exception {
        InstallApkActivity activity = Robolectric.buildActivity(InstallApkActivity.class).setup().get();
        DownloadNotifier notifier = DownloadNotifier.getInstance();

        // The notification service's name is a hidden value (DownloadNotifier:73); here the device answers it:
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowContextImpl base = Shadow.extract(activity.getBaseContext());
        base.setSystemService(StringDecoder.decode(""), manager);
        // Notifications are enabled before the first progress update because the test then looks
        // for the 40% update as a posted notification.
        notifier.enableProgressNotification();
        notifier.onProgress(40);

        assertEquals("40%", ((TextView) activity.findViewById(R.id.tv_progress)).getText().toString());
        Notification shown = shadowOf(manager).getNotification(38183);
        FrameLayout parent = new FrameLayout(activity);
        // The notification's content is a RemoteViews. Applying it inflates real views, so the
        // ProgressBar's value can be read back.
        android.view.View view = shown.contentView.apply(activity, parent);
        assertEquals(40, ((ProgressBar) view.findViewById(R.id.progress_bar)).getProgress());
        // One channel is expected, because notifications on Android O and later must belong to a
        // channel.
        assertEquals(1, manager.getNotificationChannels().size());
        notifier.onProgress(100);
        // At 100 the progress notification is expected to be cancelled, not just updated.
        assertNull(shadowOf(manager).getNotification(38183));

        File apk = new File(activity.getFilesDir(), "update.apk");
        // The file has to exist because the intent must carry a content URI for it rather than a
        // plain file path, as the scheme check below expects.
        apk.createNewFile();
        notifier.install(apk.getPath());
        assertEquals(apk.getPath(), activity.getApkPath());
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
    }

    @Test
    public void installWithoutLiveScreenKeepsThePathForTheNextOne() {
        InstallApkActivity activity = Robolectric.buildActivity(InstallApkActivity.class).setup().get();
        // Finishing the first activity leaves no live screen when install is called.
        activity.finish();
        DownloadNotifier.getInstance().install("/data/update.apk");

        InstallApkActivity next = Robolectric.buildActivity(InstallApkActivity.class).setup().get();
        assertEquals("/data/update.apk", next.getApkPath());
    }
}
