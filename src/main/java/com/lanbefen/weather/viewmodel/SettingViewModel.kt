/*
 * Sends the weather, calendar and holiday countdown push switches from a PushSwitchBean to
 * PushManager and only logs the outcome, so callers receive no result or error.
 */
package com.lanbefen.weather.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.ViewModel

import com.lzy.okgo.callback.AbsCallback
import com.lzy.okgo.model.Response
import com.lanbefen.weather.model.bean.PushSwitchBean

import unnamed.PushManager

class SettingViewModel(mApplication: Application) :
    ViewModel() {

    /**
     * 更新天气、日历和节日倒计时的推送开关
     */
    fun savePushSwitch(bean: PushSwitchBean) {
        // The three flags are passed by position as weather, calendar, then holiday countdown, so
        // their order matters.
        PushManager.getInstance().updateNotify(
            bean.weatherNotify,
            bean.calenderNotify,
            bean.holidayCountdownNotify,
            object : AbsCallback<String>() {
                override fun onSuccess(response: Response<String>?) {
                    Log.i("SettingViewModel", "设置/取消推送：onSuccess")
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    Log.i("SettingViewModel", "设置/取消推送：onError")
                }

                // The body is never read, and every response converts to an empty string, which
                // onSuccess ignores.
                override fun convertResponse(response: okhttp3.Response?): String {
                    return ""
                }
            }
        )
    }
}
