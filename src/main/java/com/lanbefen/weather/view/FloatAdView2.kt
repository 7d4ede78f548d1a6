package com.lanbefen.weather.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.lanbefen.weather.R

/** The floating ad icon of the realtime card (a stand-in: no ad network; it shows a placeholder ad icon). */
class FloatAdView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    var loaded = false
        private set

    fun loadAd(activity: AppCompatActivity, callback: () -> Unit) {
        if (activity.isFinishing) return
        scaleType = ImageView.ScaleType.FIT_CENTER
        setImageResource(R.drawable.float_ad_placeholder)
        loaded = true
        callback()
    }
}
