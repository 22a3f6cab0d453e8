/*
 * Keeps the picker's mode, camera flag, return mode and language, writing them to a Parcel in that
 * order, which CREATOR reads back the same way.
 */
package com.esafirm.imagepicker.features

import android.os.Parcel
import android.os.Parcelable
import unnamed.ImagePickerConfig2
import unnamed.ImageSourceType
import unnamed.SelectionMode

/**
 * Stand-in for the image picker library (not served to this build): what the picker screen is
 * asked for. returnMode GALLERY_ONLY or CAMERA_ONLY hands back the first pick at once.
 */
class ImagePickerConfig(
    var mode: SelectionMode = SelectionMode.MULTIPLE,
    var isShowCamera: Boolean = true,
    var returnMode: ImageSourceType = ImageSourceType.NONE,
    var language: String? = null
) : ImagePickerConfig2(), Parcelable {

    override fun isCameraEnabled(): Boolean = isShowCamera

    override fun getPickerMode(): ImageSourceType = returnMode

    override fun getSavePath(): ImagePickerSavePath = ImagePickerSavePath.DEFAULT

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mode.name)
        dest.writeInt(if (isShowCamera) 1 else 0)
        dest.writeString(returnMode.name)
        dest.writeString(language)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImagePickerConfig> {
            override fun createFromParcel(source: Parcel): ImagePickerConfig = ImagePickerConfig(
                SelectionMode.valueOf(source.readString()!!),
                source.readInt() == 1,
                ImageSourceType.valueOf(source.readString()!!),
                source.readString()
            )

            override fun newArray(size: Int): Array<ImagePickerConfig?> = arrayOfNulls(size)
        }
    }
}
