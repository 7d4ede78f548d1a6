/*
 * A guide screen shown as its own activity: it lays out the dialog view, darkens the status bar
 * and records an analytics event on open. Its close button navigates back, records a second event,
 * notifies the shared listener, finishes the activity and reports the click to the Sensors
 * auto-track helper.
 */
package com.lanbefen.weather.dialogfragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.lanbefen.weather.R
import unnamed.ActivityNavigator
import unnamed.AnalyticsTracker
import unnamed.StringDecoder
import unnamed.WindowHelper

class LocationGuideDialog : AppCompatActivity() {
    /**
     * Null until onCreate assigns it from the layout.
     */
    var closeButton: ImageView? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_location_guide_dialog)
        WindowHelper.setDarkStatusBar(this, true)
        AnalyticsTracker.track(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        closeButton = findViewById(R.id.iv_Close)

        closeButton?.setOnClickListener { view ->
            ActivityNavigator.navigateBack(this, StringDecoder.decode(""))
            AnalyticsTracker.track(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )

            // Runs before finish(), so the callback fires while this activity is still alive.
            closeListener?.onClose()
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

    }


    interface OnCloseListener {
        fun onClose()
    }


    companion object {
        /**
         * Lives in the companion, so every instance shares one listener; null means no callback.
         */
        var closeListener: OnCloseListener? = null


    }
}
