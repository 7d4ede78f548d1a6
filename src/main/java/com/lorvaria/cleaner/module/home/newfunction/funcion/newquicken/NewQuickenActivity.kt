package com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken

import androidx.appcompat.app.AppCompatActivity

/** The phone-boost screen; its boost views read the app list of its QuickenModel. */
class NewQuickenActivity : AppCompatActivity()
