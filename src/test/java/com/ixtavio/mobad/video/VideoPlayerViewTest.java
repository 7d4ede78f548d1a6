/*
 * Drives VideoPlayerView by calling its player callbacks directly with ExoPlayer state numbers,
 * then checks getPlayState and the VideoPlayerListener calls recorded in heard. As these tests
 * show, the states are 0 after stop, 1 after play, 2 when ready and playing, 3 when paused, 4 when
 * buffering, 5 when ended and -1 on error.
 */
package com.ixtavio.mobad.video;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.ImageView;

import com.google.android.exoplayer2.ExoPlaybackException;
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
        // The state is 1 right after play, before any player event arrives.
        assertEquals(1, player.getPlayState());
        // ExoPlayer state 3 (ready) with playWhenReady true gives 2. Then 2 (buffering) gives 4,
        // and ready again brings bufferingEnd.
        player.onPlayerStateChanged(true, 3);
        assertEquals(2, player.getPlayState());
        player.onPlayerStateChanged(true, 2);
        assertEquals(4, player.getPlayState());
        player.onPlayerStateChanged(true, 3);
        player.pause();
        assertEquals(3, player.getPlayState());
        // Pausing shows the snapshot image, and resume sets it back to GONE.
        ImageView snapshot = VideoPlayerView.getSnapshotView(player);
        assertEquals(View.VISIBLE, snapshot.getVisibility());
        player.resume();
        assertEquals(2, player.getPlayState());
        assertEquals(View.GONE, snapshot.getVisibility());
        // ExoPlayer state 4 (ended) gives 5 and onComplete even with playWhenReady false.
        player.onPlayerStateChanged(false, 4);
        assertEquals(5, player.getPlayState());
        // A renderer exception reaches onError with type 1.
        player.onPlayerError(ExoPlaybackException.createForRenderer(new Exception("decoder")));
        assertEquals(-1, player.getPlayState());
        // No firstFrame appears, because none of these calls triggers onRenderedFirstFrame.
        assertEquals(List.of("prepared", "start", "bufferingStart", "bufferingEnd", "pause", "resume", "complete", "error1"), heard);
        player.release();
    }

    @Test
    public void stopStopsThePlayer() {
        VideoPlayerView player = new VideoPlayerView(RuntimeEnvironment.getApplication(), listener);
        player.play("file:///sdcard/ad.mp4");
        player.onPlayerStateChanged(true, 3);
        // stop resets the state to 0. The pause afterwards reports nothing, so heard keeps only
        // the two events from before stop.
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
        player.onPlayerStateChanged(false, 4);
        // An empty URL is ignored: the state stays 5 from the ended video, and playback does not
        // start again.
        player.play("");
        assertEquals(5, player.getPlayState());
        player.release();
    }
}
