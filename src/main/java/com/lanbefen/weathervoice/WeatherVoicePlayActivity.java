package com.lanbefen.weathervoice;

import androidx.appcompat.app.AppCompatActivity;

/** The voice-broadcast screen (the city page hands its voice on to it when it is in front). */
public class WeatherVoicePlayActivity extends AppCompatActivity {
}
