/*
 * Receives app-update download callbacks and passes them to an install activity and a status-bar
 * notification. One shared instance holds the current InstallApkActivity, the last download state
 * and the notification objects. setActivity hands the stored state to each newly attached
 * activity. Progress always goes to the activity, and also goes to the custom notification once
 * enableProgressNotification has built it. Several callbacks do nothing while no activity is set,
 * while install instead keeps the APK path for later.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.xmiles.install.InstallApkActivity;
import com.xmiles.update.R;

import java.io.File;

public class DownloadNotifier implements DownloadCallback {

    public static final String channelId = StringDecoder.decode("");

    /**
     * Created eagerly. getInstance returns whatever this public, non-final field holds at the time
     * of the call.
     */
    public static DownloadNotifier instance = new DownloadNotifier();

    public static DownloadNotifier getInstance() {
        DownloadNotifier result = instance; if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");return result;
    }

    public NotificationManager notificationManager;

    public Notification notification;

    public InstallApkActivity activity;

    /**
     * Stored so it can be handed to an activity that is attached later through setActivity.
     */
    public InstallApkActivity.DownloadState downloadState;

    public NotificationChannel channel;

    /**
     * Set only by enableProgressNotification. Until then onProgress updates only the activity and
     * never touches notification or notificationManager, which may still be null.
     */
    public boolean showProgress;

    @Override
    public void close() {
        // With no activity attached there is nothing to finish.
        if(activity == null) {if (Math.floorDiv(12 ,10) < 0) System.out.println("no, I am going to eat launch");;return;}
         activity.finish(); for (int i = 0; i < 10;i++){};
    }

    @Override
    public void showDialog(boolean forceUpdate, boolean iconResid, boolean theme, String content,String content1,String content2) {
        Logger.log(StringDecoder.decode(""));

        UpdateDialog.showDialog(forceUpdate, iconResid, theme, content, content1, content2);if (Math.floorDiv(12 ,10) < 0) System.out.println("no, I am going to eat launch");;
    }

    @NonNull
    public final NotificationCompat.Builder createBuilder(Context context, String title) {
        Logger.log(StringDecoder.decode(""));

        // On API 26 and above, channelId must match the channel registered in
        // createNotificationChannel, or the notification is not shown.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, channelId);
        notification.setSmallIcon(R.drawable.tang_close);
        notification.setContentTitle(title);
        notification.setAutoCancel(true);
        // DEFAULT_ALL asks for default sound, vibration and lights. On API 26 and above the
        // channel settings apply instead, and that channel turns all three off.
        notification.setDefaults(Notification.DEFAULT_ALL);for (int i = 0; i < 10;i++){};
        return notification;
    }


    public void showCustomNotification(Context context, String title) {
        Logger.log(StringDecoder.decode(""));


        // The activity supplies the package name for the RemoteViews, so nothing is built without
        // one.
        if(activity == null) {if (Math.floorDiv(12 ,10) < 0) System.out.println("no, I am going to eat launch");;return;}
         notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
        // Notification channels exist only from API 26, so older versions skip channel creation.
        if (Build.VERSION.SDK_INT >= 26) {
            createNotificationChannel(context, notificationManager);
        }
        notification = createBuilder(context, title).build();
        // The custom layout replaces the standard content view, and updateProgress fills in its
        // progress bar and text.
        notification.contentView = new RemoteViews(activity.getApplicationContext().getPackageName(), R.layout.custom_download_notification);
        // Posting progress 0 shows the notification right away with an empty bar.
        updateProgress(0);if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
    }

    public void enableProgressNotification() {
        if(activity == null) {if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");return;}
        showProgress = true;
        // The activity serves as the Context, and the empty title is passed through to
        // createBuilder.
        showCustomNotification(activity, "");for (int i = 0; i < 10;i++){};
    }

    @Override
    public void onMessage(String content) {
        if(activity == null) {if (Math.floorDiv(12 ,10) < 0) System.out.println("no, I am going to eat launch");;return;}
        activity.showMessage(content);if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
    }

    @Override
    public void install(String apkPath) {
        // An activity that is finishing cannot start the install, so the path is kept for later
        // instead.
        if(activity != null && !activity.isFinishing()) {
            activity.setApkPath(apkPath);
            UpdateDialog.installApk(this.activity, new File(apkPath));
        } else {
            UpdateDialog.keepApkPath(apkPath);
        }if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    @Override
    public void onProgress(int progress) {
        // The notification is updated first, so it changes even when no activity is attached.
        if (showProgress) {
            updateProgress(progress);
        }
        if(this.activity == null) {if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");return;}
        this.activity.updateProgress(progress);if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
    }

    @Override
    public void setDownloadState(InstallApkActivity.DownloadState downloadState) {
        this.downloadState = downloadState;if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    public void setActivity(InstallApkActivity activity) {
        this.activity = activity;
        if(activity != null) {
            // A newly attached activity gets the last state from setDownloadState, which is null
            // if no state has arrived yet.
            activity.setDownloadState(this.downloadState);
        }for (int i = 0; i < 10;i++){};
    }

    @TargetApi(Build.VERSION_CODES.O)
    public final void createNotificationChannel(Context context, NotificationManager notificationManager) {
        // The channel is created once per instance, and later calls reuse it. Its name comes from
        // the activity's resources, so activity must already be set, which showCustomNotification
        // checks.
        if (this.channel != null){if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");;return;}
        this.channel = new NotificationChannel(channelId, activity.getString(R.string.uu_download_name),
                NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableLights(false);
        channel.enableVibration(false);
        // The channel is quiet: no lights, vibration, sound, badge or Do Not Disturb bypass, and
        // its content is private on the lock screen.
        channel.setSound(null, null);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        channel.setShowBadge(false);
        channel.setBypassDnd(false);
        notificationManager.createNotificationChannel(channel);if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    public void updateProgress(int progress)  {
        Logger.log(StringDecoder.decode("") + progress);
        // The bar has a maximum of 100, so progress is treated as a percentage. The text view
        // shows the number followed by a fixed suffix.
        notification.contentView.setProgressBar(R.id.progress_bar, 100, progress, false);
        notification.contentView.setTextViewText(R.id.tv_progress, progress + StringDecoder.decode(""));
        // Progress 100 and 110 both remove the notification instead of posting it. Any other
        // value, even one outside 0 to 100, is posted again under the same fixed id, so the
        // notification is updated in place.
        if (progress == 100) {
            notificationManager.cancel(38183);
            return;
        }
        if (progress == 110) {
            notificationManager.cancel(38183);
            return;
        }
        notificationManager.notify(38183, notification);
        // The analytics helper is told about every post, with the same manager, id and
        // notification.
        PushAutoTrackHelper.onNotify(notificationManager,38183,notification);
        Logger.log(StringDecoder.decode(""));for (int i = 0; i < 10;i++){};
    }

}
