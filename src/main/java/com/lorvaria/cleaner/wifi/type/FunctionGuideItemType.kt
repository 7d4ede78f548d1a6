package com.lorvaria.cleaner.wifi.type

/** The Wi-Fi functions a finish page can guide to next. */
enum class FunctionGuideItemType {
    TYPE_WIFI_SAFE,
    TYPE_SIGNAL_OPT,
    TYPE_WIFI_DEFEND,
    TYPE_TRAFFIC_SAFE
}
