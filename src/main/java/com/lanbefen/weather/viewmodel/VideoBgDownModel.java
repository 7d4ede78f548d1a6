package com.lanbefen.weather.viewmodel;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.telravik.tool.network.response.IResponse;

import java.io.File;

import kotlin.jvm.functions.Function1;
import unnamed.CityCodeParser;
import kotlin.Unit;
import unnamed.HttpClientProvider;

/** Downloads the weather types' background videos from the weather server into the app's files. */
public class VideoBgDownModel {
    private long position;
    private String playingPath;

    /** The folder of the downloaded videos. */
    public static File getVideoDir() {
        return new File(Utils.getApp().getFilesDir(), "weather_video");
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public long getPosition() {
        return position;
    }

    /** Whether the video file {@code fileName} is downloaded. */
    public boolean isDownloaded(String fileName) {
        return new File(getVideoDir(), fileName).isFile();
    }

    /** Keeps the path of the video that plays (to be played again from it). */
    public void rememberPlayingPath(Context context, String path) {
        playingPath = path;
    }

    public void playVideo(Context context, String path) {
        playingPath = path;
    }

    public String getPlayingPath() {
        return playingPath;
    }

    /**
     * Makes sure the video of weather type {@code key} is downloaded, then calls {@code onReady} with
     * true (play it); a failed download goes to {@code onError} with its message.
     */
    public void downloadVideoBg(String key, Boolean custom, Function1<Boolean, Unit> onReady,
                                Function1<Object, Object> onError) {
        String fileName = CityCodeParser.parseOrDefault(key, custom);
        File file = new File(getVideoDir(), fileName);
        if (file.isFile()) {
            onReady.invoke(Boolean.TRUE);
            return;
        }
        HttpClientProvider.getClient().download("video/" + fileName, file, new IResponse<File>() {
            @Override
            public void onSuccess(File response) {
                onReady.invoke(Boolean.TRUE);
            }

            @Override
            public void onFailure(String code, String message) {
                onError.invoke(message);
            }
        });
    }
}
