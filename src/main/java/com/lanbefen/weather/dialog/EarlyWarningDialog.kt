/*
 * Shows a weather warning in a dialog. The layout is set and filled in onCreate: the name is
 * mapped from the warning's code by WeatherIconMapper, the title and content come from the bean,
 * and the close view dismisses the dialog.
 */
package com.lanbefen.weather.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import com.lanbefen.weather.R
import com.wedev.tools.bean.WEarlyWarningBean
import unnamed.WeatherIconMapper

/** The details of a weather warning: its name, title and text. */
class EarlyWarningDialog(activity: Activity, private val bean: WEarlyWarningBean) : Dialog(activity) {

    /**
     * Runs before the dialog is first shown, so the views can only be filled from then on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_early_warning)
        requireViewById<TextView>(R.id.tv_warning_name).text = WeatherIconMapper.nameFor(bean.code)
        requireViewById<TextView>(R.id.tv_warning_title).text = bean.title
        requireViewById<TextView>(R.id.tv_warning_content).text = bean.content
        requireViewById<TextView>(R.id.tv_warning_close).setOnClickListener { dismiss() }
    }
}
