/*
 * Playback control, a frame grab and a state query for a video ad; events reach the single
 * listener set through setListener.
 */
package com.ixtavio.mobad.media.player;

import android.graphics.Bitmap;
import android.view.View;

/** A video ad player. States: -1 error, 0 idle, 1 preparing, 2 playing, 3 paused, 4 buffering, 5 completed. */
public interface VideoPlayer {
    View getView();

    void play(String videoUrl);

    void playRepeating(String videoUrl, boolean repeat);

    void pause();

    void resume();

    void stop();

    void release();

    void seekTo(long milliseconds);

    void setVolume(float volume);

    void setResizeMode(int mode);

    void setVideoViewOption(int option);

    long getDuration();

    long getCurrentPosition();

    Bitmap getFrameBitmap(String lastFrameUrl);

    /**
     * Returns one of the state codes listed above, from -1 to 5.
     */
    int getPlayState();

    void setListener(VideoPlayerListener listener);
}
