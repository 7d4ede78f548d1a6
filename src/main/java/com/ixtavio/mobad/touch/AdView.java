/*
 * Gives the ad's View, changes its title, description and action text, and controls muting,
 * playback and teardown.
 */
package com.ixtavio.mobad.touch;

import android.view.View;

/** Handle of a rendered template ad. */
public interface AdView {
    View getView();

    void setTitle(String title);

    void setDesc(String desc);

    void setAction(String action);

    void setMuted(boolean muted);

    void play();

    void pause();

    void destroy();
}
