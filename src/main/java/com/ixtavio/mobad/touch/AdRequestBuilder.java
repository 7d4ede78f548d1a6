/*
 * Declares a chained builder: each setter returns the builder so calls can follow one another, and
 * load ends the chain with a Context and an ad id, giving back an AdView handle.
 */
package com.ixtavio.mobad.touch;

import android.content.Context;

/** Builder of a template ad: its content and listeners, then load. */
public interface AdRequestBuilder {
    AdRequestBuilder setAdListener(AdListener adListener);

    AdRequestBuilder setFailListener(FailListener failListener);

    /**
     * The show listener is an InteractionListener, so it receives video play events rather than
     * clicks.
     */
    AdRequestBuilder setShowListener(InteractionListener showListener);

    AdRequestBuilder setImage(Object image);

    AdRequestBuilder setTitle(String title);

    /**
     * Name and version are given together in one call.
     */
    AdRequestBuilder setDeveloper(String developer, String version);

    AdRequestBuilder setImageList(Object imageList);

    AdRequestBuilder setDesc(String desc);

    AdRequestBuilder setVideoExternal(Object videoExternal);

    AdRequestBuilder setAction(String action);

    AdRequestBuilder setLogo(Object logo);

    AdRequestBuilder setIcon(Object icon);

    AdView load(Context context, String adid);
}
