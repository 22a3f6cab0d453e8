/*
 * Uploads an image file as a multipart request to a fixed upload URL through ConfigService and
 * returns the response stream. uploadPhoto3 first resolves a content Uri to a file path, then
 * unwraps the response down to its photo list.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.List;

import lozi.loship_merchant.models.response.BaseResponse;
import lozi.ship.model.LoziPhotoModel;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import io.reactivex.Observable;

public final class PhotoUploader2 {
    public static final PhotoUploader2 INSTANCE = new PhotoUploader2();

    public final Observable<BaseResponse<List<LoziPhotoModel>>> upload(File file) {
        return this.uploadFile(file);
    }

    public final Observable<BaseResponse<List<LoziPhotoModel>>> uploadFile(File file) {
        Observable<BaseResponse<List<LoziPhotoModel>>> response = ApiClient2.createService(ConfigService.class).uploadImages("https" +
                "://uploads.example/v1.2/upload/images", MultipartBody.Part.createFormData("files", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file)));
        return response;
    }


    public static final Observable<List<LoziPhotoModel>> uploadPhoto3(Uri uriPhoto) {
        Context context = ResourceUtils2.getContext();
        Observable result;
        String realPath = UriPathUtils.getRealPath(uriPhoto, context);
        // An unresolvable Uri yields an error Observable instead of throwing, so the subscriber's
        // onError handles it.
        if (realPath == null) {
            result = Observable.error(new Throwable("FILE NOT FOUND !"));
        } else {
            File filePhoto = new File(realPath);
            result = INSTANCE.upload(filePhoto).map(it -> it.getData());
        }
        return result;
    }
}
