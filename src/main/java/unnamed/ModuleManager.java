/*
 * Returns the app's module services from one shared instance: a notification service made once
 * with the manager, and no step service.
 */
package unnamed;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/** Looks up the services of the app's modules. */
public final class ModuleManager {
    private static final ModuleManager INSTANCE = new ModuleManager();

    private final NotificationService notificationService = new NotificationService();

    private ModuleManager() {}

    public static ModuleManager getInstance() {
        return INSTANCE;
    }

    public NotificationService getNotificationService() {
        return notificationService;
    }

    /** No step-counting module is part of this app. */
    public StepService getStepService() {
        // Always null, so any caller must check for null before using a step service.
        return null;
    }

    /** The notification module: makes the app's notification channel. */
    public static class NotificationService {
        /**
         * Notifications posted on Android O and later must name this channel id to show.
         */
        public static final String CHANNEL_ID = "app_notify";

        public void onCreate(Application application) {
            // Notification channels exist only from API 26. Creating a channel again with an
            // existing id does not add a second one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager manager =
                        (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        AppDefaults.appName, NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
    }

    /** The step-counting module's service. */
    public interface StepService {
        void start(Application application);
    }
}
