/*
 * Holds one shared ExoPlayer and its data-source factory. The nested Holder class creates the
 * single instance on its first access, and both fields start null.
 */
package app.media.storage;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.DataSource;


public class MediaPlayerHolder {

    public static class Holder {
        public static final MediaPlayerHolder instance = new MediaPlayerHolder();
    }

    public SimpleExoPlayer player;
    public DataSource.Factory dataSourceFactory;

}
