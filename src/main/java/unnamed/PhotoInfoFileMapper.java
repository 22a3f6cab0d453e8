/*
 * RxJava mapping step that attaches each emitted File to one fixed PhotoInfoModel and emits that
 * same model in place of the file.
 */
package unnamed;

import java.io.File;

import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel;
import io.reactivex.functions.Function;

public final class PhotoInfoFileMapper implements Function {

    public final PhotoInfoModel photoInfo;

    public PhotoInfoFileMapper(PhotoInfoModel photoInfo) {

        this.photoInfo = photoInfo;
    }

    @Override
    public final Object apply(Object fileResult) {
        // An item that is not a File fails here with ClassCastException.
        PhotoUploader.attachDecodedFile(photoInfo, (File) fileResult);
        return photoInfo;
    }
}
