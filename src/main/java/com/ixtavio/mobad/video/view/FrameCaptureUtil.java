package com.ixtavio.mobad.video.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.TextureView;
import android.view.View;

import java.io.File;

/** The last frame of a video: from a TextureView's content, else decoded from the last-frame image file. */
public final class FrameCaptureUtil {
    private FrameCaptureUtil() {}

    public static Bitmap captureBitmap(View surfaceView, String lastFrameUrl) {
        if (surfaceView instanceof TextureView) {
            Bitmap bitmap = ((TextureView) surfaceView).getBitmap();
            if (bitmap != null) {
                return bitmap;
            }
        }
        if (lastFrameUrl != null && new File(lastFrameUrl).isFile()) {
            return BitmapFactory.decodeFile(lastFrameUrl);
        }
        return null;
    }
}
