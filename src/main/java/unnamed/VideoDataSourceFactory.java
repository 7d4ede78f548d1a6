package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/** The data-source factory of the video background (local files and the server). */
public class VideoDataSourceFactory implements DataSource.Factory {
    private final DefaultDataSourceFactory factory;

    public VideoDataSourceFactory(Context context, String userAgent) {
        factory = new DefaultDataSourceFactory(context, userAgent);
    }

    @Override
    public DataSource createDataSource() {
        return factory.createDataSource();
    }
}
