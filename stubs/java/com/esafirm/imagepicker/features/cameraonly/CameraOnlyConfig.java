/*
 * Answers camera-only with the camera on and the default save path; it parcels nothing, so CREATOR
 * just makes a new one.
 */
package com.esafirm.imagepicker.features.cameraonly;

import android.os.Parcel;
import android.os.Parcelable;

import com.esafirm.imagepicker.features.ImagePickerSavePath;

import unnamed.ImagePickerConfig2;
import unnamed.ImageSourceType;

/**
 * Stand-in for the image picker library (not served to this build): a config that only takes a
 * camera shot.
 */
public class CameraOnlyConfig extends ImagePickerConfig2 implements Parcelable {
    @Override
    public boolean isCameraEnabled() {
        return true;
    }

    @Override
    public ImageSourceType getPickerMode() {
        return ImageSourceType.CAMERA_ONLY;
    }

    @Override
    public ImagePickerSavePath getSavePath() {
        return ImagePickerSavePath.DEFAULT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<CameraOnlyConfig> CREATOR = new Creator<CameraOnlyConfig>() {
        @Override
        public CameraOnlyConfig createFromParcel(Parcel in) {
            return new CameraOnlyConfig();
        }

        @Override
        public CameraOnlyConfig[] newArray(int size) {
            return new CameraOnlyConfig[size];
        }
    };
}
