package com.ixtavio.mobad.cmn.service.pkginstall.listener;

/** Hears that an ad's app was installed. */
public interface PkgInstallListener {
    void onInstalled(String packageName);
}
