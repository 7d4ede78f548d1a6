/*
 * Stores a permission time in PrefsStore under one shared companion key and reports whether a
 * nonzero time has been saved.
 */
package com.lanbefen.weather.viewmodel

import com.telravik.tool.base.viewmodel.AbstractViewModel

import unnamed.PrefsStore
import unnamed.StringDecoder

/**
 * 权限授权
 */
class PermissionViewModel : AbstractViewModel() {

    companion object {
        @JvmField
        val permissionKey: String = StringDecoder.decode("")
    }

    fun savePermissionTime(time: Long) {
        PrefsStore.putLong(permissionKey, time)
    }

    fun hasPermissionTime(): Boolean {
        // A saved time of 0L counts the same as none, so this returns false.
        return PrefsStore.getLong(permissionKey) != 0L
    }
}
