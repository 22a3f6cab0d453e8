/*
 * Uploads a photo model in steps chained with RxJava. uploadPhotoAsync first prepares a local file
 * through onCheckFileUpload. Then uploadPhoto computes the file's CRC32 in hex, and createUpload
 * wraps the upload through PhotoUploader2. The same PhotoInfoModel is mutated along the way
 * (originalBitmap, file, remoteUrl) and passed on, so uploadPhoto depends on file having been set
 * first.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;

import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleEmitter;

/**
 * Upload pipeline: prepare a resized file, compute its CRC32, then upload it (the checksum is not sent).
 * It emits the model with the uploaded name set.
 */
public final class PhotoUploader {
    public static final PhotoUploader INSTANCE = new PhotoUploader();

    /**
     * Reads the file one byte at a time and emits the CRC value in lowercase hex without leading
     * zeros; for example, a CRC of 0x00ABCDEF becomes "abcdef". An IOException is printed and then
     * passed to the emitter as an error.
     */
    public static final void computeChecksum(File file, SingleEmitter<String> emitter) {
        try (BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(file))) {
            CRC32 crc = new CRC32();
            int b;
            while ((b = inputStream.read()) != -1) {
                crc.update(b);
            }
            emitter.onSuccess(Long.toHexString(crc.getValue()));
        } catch (IOException e) {
            e.printStackTrace();
            emitter.onError(e);
        }
    }

    /**
     * Keeps the decoded bitmap on the model, then saves it through ImageUtils.saveBitmapToGallery
     * and sets the saved file on the model.
     */
    public static final ObservableSource<PhotoInfoModel> saveDecodedBitmap(PhotoInfoModel photo, Bitmap bitmap) {
        photo.originalBitmap = bitmap;
        return ImageUtils.saveBitmapToGallery(bitmap).toObservable().map(file -> withDecodedFile(photo, file));
    }

    /**
     * attachDecodedFile and attachSavedFile behave the same: each sets file and returns the same
     * model.
     */
    public static final PhotoInfoModel attachDecodedFile(PhotoInfoModel photo, File file) {
        photo.file = file;
        return photo;
    }

    public static final PhotoInfoModel attachSavedFile(PhotoInfoModel photo, File file) {
        photo.file = file;
        return photo;
    }

    public static final Observable<PhotoInfoModel> uploadPhotoAsync(PhotoInfoModel photo) {
        Observable<PhotoInfoModel> observable = INSTANCE.onCheckFileUpload(photo).flatMap(model -> toUploadObservable(model));
        return observable;
    }

    public static final ObservableSource<PhotoInfoModel> toUploadObservable(PhotoInfoModel photo) {
        return INSTANCE.uploadPhoto(photo).toObservable();
    }

    public static final SingleSource<PhotoInfoModel> createUpload(PhotoInfoModel image, String pathWithChecksum) {
        Map<String, String> params = null;
        // The checksum parameter is built only for a non-empty checksum; otherwise params stays
        // null.
        if (!TextUtils.isEmpty(pathWithChecksum)) {
            params = new HashMap<>();
            params.put("checksum", pathWithChecksum);
        }
        // Copied to a final local because the lambda below can capture only effectively final
        // variables.
        Map<String, String> checksumParams = params;
        return Single.create(callback -> upload(image, checksumParams, callback));
    }

    /**
     * setDisposable ties the upload subscription to this Single, so disposing the result disposes
     * the upload. Any upload error is replaced by a new Exception that does not carry the original
     * cause.
     */
    public static final void upload(PhotoInfoModel image, Map<String, String> params, SingleEmitter<PhotoInfoModel> callback) {
        // The app's image upload (PhotoUploader2) takes the file alone; params is left unsent.
        callback.setDisposable(PhotoUploader2.INSTANCE.upload(image.file).subscribe(response -> {
                    // The uploaded photo's address becomes the photo's remote URL.
                    image.remoteUrl = response.getData().get(0).getUrl();
                    callback.onSuccess(image);
                },
                err -> callback.onError(new Exception())));
    }

    public final Single<String> checkSum(File file) {
        // Single.create defers the work, so the checksum is computed on each subscription rather
        // than when checkSum is called.
        Single<String> single = Single.create(emitter -> computeChecksum(file, emitter));
        return single;
    }

    // Prepares the resized file: decodes it from the local path, or saves the in-memory bitmap.
    public final Observable<PhotoInfoModel> onCheckFileUpload(PhotoInfoModel photo) {
        // With no bitmap and no path, the result is a NullPointerException error. With a path
        // only, the bitmap is decoded from the path (passing 1200 and 1200) and then saved. With a
        // bitmap only, that bitmap is saved. With both set, the final "Nothing to upload" error is
        // returned.
        if (photo.getOriginalBitmap() == null) {
            if (photo.getLocalPath() == null) {
                Observable<PhotoInfoModel> observable = Observable.error(new NullPointerException());
                return observable;
            }
            Observable<PhotoInfoModel> observable = ImageUtils.createBitmapFromPath(photo.getLocalPath(), 1200, 1200)
                    .toObservable()
                    .flatMap(bitmap -> saveDecodedBitmap(photo, bitmap));
            return observable;
        }
        if (photo.getLocalPath() == null) {
            if (photo.getOriginalBitmap() == null) {
                Observable<PhotoInfoModel> observable = Observable.error(new Exception());
                return observable;
            }
            Observable<PhotoInfoModel> observable = ImageUtils.saveBitmapToGallery(photo.getOriginalBitmap())
                    .toObservable()
                    .map(file -> withSavedFile(photo, file));
            return observable;
        }
        // Reached only when both an original bitmap and a local path are set.
        Observable<PhotoInfoModel> observable = Observable.error(new Throwable("Nothing to upload"));
        return observable;
    }

    public final Single<PhotoInfoModel> uploadPhoto(PhotoInfoModel image) {
        // Read when uploadPhoto is called, not at subscription, so file must already be set;
        // uploadPhotoAsync ensures this by calling it inside flatMap after preparation.
        File file = image.file;
        Single<PhotoInfoModel> single = checkSum(file).flatMap(pathWithChecksum -> createUpload(image, pathWithChecksum));
        return single;
    }

    public static PhotoInfoModel withDecodedFile(PhotoInfoModel photo, File file) {
        attachDecodedFile(photo, file);
        return photo;
    }

    public static PhotoInfoModel withSavedFile(PhotoInfoModel photo, File file) {
        attachSavedFile(photo, file);
        return photo;
    }
}
