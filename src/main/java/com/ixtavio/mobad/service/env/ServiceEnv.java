package com.ixtavio.mobad.service.env;

/** The SDK's service environment, reported with its statistics. */
public final class ServiceEnv {
    private static final ServiceEnv INSTANCE = new ServiceEnv();
    private String envValue = "release";

    public static ServiceEnv getInstance() {
        return INSTANCE;
    }

    public String getEnvValue() {
        return envValue;
    }
}
