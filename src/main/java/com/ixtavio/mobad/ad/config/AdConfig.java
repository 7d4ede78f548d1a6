/*
 * Holds a fixed set of ad settings that can only be made through the nested builder. The Builder
 * starts from defaults: a 5000 ms timeout, ads enabled, cache and auto-retry on, test mode off and
 * no policy. Each setter changes one field and returns the builder so calls can be chained.
 * build() checks that a Context was supplied and then hands the builder to the AdConfig
 * constructor. The constructor copies every value into final fields, so later builder changes do
 * not reach an AdConfig that was already built.
 */
package com.ixtavio.mobad.ad.config;

import android.content.Context;
import android.text.TextUtils;

import java.util.Objects;

import unnamed.StringDecoder;

/**
 * 广告数据配置类
 */
public class AdConfig {
    /**
     * In milliseconds; the builder only accepts values from 3000 to 5000 and defaults to 5000.
     */
    public final long timeout;                      //超时时间
    public final String appId;                      //AppId
    public final String appKey;                     //AppKey
    public final boolean enabled;                   //广告开关
    /**
     * Stays null unless the builder was given a non-null policy.
     */
    public final Policy policy;                     //广告策略
    public final boolean testMode;
    public final boolean allowCache;
    public final boolean autoRetry;
    /**
     * May be null, because setProvider stores whatever it is given.
     */
    public final Provider provider;                 //广告信息提供者

    //创建广告数据
    public AdConfig(Builder builder) {
        // Each value is read once through the builder's static getters; the builder's Context is
        // not copied and is only checked in build().
        timeout = Builder.getTimeout(builder);
        appId = Builder.getAppId(builder);
        appKey = Builder.getAppKey(builder);
        enabled = Builder.getEnabled(builder);
        policy = Builder.getPolicy(builder);
        testMode = Builder.getTestMode(builder);
        allowCache = Builder.getAllowCache(builder);
        autoRetry = Builder.getAutoRetry(builder);
        provider = Builder.getProvider(builder);
    }

    @Override
    public String toString() {
        // Builds the text from the fields in a fixed order, and a null policy is swapped for a
        // fallback text.
        return StringDecoder.decode("") + timeout +
                StringDecoder.decode("") + appId + '\'' +
                StringDecoder.decode("") + appKey + '\'' +
                StringDecoder.decode("") + enabled +
                StringDecoder.decode("") + (policy == null ? StringDecoder.decode("") : policy) +
                StringDecoder.decode("") + testMode + '\'' +
                StringDecoder.decode("") + allowCache + '}';
    }

    //广告数据构造器
    public static class Builder {
        private long timeout;
        private String appId;
        private String appKey;
        private boolean enabled;
        private Policy policy;
        private boolean testMode;
        /**
         * Holds the application context rather than the caller's context, so the builder does not
         * keep a short-lived context such as an Activity alive.
         */
        private Context context;
        private boolean allowCache;
        private boolean autoRetry;
        private Provider provider;


        /**
         * Private, so every builder is made through the Context constructor, which applies these
         * defaults first through this().
         */
        private Builder() {
            timeout = 5000;
            enabled = true;
            policy = null;
            testMode = false;
            context = null;
            allowCache = true;
            autoRetry = true;
        }

        public Builder(Context context) {
            this();
            // A null context is accepted here but leaves the field null, so build() will throw
            // later.
            if (context != null) {
                this.context = context.getApplicationContext();
            }
        }

        /**
         * These static accessors are how the AdConfig constructor reads the builder's private
         * fields.
         */
        public static long getTimeout(Builder builder) {
            return builder.timeout;
        }

        public static String getAppId(Builder builder) {
            return builder.appId;
        }

        public static String getAppKey(Builder builder) {
            return builder.appKey;
        }

        public static boolean getEnabled(Builder builder) {
            return builder.enabled;
        }

        public static Policy getPolicy(Builder builder) {
            return builder.policy;
        }

        public static boolean getTestMode(Builder builder) {
            return builder.testMode;
        }

        public static boolean getAllowCache(Builder builder) {
            return builder.allowCache;
        }

        public static boolean getAutoRetry(Builder builder) {
            return builder.autoRetry;
        }

        public static Provider getProvider(Builder builder) {
            return builder.provider;
        }

        /**
         * 设置广告数据加载时间,3000-5000ms
         *
         * @param timeout
         * @return
         */
        public Builder setTimeout(long timeout) {
            // Out-of-range values are dropped without notice and the previous value stays:
            // setTimeout(2000) leaves the default 5000, while setTimeout(4000) stores 4000. Both
            // ends, 3000 and 5000, are accepted.
            if (timeout >= 3000 && timeout <= 5000) {
                this.timeout = timeout;
            }
            return this;
        }

        /**
         * 设置广告策略
         *
         * @param policy
         * @return
         */
        public Builder setPolicy(Policy policy) {
            // A null argument is ignored, so once a policy is set this builder cannot clear it
            // back to null.
            if (policy != null) {
                this.policy = policy;
            }
            return this;
        }

        public Builder setProvider(Provider provider) {
            // Unlike setPolicy, setAppId and setAppKey, this setter stores null as is.
            this.provider = provider;
            return this;
        }

        /**
         * 设置AppId
         *
         * @param appId
         * @return
         */
        public Builder setAppId(String appId) {
            // A null or empty id is ignored and the previous value is kept, so appId is still null
            // after build() if no usable id was ever set.
            if (!TextUtils.isEmpty(appId)) {
                this.appId = appId;
            }
            return this;
        }

        /**
         * 设置广告开关
         *
         * @param enabled
         * @return
         */
        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * 创建广告数据对象
         *
         * @return
         * @throws NullPointerException
         */
        public AdConfig build() throws NullPointerException {
            // Throws NullPointerException only when the builder was made with a null Context; no
            // other field is checked.
            Objects.requireNonNull(context);
            return new AdConfig(this);
        }

        /**
         * 设置AppKey
         *
         * @param appKey
         * @return
         */
        public Builder setAppKey(String appKey) {
            // Follows the same rule as setAppId: a null or empty key leaves the previous value
            // unchanged.
            if (!TextUtils.isEmpty(appKey)) {
                this.appKey = appKey;
            }
            return this;
        }

        /**
         * 设置广告的测试模式
         *
         * @param testMode
         * @return
         */
        public Builder setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        /**
         * 设置广告数据是否允许缓存
         *
         * @param allowCache
         * @return
         */
        public Builder setAllowCache(boolean allowCache) {
            this.allowCache = allowCache;
            return this;
        }

        /**
         * 设置是否自动重试
         *
         * @param autoRetry
         * @return
         */
        public Builder setAutoRetry(boolean autoRetry) {
            this.autoRetry = autoRetry;
            return this;
        }


    }
}
