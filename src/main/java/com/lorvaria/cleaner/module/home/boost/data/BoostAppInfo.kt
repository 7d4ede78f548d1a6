package com.lorvaria.cleaner.module.home.boost.data

/** An app that the boost stops. */
data class BoostAppInfo(val packageName: String)
