/*
 * Builds the boost list once, when the view model is created. It reads the installed packages,
 * drops this app's own package and those flagged as system apps, and publishes the rest as
 * BoostAppInfo entries in a LiveData that the screen observes.
 */
package com.lorvaria.cleaner.module.home.boost.model

import android.content.pm.ApplicationInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.Utils
import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo

/** The boost's app list: the installed apps other than system apps and this one. */
class QuickenModel : ViewModel() {
    private val boostAppList = MutableLiveData<ArrayList<BoostAppInfo>>()

    init {
        val app = Utils.getApp()
        // A package with no application info counts as flags 0, so it is kept as a non-system app.
        boostAppList.value = app.packageManager.getInstalledPackages(0)
            .filter { it.packageName != app.packageName }
            .filter { (it.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_SYSTEM == 0 }
            .mapTo(ArrayList()) { BoostAppInfo(it.packageName) }
    }

    fun getBoostAppList(): LiveData<ArrayList<BoostAppInfo>> = boostAppList
}
