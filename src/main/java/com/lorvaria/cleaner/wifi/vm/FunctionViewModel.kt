/*
 * Holds the state for a function screen that shows a timed progress counter and one promotional
 * guide card at a time. Guide types wait in a process-wide list in the companion object, and
 * selectGuide builds a card for whichever type is first. It then starts a five-second countdown
 * and publishes the card. When the card is reported, either by the screen or by the countdown
 * expiring, reportGuideShown sends tracking events and removes that type from the list, so the
 * next selectGuide shows the following type.
 */
package com.lorvaria.cleaner.wifi.vm

import android.app.Activity
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.wifi.type.FunctionGuideItemType
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.EventTracker
import unnamed.Reporter
import unnamed.StringDecoder

class FunctionViewModel : ViewModel() {

    private val guideItemLiveData = MutableLiveData<GuideItem>()
    val guideItemData: LiveData<GuideItem> = guideItemLiveData

    private val progressLiveData = MutableLiveData<Int>()
    val progress: LiveData<Int> = progressLiveData

    private var progressJob: Job? = null
    private var guideJob: Job? = null

    override fun onCleared() {
        super.onCleared()
        progressJob?.cancel()
        guideJob?.cancel()
    }

    /**
     * Counts from 1 to 100, waiting 100 ms before posting each value, so 100 is reached after
     * about ten seconds. Each call launches its own counter in viewModelScope, so the counter
     * stops when the ViewModel is cleared.
     */
    fun startProgress() {
        viewModelScope.launch(Dispatchers.Main) {
            var progress = 0
            while (progress < 100) {
                progress++
                delay(100L)
                progressLiveData.postValue(progress)
            }
        }
    }

