/*
 * Holds one installed app's data for a list: its PackageInfo, display name, sort key, flags for
 * selection, whitelist, system and recent use, sizes and usage times. Getters that read from
 * packageInfo fall back to 0 or "" when it is null, so callers never need a null check. setAppSize
 * keeps the two formatted size fields in step with the raw byte count. copyWithoutIdAndWhiteList
 * refreshes an existing entry from newer data while keeping its identity and whitelist state.
 */
package com.lorvaria.cleaner.module.home.bean;

import android.content.pm.PackageInfo;

import androidx.annotation.Keep;

import unnamed.FileSizeUtils;

@Keep
public class AppInfoBean {
    /**
     * Not touched by copyWithoutIdAndWhiteList, so an entry keeps its id when refreshed.
     */
    private long id;
    private String appName;
    private PackageInfo packageInfo;
    private String sortLetters;
    private boolean isSelect;
    /**
     * Kept across copyWithoutIdAndWhiteList, together with inWhiteListUpdateTime.
     */
    private boolean isInWhiteList;
    private boolean isSystemApp;
    private long appSize;
    private long junkSize;
    /**
     * Has no setter of its own: it is set only by setAppSize or copied from another bean, and
     * stays null until then.
     */
    private String appSizeString;
    /**
     * Built by FileSizeUtils.formatSizes(appSize, 1) in setAppSize, so it always matches the last
     * value passed there.
     */
    private String[] appSizeStrings;
    /**
     * 最近使用
     */
    private boolean isRecentApp;
    private boolean isNeedListenNotification = false;

    /**
     * 最近一次使用时间
     */
    private long mLastTimeUsed;
    /**
     * 加入白名单的更新时间
     */
    private long inWhiteListUpdateTime;

    public AppInfoBean() {

    }

    /**
     * Returns without change when other is null. packageInfo and the appSizeStrings array are
     * assigned by reference, so both beans then share the same objects. id, isInWhiteList and
     * inWhiteListUpdateTime are not copied.
     */
    public void copyWithoutIdAndWhiteList(AppInfoBean other) {
        if (other == null) {
            return;
        }
        this.appName = other.getAppName();
        this.packageInfo = other.getPackageInfo();
        this.isSystemApp = other.isSystemApp();
        this.sortLetters = other.sortLetters;
        this.isSelect = other.isSelect;
        // appSize and its formatted strings are copied together, so they still agree without
        // calling setAppSize.
        this.appSize = other.appSize;
        this.junkSize = other.junkSize;
        this.appSizeString = other.appSizeString;
        this.appSizeStrings = other.appSizeStrings;
        this.isRecentApp = other.isRecentApp;
        this.isNeedListenNotification = other.isNeedListenNotification;
        this.mLastTimeUsed = other.mLastTimeUsed;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public long getAppSize() {
        return appSize;
    }

    /**
     * Each call recomputes both formatted forms. Assigning appSize any other way would leave them
     * out of date.
     */
    public void setAppSize(long appSize) {
        this.appSize = appSize;
        this.appSizeString = FileSizeUtils.formatSize(appSize);
        this.appSizeStrings = FileSizeUtils.formatSizes(appSize, 1);
    }

    public String getAppSizeString() {
        // 要求先setAppSize后调这个方法
        return appSizeString;
    }

    public String[] getAppSizeStrings() {
        return this.appSizeStrings;
    }

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public void setPackageInfo(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    /**
     * Returns 0L when there is no packageInfo, as the two getters below do.
     */
    public long getFirstInstallTime() {
        long installTime = 0L;
        if (packageInfo != null) {
            installTime = packageInfo.firstInstallTime;
        }
        return installTime;
    }

    public long getLastUpdateTime() {
        long updateTime = 0L;
        if (packageInfo != null) {
            updateTime = packageInfo.lastUpdateTime;
        }
        return updateTime;
    }

    public int getVersionCode() {
        int versionCode = 0;
        if (packageInfo != null) {
            versionCode = packageInfo.versionCode;
        }
        return versionCode;
    }

    /**
     * A null packageInfo or a null versionName both become "", so callers always get a non-null
     * string.
     */
    public String getVersionName() {
        String versionName = null;
        if (packageInfo != null) {
            versionName = packageInfo.versionName;
        }
        return versionName == null ? "" : versionName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Falls back to "" rather than null, so the result can be compared or used as a key directly.
     */
    public String getPackageName() {
        String packageName = null;
        if (packageInfo != null) {
            packageName = packageInfo.packageName;
        }
        return packageName == null ? "" : packageName;
    }

    public long getJunkSize() {
        return junkSize;
    }

    /**
     * Unlike setAppSize, this derives no formatted text, so the size strings show appSize only.
     */
    public void setJunkSize(long junkSize) {
        this.junkSize = junkSize;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isInWhiteList() {
        return isInWhiteList;
    }

    public void setInWhiteList(boolean inWhiteList) {
        isInWhiteList = inWhiteList;
    }

    public boolean isSystemApp() {
        return isSystemApp;
    }

    public void setSystemApp(boolean systemApp) {
        isSystemApp = systemApp;
    }

    public boolean isRecentApp() {
        return isRecentApp;
    }

    public void setRecentApp(boolean recentApp) {
        isRecentApp = recentApp;
    }

    public boolean isNeedListenNotification() {
        return isNeedListenNotification;
    }

    public void setNeedListenNotification(boolean needListenNotification) {
        isNeedListenNotification = needListenNotification;
    }

    public long getLastTimeUsed() {
        return mLastTimeUsed;
    }

    public void setLastTimeUsed(long lastTimeUsed) {
        this.mLastTimeUsed = lastTimeUsed;
    }

    public long getInWhiteListUpdateTime() {
        return inWhiteListUpdateTime;
    }

    public void setInWhiteListUpdateTime(long inWhiteListUpdateTime) {
        this.inWhiteListUpdateTime = inWhiteListUpdateTime;
    }
}
