package com.ixtavio.mobad.ad.config;

/** Ad information provider supplied by the host. */
public interface Provider {
}
