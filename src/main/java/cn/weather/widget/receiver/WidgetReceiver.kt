/*
 * Tracks the app's widget refresh broadcast. register builds one receiver for the refresh action
 * on the Application and keeps it in registered. Each delivery is logged and stamps lastRefresh
 * with the wall-clock time in milliseconds.
 */
package cn.weather.widget.receiver

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import unnamed.Logger

/** Receives the weather widgets' refresh broadcast; registered by the app at start. */
class WidgetReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Logger.log(TAG, "widget refresh: " + intent.action)
        lastRefresh = System.currentTimeMillis()
    }

    companion object {
        const val TAG = "WidgetReceiver"
        const val ACTION_REFRESH = "cn.weather.widget.action.REFRESH"

        @JvmStatic
        var registered: WidgetReceiver? = null
            private set

        @JvmStatic
        var lastRefresh = 0L
            private set

        @JvmStatic
        fun register(application: Application) {
            // Guards against double registration, so the second and later calls do nothing.
            if (registered != null) return
            val receiver = WidgetReceiver()
            val filter = IntentFilter(ACTION_REFRESH)
            // From API 33 the export flag is passed, so only broadcasts sent by this app reach the
            // receiver.
            if (Build.VERSION.SDK_INT >= 33) {
                application.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                application.registerReceiver(receiver, filter)
            }
            registered = receiver
        }
    }
}
