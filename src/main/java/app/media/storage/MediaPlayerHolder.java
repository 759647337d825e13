package app.media.storage;

import b.e.a.a.f1.l;
import b.e.a.a.s0;

/**
 * Shared holder for a player and its listener.
 */
public class MediaPlayerHolder {

    /**
     * The instance is created when Holder is first used.
     */
    public static class Holder {
        public static final MediaPlayerHolder instance = new MediaPlayerHolder();
    }

    public s0 player;
    public l.a_2 listener;

}
