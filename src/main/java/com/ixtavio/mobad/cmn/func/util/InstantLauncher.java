/*
 * Builds a quick-app URI from scheme, host and path, adds a "sign" query parameter computed by
 * ContextUtils.buildSignature from host, path, dxsPath and from, and passes it to Instant.launch.
 * Both launch methods share this URI building and differ only in whether a callback is given.
 */
package com.ixtavio.mobad.cmn.func.util;

import android.content.Context;
import android.net.Uri;

import com.ixtavio.mobad.service.device.DeviceService;
import com.oplus.instant.router.Instant;
import com.oplus.instant.router.callback.Callback;

/** Opens an OPPO quick app at scheme://host/path, signed with ContextUtils.buildSignature. */
public final class InstantLauncher {
    private InstantLauncher() {}

    public static void launch(Context context, String scheme, String host, String path, String from, String dxsPath) {
        Instant.launch(context, buildUri(context, scheme, host, path, from, dxsPath), null);
    }

    public static void launchWithCallback(Context context, String scheme, String host, String path, Callback callback, String from, String dxsPath) {
        Instant.launch(context, buildUri(context, scheme, host, path, from, dxsPath), callback);
    }

    private static String buildUri(Context context, String scheme, String host, String path, String from, String dxsPath) {
        // The device service is initialised with the caller's context before the signature is
        // computed.
        DeviceService.getInstance().init(context);
        Uri.Builder b = new Uri.Builder().scheme(scheme).authority(host).path(path);
        String sign = ContextUtils.buildSignature(host, path, dxsPath, from);
        if (!sign.isEmpty()) {
            b.appendQueryParameter("sign", sign);
        }
        return b.build().toString();
    }
}
