/*
 * RxJava mapper that attaches each incoming File to the PhotoInfoModel given at construction,
 * through PhotoUploader.attachSavedFile, and emits that same model, so every item updates one
 * shared object.
 */
package unnamed;

import java.io.File;

import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel;
import io.reactivex.functions.Function;

public final class PhotoFileBinder
        implements Function {
    public final PhotoInfoModel photoInfo;

    public PhotoFileBinder(PhotoInfoModel photoInfoModel) {
        this.photoInfo = photoInfoModel;
    }

    @Override
    public final Object apply(Object it) {
        PhotoInfoModel photoInfoModel = this.photoInfo;
        PhotoUploader.attachSavedFile(photoInfoModel, (File) it);
        return photoInfoModel;
    }
}
