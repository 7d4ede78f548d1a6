package com.lorvaria.cleaner.wifi.activity

/** Wi-Fi step 1, traffic safety: the Wi-Fi scan, its result page and ad, then the goodbye splash. */
class TrafficSafeActivity : WiFiDefendActivity()
