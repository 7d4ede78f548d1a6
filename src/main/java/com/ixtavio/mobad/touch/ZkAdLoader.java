/*
 * Collects ad content through chained setters and then, in load, checks the context and ad id,
 * turns the stored fields into a ZkViewSDK key map and asks the SDK to create the ad view, which
 * is returned wrapped in a ZkAdView. Setters only store values and nothing reaches the SDK until
 * load, so every setter call must come before it. On each failure path the failListener, if set,
 * is told, the error is logged and null is returned. Events from the created view go to a
 * ZkViewEventAdapter that holds this loader and the ad id.
 */
package com.ixtavio.mobad.touch;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ixtavio.cmn.an.log.Logger;
import com.wrapper_oaction.ZkViewSDK;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import unnamed.StringDecoder;

/**
 * Collects ad content and creates the ad view through ZkViewSDK.
 */
public class ZkAdLoader implements AdRequestBuilder {
    public View view;
    public Object image;
    public Object imageList;
    public String title;
    public String desc;
    public Object logo;
    public String developer;
    public String version;
    public String action;
    public Object videoExternal;
    public Object icon;
    /**
     * Sent to the SDK as KEY_VIDEO_PROGRESS_STEP on every load, whether or not it was changed from
     * 1000.
     */
    public int progressStep = 1000;
    public Map<String, String> extraStrings;
    /**
     * Passed unchanged to createView as its own argument, not merged into params, and may be null.
     */
    public Map extras;
    /**
     * Created on first use by buildParams and then reused, so keys put by an earlier load stay in
     * the map even if the matching field was later cleared.
     */
    public HashMap<ZkViewSDK.KEY, Object> params;
    public AdListener adListener;
    public FailListener failListener;
    public InteractionListener showListener;
    public AdContainer adContainer;

    public ZkAdLoader() {
    }

    /**
     * Copies only non-empty strings and non-null objects into params, so unset fields add no key.
     * For example, title "A" and an empty desc give just KEY_AD_TITLE plus the progress step.
     */
    private HashMap<ZkViewSDK.KEY, Object> buildParams() {
        if (null == params) {
            params = new HashMap<>();
        }
        if (!TextUtils.isEmpty(title)) {
            params.put(ZkViewSDK.KEY.KEY_AD_TITLE, title);
        }
        if (!TextUtils.isEmpty(desc)) {
            params.put(ZkViewSDK.KEY.KEY_AD_DESC, desc);
        }
        if (!TextUtils.isEmpty(action)) {
            params.put(ZkViewSDK.KEY.KEY_AD_ACTION, action);
        }
        if (null != image) {
            params.put(ZkViewSDK.KEY.KEY_AD_IMAGE, image);
        }
        if (null != imageList) {
            params.put(ZkViewSDK.KEY.KEY_AD_IMAGE_LIST, imageList);
        }
        if (null != logo) {
            params.put(ZkViewSDK.KEY.KEY_AD_LOGO, logo);
        }
        if (null != videoExternal) {
            params.put(ZkViewSDK.KEY.KEY_VIDEO_EXTERNAL, videoExternal);
        }
        // Developer and version are added only as a pair: if either is empty, neither key is put.
        if (!TextUtils.isEmpty(developer) && !TextUtils.isEmpty(version)) {
            params.put(ZkViewSDK.KEY.KEY_APP_DEVELOPER, developer);
            params.put(ZkViewSDK.KEY.KEY_APP_VERSION, version);
        }
        if (null != icon) {
            params.put(ZkViewSDK.KEY.KEY_AD_ICON, icon);
        }
        params.put(ZkViewSDK.KEY.KEY_VIDEO_PROGRESS_STEP, progressStep);
        return params;
    }


    /**
     * Each setter stores its value and returns this so calls can be chained before load.
     */
    @Override
    public AdRequestBuilder setAdListener(AdListener adListener) {
        this.adListener = adListener;
        return this;
    }


    @Override
    public AdRequestBuilder setFailListener(FailListener failListener) {
        this.failListener = failListener;
        return this;
    }

    @Override
    public AdRequestBuilder setShowListener(InteractionListener showListener) {
        this.showListener = showListener;
        return this;
    }

    @Override
    public AdRequestBuilder setImage(Object image) {
        this.image = image;
        return this;
    }

    @Override
    public AdRequestBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public AdRequestBuilder setDeveloper(String developer, String version) {
        this.developer = developer;
        this.version = version;
        return this;
    }

    @Override
    public AdView load(Context context, String adid) {
        // Logs the full builder state through toString before any checks.
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + this.toString());
        // A null context fails at once, before any SDK call.
        if (null == context) {
            if (null != failListener) {
                failListener.onFail(StringDecoder.decode(""));
            }
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }
        // Only the application context is handed on below, both to the SDK and to the ZkAdView.
        Context applicationContext = context.getApplicationContext();
        // A null or empty ad id fails the same way as a null context.
        if (TextUtils.isEmpty(adid)) {
            if (null != failListener) {
                failListener.onFail(StringDecoder.decode(""));
            }
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }
        try {
            // Whether adid names an existing file is only logged here and does not change the path
            // taken.
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + adid + StringDecoder.decode("") + (new File(adid).exists()));
            // The created view is also kept in the public view field, and buildParams runs here,
            // so params reflects the setters called so far.
            view = ZkViewSDK.getInstance()
                    .createView(applicationContext, adid, false, buildParams(), extras, new ZkViewEventAdapter(this, adid));
            return new ZkAdView(applicationContext, view);
        } catch (Exception e) {
            if (null != failListener) {
                failListener.onFail(e.getMessage());
            }
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
        return null;
    }

    @Override
    public AdRequestBuilder setImageList(Object imageList) {
        this.imageList = imageList;
        return this;
    }

    @Override
    public AdRequestBuilder setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    @Override
    public AdRequestBuilder setVideoExternal(Object videoExternal) {
        this.videoExternal = videoExternal;
        return this;
    }

    @Override
    public AdRequestBuilder setAction(String action) {
        this.action = action;
        return this;
    }


    @Override
    public AdRequestBuilder setLogo(Object logo) {
        this.logo = logo;
        return this;
    }

    @Override
    public AdRequestBuilder setIcon(Object icon) {
        this.icon = icon;
        return this;
    }

    /**
     * Lists the collected fields and listeners for the debug log at the start of load.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("") +
                title + '\'' +
                StringDecoder.decode("") + desc + '\'' +
                StringDecoder.decode("") + action + '\'' +
                StringDecoder.decode("") + developer + '\'' +
                StringDecoder.decode("") + version +
                StringDecoder.decode("") + logo +
                StringDecoder.decode("") + progressStep +
                StringDecoder.decode("") + extras +
                StringDecoder.decode("") + extraStrings +
                StringDecoder.decode("") + params +
                StringDecoder.decode("") + adListener +
                StringDecoder.decode("") + adContainer +
                StringDecoder.decode("") + failListener +
                StringDecoder.decode("") + showListener +
                '}';
    }
}
