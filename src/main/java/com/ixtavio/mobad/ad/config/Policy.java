package com.ixtavio.mobad.ad.config;

/** Ad strategy object the host hands to AdConfig. */
public interface Policy {
}
