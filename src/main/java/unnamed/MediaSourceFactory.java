/*
 * Builds ExoPlayer progressive sources for a video background. The path set beforehand becomes the
 * media item's cache key.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

/** Builds the video background's media source. */
public final class MediaSourceFactory {
    private MediaSourceFactory() {}

    /** A progressive (MP4) source over a data-source factory, cached under its file path. */
    public static class Source {
        private final VideoDataSourceFactory dataSourceFactory;
        private String path;

        public Source(VideoDataSourceFactory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public Source setPath(String path) {
            this.path = path;
            return this;
        }

        public MediaSource build(Uri uri) {
            // With the path as custom cache key, a cached file is found by its path, whatever its
            // URI. Without setPath the key stays null, and ExoPlayer's cache then keys by URI.
            MediaItem item = new MediaItem.Builder().setUri(uri).setCustomCacheKey(path).build();
            // A new ProgressiveMediaSource.Factory is made for each build, and it reads through
            // the given data-source factory.
            return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(item);
        }
    }
}
