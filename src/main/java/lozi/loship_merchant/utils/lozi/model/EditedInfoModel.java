/*
 * Holds the edit state of a photo (a scale, a transform matrix, and crop and preview rectangles)
 * and flattens it into an Android Parcel so it can travel inside PhotoInfoModel.
 */
package lozi.loship_merchant.utils.lozi.model;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

public class EditedInfoModel implements Parcelable {
    public float scale;
    public MatrixParcelable matrix;
    public RectF cropRect;
    public RectF previewRect;

    public RectF getCropRect() {
        return cropRect;
    }

    public float getScale() {
        return scale;
    }

    public RectF getPreviewRect() {
        return previewRect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes scale, matrix, crop rectangle and preview rectangle in that order; the Parcel
     * constructor reads them in the same order, so a new field must go in at the same position in
     * both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.scale);
        dest.writeParcelable(this.matrix, flags);
        dest.writeParcelable(this.cropRect, flags);
        dest.writeParcelable(this.previewRect, flags);
    }

    public EditedInfoModel() {
    }

    /**
     * A null matrix or rectangle comes back as null, because writeParcelable records a null marker
     * that readParcelable turns back into null.
     */
    public EditedInfoModel(Parcel in) {
        this.scale = in.readFloat();
        this.matrix = in.readParcelable(MatrixParcelable.class.getClassLoader());
        this.cropRect = in.readParcelable(RectF.class.getClassLoader());
        this.previewRect = in.readParcelable(RectF.class.getClassLoader());
    }

    public static final Parcelable.Creator<EditedInfoModel> CREATOR = new Parcelable.Creator<EditedInfoModel>() {
        @Override
        public EditedInfoModel createFromParcel(Parcel source) {
            return new EditedInfoModel(source);
        }

        @Override
        public EditedInfoModel[] newArray(int size) {
            return new EditedInfoModel[size];
        }
    };
}
