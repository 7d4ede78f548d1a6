package com.lorvaria.cleaner.wifi.activity

/** Wi-Fi step 2, Wi-Fi bodyguard: the Wi-Fi scan, its result page and ad, then the goodbye splash. */
class WiFiBodyguardActivity : WiFiDefendActivity()
