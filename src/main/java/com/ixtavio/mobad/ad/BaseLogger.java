package com.ixtavio.mobad.ad;

/** Common marker of the SDK's loggers and listeners that log. */
public interface BaseLogger {
}
