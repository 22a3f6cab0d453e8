/*
 * Describes one photo that may come from the device (a bitmap or a local path), from a server (a
 * remote URL plus a caption), or both, along with an edited bitmap and its edit state. Each
 * constructor fills a different subset of fields and leaves the rest null, and the setters let
 * callers fill in more later. The whole object, bitmaps included, can be flattened into a Parcel
 * and rebuilt through CREATOR.
 */
package lozi.loship_merchant.utils.lozi.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

import unnamed.AbstractBaseModel;

public class PhotoInfoModel extends AbstractBaseModel implements Parcelable {
    public Bitmap originalBitmap;
    public Bitmap editedBitmap;
    public String remoteUrl;
    public File file;
    public String localPath;
    public EditedInfoModel editedInfo;
    public String caption;

    /**
     * Only the original bitmap is set; the path, URL, caption, file and edit info stay null until
     * set.
     */
    public PhotoInfoModel(Bitmap originalPhoto) {
        this.originalBitmap = originalPhoto;
    }

    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }

    public EditedInfoModel getEditedInfo() {
        return editedInfo;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getCaption() {
        return caption;
    }

    public File getFile() {
        return file;
    }

    public Bitmap getEditedBitmap() {
        return editedBitmap;
    }

    public void setOriginalBitmap(Bitmap originalBitmap) {
        this.originalBitmap = originalBitmap;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setEditedBitmap(Bitmap editedBitmap) {
        this.editedBitmap = editedBitmap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must mirror PhotoInfoModel(Parcel): original bitmap, edited bitmap, local
     * path, remote URL, file, edited info, caption.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.originalBitmap, flags);
        dest.writeParcelable(this.editedBitmap, flags);
        dest.writeString(this.localPath);
        dest.writeString(this.remoteUrl);
        // java.io.File is Serializable, so the file goes through writeSerializable; a null file is
        // written as a null marker.
        dest.writeSerializable(this.file);
        dest.writeParcelable(this.editedInfo, flags);
        dest.writeString(this.caption);
    }

    public PhotoInfoModel(String photoPath) {
        super();
        this.localPath = photoPath;
    }

    public PhotoInfoModel(String remoteUrl, String caption) {
        super();
        this.remoteUrl = remoteUrl;
        this.caption = caption;
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them; a mismatch shifts every
     * later field.
     */
    public PhotoInfoModel(Parcel in) {
        this.originalBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.editedBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.localPath = in.readString();
        this.remoteUrl = in.readString();
        // The cast matches the object written by writeSerializable, and a null file reads back as
        // null.
        this.file = (File) in.readSerializable();
        this.editedInfo = in.readParcelable(EditedInfoModel.class.getClassLoader());
        this.caption = in.readString();
    }

    public static final Parcelable.Creator<PhotoInfoModel> CREATOR = new Parcelable.Creator<PhotoInfoModel>() {
        @Override
        public PhotoInfoModel createFromParcel(Parcel source) {
            return new PhotoInfoModel(source);
        }

        @Override
        public PhotoInfoModel[] newArray(int size) {
            return new PhotoInfoModel[size];
        }
    };

    /**
     * Returns the same value as getRemoteUrl.
     */
    public String getPhotoUrl() {
        return remoteUrl;
    }

    /** The photo taken or picked on the device, null for a remote one. */
    public Bitmap getLocalPhoto() {
        return originalBitmap;
    }
}