    /**
     * On an empty list it returns before building a card, starting a countdown or posting
     * anything. Otherwise it always uses index 0 and does not remove it; removal happens only in
     * reportGuideShown.
     */
    fun selectGuide(activity: Activity, isGuide: Boolean, event: String) {
        if (guideItems.isEmpty()) {
            return
        }

        val highlightColor = Color.parseColor(StringDecoder.decode(""))
        var guideItem: GuideItem
        // 显示位于首位的引导项
        when (guideItems[0]) {
            FunctionGuideItemType.TYPE_WIFI_SAFE -> {
                val type = FunctionGuideItemType.TYPE_WIFI_SAFE
                // The span starts at title.length minus highlight.length after the append, so it
                // covers exactly the highlighted text. For example, a 6-character prefix and a
                // 3-character highlight give a length of 9 and the span [6, 9).
                val title = SpannableStringBuilder()
                title.append(StringDecoder.decode(""))
                val highlight = StringDecoder.decode("")
                title.append(highlight)
                title.setSpan(
                    ForegroundColorSpan(highlightColor),
                    title.length - highlight.length,
                    title.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                val tip = StringDecoder.decode("")
                val btnText = StringDecoder.decode("")
                val icon = R.drawable.wifi_icon_guide_wifi_safe
                guideItem = GuideItem(type, title, tip, btnText, icon)
            }
            FunctionGuideItemType.TYPE_SIGNAL_OPT -> {
                val type = FunctionGuideItemType.TYPE_SIGNAL_OPT

                val title = SpannableStringBuilder()
                title.append(StringDecoder.decode(""))
                val highlight = StringDecoder.decode("")
                title.append(highlight)
                title.setSpan(
                    ForegroundColorSpan(highlightColor),
                    title.length - highlight.length,
                    title.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps this appended suffix from inheriting the
                // highlight color.
                title.append(StringDecoder.decode(""))

                val tip = StringDecoder.decode("")
                val btnText = StringDecoder.decode("")
                val icon = R.drawable.wifi_icon_guide_signal_opt
                guideItem = GuideItem(type, title, tip, btnText, icon)
            }
            FunctionGuideItemType.TYPE_WIFI_DEFEND -> {
                val type = FunctionGuideItemType.TYPE_WIFI_DEFEND

                val title = SpannableStringBuilder()
                title.append(StringDecoder.decode(""))
                val highlight = StringDecoder.decode("")
                title.append(highlight)
                title.setSpan(
                    ForegroundColorSpan(highlightColor),
                    title.length - highlight.length,
                    title.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val tip = StringDecoder.decode("")
                val btnText = StringDecoder.decode("")
                val icon = R.drawable.wifi_icon_guide_wifi_defend
                guideItem = GuideItem(type, title, tip, btnText, icon)
            }
            FunctionGuideItemType.TYPE_TRAFFIC_SAFE -> {
                val type = FunctionGuideItemType.TYPE_TRAFFIC_SAFE

                val title = SpannableStringBuilder()
                title.append(StringDecoder.decode(""))
                // nextInt(1024) yields 0 to 1023, and its digits become part of the highlighted
                // text, so the colored range grows with the number.
                val highlight = StringDecoder.decode("") + Random().nextInt(1024) + ""
                title.append(highlight)
                title.setSpan(
                    ForegroundColorSpan(highlightColor),
                    title.length - highlight.length,
                    title.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                title.append(StringDecoder.decode(""))

                val tip = StringDecoder.decode("")
                val btnText = StringDecoder.decode("")
                val icon = R.drawable.wifi_icon_guide_traffic_safe
                guideItem = GuideItem(type, title, tip, btnText, icon)
            }
        }

        // The countdown starts before the card is posted and runs independently of whether the
        // screen ever displays it.
        startGuideCountDown(activity, guideItem, isGuide, event)
        guideItemLiveData.postValue(guideItem)
    }

    /**
     * The title and a space come first, and then only the percentage is colored. For example, a
     * title of "Scan" with progress 42 gives "Scan 42%", with the span over [5, 8).
     */
    fun buildProgressText(title: String, progress: Int): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append("${title} ")
        val progressText = progress.toString() + "%"
        spannableStringBuilder.append(progressText)
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(""))),
            spannableStringBuilder.length - progressText.length,
            spannableStringBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }

    /**
     * This flag is set only in reportGuideShown and is never reset. After the first report, every
     * later countdown on this instance does nothing.
     */
    @Volatile
    private var guideShowing = false
    fun startGuideCountDown(
        activity: Activity,
        guideItem: GuideItem,
        isGuide: Boolean,
        event: String
    ) {
        // The countdown runs in viewModelScope, so clearing the ViewModel within the five seconds
        // cancels it, and then neither finish nor the report happens.
        viewModelScope.launch {
            delay(5000L)
            if (!guideShowing) {
                // The activity is finished only if it is still alive. The report below is sent
                // even when the activity is already gone.
                if (!activity.isDestroyed && !activity.isFinishing) {
                    activity.finish()
                }
                reportGuideShown(guideItem, isGuide, event)
            }
        }
    }

    /**
     * The flag is set before anything else, so a countdown that is still pending will not report
     * the same card again.
     */
    fun reportGuideShown(
        guideItem: GuideItem,
        isGuide: Boolean,
        event: String
    ) {
        guideShowing = true
        // Removing the type here advances the shared list. Removing a type that is already gone
        // leaves the list unchanged.
        removeGuideItem(guideItem.type)
        when (guideItem.type) {
            // Each type sends one EventTracker event with its own integer argument and one
            // Reporter event carrying a pair whose value is true.
            FunctionGuideItemType.TYPE_WIFI_SAFE -> {
                EventTracker.track(
                    StringDecoder.decode(""),
                    1
                )

                Reporter.track(StringDecoder.decode(""), Pair(StringDecoder.decode(""), true))
            }
            FunctionGuideItemType.TYPE_SIGNAL_OPT -> {
                EventTracker.track(
                    StringDecoder.decode(""),
                    2
                )
                Reporter.track(StringDecoder.decode(""), Pair(StringDecoder.decode(""), true))

            }
            FunctionGuideItemType.TYPE_WIFI_DEFEND -> {
                EventTracker.track(
                    StringDecoder.decode(""),
                    0
                )
                Reporter.track(StringDecoder.decode(""), Pair(StringDecoder.decode(""), true))

            }
            FunctionGuideItemType.TYPE_TRAFFIC_SAFE -> {
                EventTracker.track(
                    StringDecoder.decode(""),
                    3
                )
                Reporter.track(
                    StringDecoder.decode(""),
                    Pair(StringDecoder.decode(""), true)
                )
            }
        }
    }

    companion object {
        /**
         * The list is seeded in the enum's declaration order and shared by every instance for the
         * life of the process. Reported types therefore stay removed even after the screen is
         * recreated.
         */
        private val guideItems = arrayListOf(*FunctionGuideItemType.values())
        fun removeGuideItem(type: FunctionGuideItemType) {
            guideItems.remove(type)
        }

        /**
         * Returns the number of guide types not yet reported. Once it reaches 0, selectGuide does
         * nothing.
         */
        fun getGuideCount(): Int {
            return guideItems.size
        }
    }

    /**
     * Holds what a guide card needs to render. The title is a mutable SpannableStringBuilder that
     * already carries its color spans.
     */
    data class GuideItem(
        val type: FunctionGuideItemType,
        val title: SpannableStringBuilder,
        val tip: String,
        val btnText: String,
        val iconRes: Int,
    )
}
