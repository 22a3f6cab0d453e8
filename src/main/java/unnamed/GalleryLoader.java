/*
 * Queries MediaStore images on the external volume, newest first, to build a device album list and
 * the photo paths of one album. load runs queryAlbums on an io thread and delivers the list on the
 * main thread. queryPhotos runs on the calling thread and filters the same table by one bucket id.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Reads the device's photo albums (MediaStore buckets) as NamedCodes: the bucket id and its name,
 * in the order their newest photos come, each once.
 */
public final class GalleryLoader {
    private GalleryLoader() {
    }

    /**
     * Nothing is queried until the Single is subscribed to; any exception thrown by the query
     * reaches the subscriber as an error.
     */
    public static Single<List<NamedCode>> load(ContentResolver resolver) {
        return Single.fromCallable(() -> queryAlbums(resolver))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static List<NamedCode> queryAlbums(ContentResolver resolver) {
        // LinkedHashMap keeps insertion order, so albums come out in the order their first row is
        // read, which is the order of their newest photos.
        Map<Integer, String> albums = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // ContentResolver.query may return null, and that case yields an empty list instead of
            // a failure.
            while (cursor != null && cursor.moveToNext()) {
                int id = cursor.getInt(0);
                // Only a bucket's first row is kept, so its name comes from its newest photo. For
                // example, rows (5,A), (7,B), (5,A) give [5→A, 7→B].
                if (!albums.containsKey(id)) albums.put(id, cursor.getString(1));
            }
        }
        List<NamedCode> result = new ArrayList<>();
        for (Map.Entry<Integer, String> album : albums.entrySet()) {
            result.add(new NamedCode(album.getKey(), album.getValue()));
        }
        return result;
    }

    /** The paths of the photos of one album, newest first. */
    public static List<String> queryPhotos(ContentResolver resolver, int bucketId) {
        List<String> paths = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA};
        // The bucket id goes in as a selection argument bound to the placeholder, not as part of
        // the selection text.
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Images.Media.BUCKET_ID + " = ?", new String[]{String.valueOf(bucketId)},
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        }
        return paths;
    }
}
