package com.ixtavio.mobad.video;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.ImageView;

import com.ixtavio.exoplayer.core.h_2;
import com.ixtavio.mobad.media.player.VideoPlayerListener;
import com.ixtavio.mobad.video.view.VideoPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerViewTest {
    private final List<String> heard = new ArrayList<>();
    private final VideoPlayerListener listener = new VideoPlayerListener() {
        public void onPrepared() { heard.add("prepared"); }
        public void onStart() { heard.add("start"); }
        public void onRenderedFirstFrame() { heard.add("firstFrame"); }
        public void onBufferingStart() { heard.add("bufferingStart"); }
        public void onBufferingEnd() { heard.add("bufferingEnd"); }
        public void onPause() { heard.add("pause"); }
        public void onResume() { heard.add("resume"); }
        public void onComplete() { heard.add("complete"); }
        public void onError(int type, String message) { heard.add("error" + type); }
    };

    @Test
    public void playerStatesFollowThePlayersEvents() {
        VideoPlayerView player = new VideoPlayerView(RuntimeEnvironment.getApplication(), listener);
        assertNotNull(player.getView());
        player.play("file:///sdcard/ad.mp4");
        assertEquals(1, player.getPlayState());
        player.a(true, 3);
        assertEquals(2, player.getPlayState());
        player.a(true, 2);
        assertEquals(4, player.getPlayState());
        player.a(true, 3);
        player.pause();
        assertEquals(3, player.getPlayState());
        ImageView snapshot = VideoPlayerView.getSnapshotView(player);
        assertEquals(View.VISIBLE, snapshot.getVisibility());
        player.resume();
        assertEquals(2, player.getPlayState());
        assertEquals(View.GONE, snapshot.getVisibility());
        player.a(false, 4);
        assertEquals(5, player.getPlayState());
        player.a(new h_2(1, "decoder", null));
        assertEquals(-1, player.getPlayState());
        assertEquals(List.of("prepared", "start", "bufferingStart", "bufferingEnd", "pause", "resume", "complete", "error1"), heard);
        player.release();
    }

    @Test
    public void stopStopsThePlayer() {
        VideoPlayerView player = new VideoPlayerView(RuntimeEnvironment.getApplication(), listener);
        player.play("file:///sdcard/ad.mp4");
        player.a(true, 3);
        player.stop();
        assertEquals(0, player.getPlayState());
        player.pause();
        assertEquals(List.of("prepared", "start"), heard);
        player.release();
    }

    @Test
    public void anEmptyUrlDoesNotReplayTheLastVideo() {
        VideoPlayerView player = new VideoPlayerView(RuntimeEnvironment.getApplication(), listener);
        player.play("file:///sdcard/ad.mp4");
        player.a(false, 4);
        player.play("");
        assertEquals(5, player.getPlayState());
        player.release();
    }
}
