/*
 * A Matrix that can be placed in a Parcel; writeToParcel writes nothing and the Parcel constructor
 * reads nothing, so the two stay in step and an instance read back starts as the identity matrix
 * that the Matrix superclass constructor gives.
 */
package lozi.loship_merchant.utils.lozi.model;

import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

public class MatrixParcelable extends Matrix implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public MatrixParcelable(Parcel in) {
    }

    public static final Parcelable.Creator<MatrixParcelable> CREATOR = new Parcelable.Creator<MatrixParcelable>() {
        @Override
        public MatrixParcelable createFromParcel(Parcel source) {
            return new MatrixParcelable(source);
        }

        @Override
        public MatrixParcelable[] newArray(int size) {
            return new MatrixParcelable[size];
        }
    };
}
