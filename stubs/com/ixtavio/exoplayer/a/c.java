/*
 * Stand-in for the renamed ExoPlayer 2 copy (com.ixtavio.exoplayer, not served) that VideoPlayerView
 * uses: only the members it calls, handing on to the served ExoPlayer 2.14.2.
 */
package com.ixtavio.exoplayer.a;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixtavio.exoplayer.core.x;

/**
 * PlayerView: a frame holding the video surface inside an aspect-ratio frame. Surface type 1 is a
 * SurfaceView, 2 (the default) a TextureView; no controller is drawn.
 */
public class c extends FrameLayout {
    private final a contentFrame;
    private View surfaceView;
    private x player;
    private boolean useController;

    public c(Context context) {
        super(context);
        contentFrame = new a(context);
        addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        a(2);
    }

    /** setResizeMode. */
    public void b(int resizeMode) {
        contentFrame.a(resizeMode);
    }

    /** setUseController. */
    public void a(boolean useController) {
        this.useController = useController;
    }

    /** setPlayer. */
    public void a(x player) {
        this.player = player;
        attachSurface();
    }

    /** The video surface view. */
    public View b() {
        return surfaceView;
    }

    /** Surface type: 1 SurfaceView, 2 TextureView. */
    public void a(int surfaceType) {
        if (player != null) {
            player.exo.clearVideoSurface();
        }
        contentFrame.removeAllViews();
        surfaceView = surfaceType == 1 ? new SurfaceView(getContext()) : new TextureView(getContext());
        contentFrame.addView(surfaceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        attachSurface();
    }

    /** Video view option: the surface type. */
    public void c(int option) {
        a(option);
    }

    private void attachSurface() {
        if (player == null) {
            return;
        }
        if (surfaceView instanceof SurfaceView) {
            player.exo.setVideoSurfaceView((SurfaceView) surfaceView);
        } else {
            player.exo.setVideoTextureView((TextureView) surfaceView);
        }
    }
}
