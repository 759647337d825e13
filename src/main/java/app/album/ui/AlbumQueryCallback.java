/*
 * Saves the media of every album selected in the adapter to the gallery, then emits the single
 * value 1 and completes, so a subscriber can react once all saving is done. Each album id picks
 * its media source: id 1 takes all media, 2 takes media of type 2, 3 takes type 1, and any other
 * id takes that album's own media.
 */
package app.album.ui;

import com.quavidex.microscope.album.activity.AlbumActivity;
import com.quavidex.microscope.common.db.AlbumEntity;
import com.quavidex.microscope.common.db.DBManager;
import app.media.storage.MediaFileUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class AlbumQueryCallback implements ObservableOnSubscribe {
    public final AlbumActivity activity;

    @Override
     public final void subscribe(ObservableEmitter emitter) {
        for (AlbumEntity albumEntity : activity.albumAdapter.getSelectedAlbums()) {
            // Id 1 saves all media and ends the loop, so later selected albums are not saved one
            // by one. For example, ids 7 then 1 save album 7, then all media, then stop.
            if (albumEntity.getAlbumId() == 1) {
                MediaFileUtils.saveMediaToGallery(activity, DBManager.getInstance().getAllMediaFile()); break;
            }
            MediaFileUtils.saveMediaToGallery(activity, (albumEntity.getAlbumId() == 2) ? DBManager.getInstance().getMediaByType(2) : ((albumEntity.getAlbumId() == 3) ? DBManager.getInstance().getMediaByType(1) : DBManager.getInstance().getMediaByAlbumId(albumEntity.getAlbumId())));
        }
        // The emitted value only signals that the work is finished.
        Integer integer = 1;
        emitter.onNext(integer);
        emitter.onComplete();
    }

    public AlbumQueryCallback(AlbumActivity activity) {
        this.activity = activity;
    }
}
