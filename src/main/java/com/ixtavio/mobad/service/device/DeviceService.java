package com.ixtavio.mobad.service.device;

import android.content.Context;
import android.provider.Settings;

/** The device identifier (Android id), read from the context at each signed launch; null until then. */
public final class DeviceService {
    public static class IdInfo {
        public final String value;

        public IdInfo(String value) {
            this.value = value;
        }
    }

    private static final DeviceService INSTANCE = new DeviceService();
    private volatile IdInfo idInfo;

    public static DeviceService getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        idInfo = id == null ? null : new IdInfo(id);
    }

    public IdInfo getIdInfo() {
        return idInfo;
    }
}
