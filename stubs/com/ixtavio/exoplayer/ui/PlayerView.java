/*
 * Stand-in for the ad SDK's own copy of ExoPlayer's PlayerView (com.ixtavio.exoplayer, not served).
 * The served ExoPlayer 2.14.2 PlayerView takes its surface type from layout XML only; this copy also
 * switches it at run time. Only the members VideoPlayerView calls, on the served AspectRatioFrameLayout
 * and SimpleExoPlayer.
 */
package com.ixtavio.exoplayer.ui;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

/**
 * A frame holding the video surface inside an aspect-ratio frame. Surface type 1 is a SurfaceView,
 * 2 (the default) a TextureView; no controller is drawn.
 */
public class PlayerView extends FrameLayout {
    private final AspectRatioFrameLayout contentFrame;
    private View surfaceView;
    private SimpleExoPlayer player;
    private boolean useController;

    public PlayerView(Context context) {
        super(context);
        contentFrame = new AspectRatioFrameLayout(context);
        addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setSurfaceType(2);
    }

    public void setResizeMode(int resizeMode) {
        contentFrame.setResizeMode(resizeMode);
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
        attachSurface();
    }

    public View getVideoSurfaceView() {
        return surfaceView;
    }

    /** Surface type: 1 SurfaceView, 2 TextureView. */
    public void setSurfaceType(int surfaceType) {
        if (player != null) {
            player.clearVideoSurface();
        }
        contentFrame.removeAllViews();
        surfaceView = surfaceType == 1 ? new SurfaceView(getContext()) : new TextureView(getContext());
        contentFrame.addView(surfaceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        attachSurface();
    }

    /** Video view option: the surface type. */
    public void setVideoViewOption(int option) {
        setSurfaceType(option);
    }

    private void attachSurface() {
        if (player == null) {
            return;
        }
        if (surfaceView instanceof SurfaceView) {
            player.setVideoSurfaceView((SurfaceView) surfaceView);
        } else {
            player.setVideoTextureView((TextureView) surfaceView);
        }
    }
}
