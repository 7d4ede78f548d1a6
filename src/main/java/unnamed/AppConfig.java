/*
 * Holds the app's settings, filled in through the nested Builder, which sets each field on one
 * AppConfig it owns and returns that same instance from build(). Only some fields have getters;
 * withServerUrl clones the object to give a variant that differs only in its server URL.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The app's configuration, built at start by LaunchInitializer and kept by {@link AppConfigHolder}. */
public final class AppConfig implements Cloneable {
    private String prefs;
    private boolean debug;
    private int versionCode;
    private String channel;
    private String serverUrl;
    private String versionName;
    private String umengKey;
    private String tag;
    private String debugFlag;
    private String releaseFlag;
    private String firstKey;
    private String secondKey;
    private int icon;
    private String title;
    private String appId;
    private String secret;
    private String sign;
    private String scheme;
    private String path;
    private String flavor;
    /**
     * Starts as an empty list, so getModules returns non-null unless a builder passes null.
     */
    private List<Class<?>> modules = new ArrayList<>();
    private String packageName;
    private String market;
    private Class<?> launchActivity;
    private Class<?> aliasActivity;
    private String category;
    private boolean subtitle;
    private boolean showSplash;

    /**
     * The private constructor makes the Builder the only way to get an instance.
     */
    private AppConfig() {}

    public String getServerUrl() {
        return serverUrl;
    }

    public boolean isDebug() {
        return debug;
    }

    /** This configuration with another server URL (e.g. a stand-in's on loopback). */
    public AppConfig withServerUrl(String url) {
        // Object.clone makes a shallow copy, so the copy shares the modules list and every other
        // reference with the original.
        try {
            AppConfig copy = (AppConfig) clone();
            copy.serverUrl = url;
            return copy;
        } catch (CloneNotSupportedException e) {
            // AppConfig implements Cloneable, so clone does not throw here; the catch only meets
            // the checked exception.
            throw new AssertionError(e);
        }
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getFlavor() {
        return flavor;
    }

    public List<Class<?>> getModules() {
        return modules;
    }

    public Class<?> getLaunchActivity() {
        return launchActivity;
    }

    public Class<?> getAliasActivity() {
        return aliasActivity;
    }

    public boolean isShowSplash() {
        return showSplash;
    }

    /**
     * Every setter writes straight into one shared AppConfig and returns the builder for chaining.
     */
    public static class Builder {
        /**
         * Created with the builder, so all fields start at Java defaults until a setter runs.
         */
        private final AppConfig config = new AppConfig();

        public Builder setPrefs(String prefs) {
            config.prefs = prefs;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setVersionCode(int versionCode) {
            config.versionCode = versionCode;
            return this;
        }

        public Builder setChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder setServerUrl(String serverUrl) {
            config.serverUrl = serverUrl;
            return this;
        }

        public Builder setVersionName(String versionName) {
            config.versionName = versionName;
            return this;
        }

        public Builder setUmengKey(String umengKey) {
            config.umengKey = umengKey;
            return this;
        }

        public Builder setTag(String tag) {
            config.tag = tag;
            return this;
        }

        public Builder setDebugFlag(String debugFlag) {
            config.debugFlag = debugFlag;
            return this;
        }

        public Builder setReleaseFlag(String releaseFlag) {
            config.releaseFlag = releaseFlag;
            return this;
        }

        public Builder setFirstKey(String firstKey) {
            config.firstKey = firstKey;
            return this;
        }

        public Builder setSecondKey(String secondKey) {
            config.secondKey = secondKey;
            return this;
        }

        public Builder setIcon(int icon) {
            config.icon = icon;
            return this;
        }

        public Builder setTitle(String title) {
            config.title = title;
            return this;
        }

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setSecret(String secret) {
            config.secret = secret;
            return this;
        }

        public Builder setSign(String sign) {
            config.sign = sign;
            return this;
        }

        public Builder setScheme(String scheme) {
            config.scheme = scheme;
            return this;
        }

        public Builder setPath(String path) {
            config.path = path;
            return this;
        }

        public Builder setFlavor(String flavor) {
            config.flavor = flavor;
            return this;
        }

        public Builder setModules(List<Class<?>> modules) {
            // The list is stored as given, not copied, so later changes to it show through
            // getModules.
            config.modules = modules;
            return this;
        }

        public Builder setPackageName(String packageName) {
            config.packageName = packageName;
            return this;
        }

        public Builder setMarket(String market) {
            config.market = market;
            return this;
        }

        public Builder setLaunchActivity(Class<?> launchActivity) {
            config.launchActivity = launchActivity;
            return this;
        }

        public Builder setAliasActivity(Class<?> aliasActivity) {
            config.aliasActivity = aliasActivity;
            return this;
        }

        public Builder setCategory(String category) {
            config.category = category;
            return this;
        }

        public Builder setSubtitle(boolean subtitle) {
            config.subtitle = subtitle;
            return this;
        }

        public Builder setShowSplash(boolean showSplash) {
            config.showSplash = showSplash;
            return this;
        }

        /**
         * Returns the same object every time, so setters called after build still change the
         * config already handed out.
         */
        public AppConfig build() {
            return config;
        }
    }
}
