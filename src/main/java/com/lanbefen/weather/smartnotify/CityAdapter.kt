package com.lanbefen.weather.smartnotify

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.lanbefen.weather.R

/** The smart-notify list of a city: binds the day's "nice day" label and its rule lines. */
class CityAdapter {

    /** Shows the label when the day hits no rule, naming the day of the tab (0 today, 1 tomorrow). */
    fun setNiceDay(textView: TextView, nice: Boolean, tabPosition: Int) {
        textView.setText(if (tabPosition == 0) R.string.notify_nice_today else R.string.notify_nice_tomorrow)
        textView.visibility = if (nice) View.VISIBLE else View.GONE
    }

    /** Shows a rule's line, in the warning colour when the rule is hit. */
    fun bindNotifyItem(textView: TextView, rule: Triple<String, Boolean, Int>) {
        textView.text = rule.first
        textView.setTextColor(if (rule.second) Color.parseColor("#FF7A1A") else Color.parseColor("#4A4A4A"))
        textView.visibility = View.VISIBLE
    }
}
