package com.esafirm.imagepicker.features;

/**
 * Stand-in for the image picker library (not served to this build): where camera shots are saved.
 */
public class ImagePickerSavePath {
    public static final ImagePickerSavePath DEFAULT = new ImagePickerSavePath("Camera", true);

    private final String path;
    private final boolean isRelative;

    public ImagePickerSavePath(String path, boolean isRelative) {
        this.path = path;
        this.isRelative = isRelative;
    }

    public String getPath() {
        return path;
    }

    public boolean isRelative() {
        return isRelative;
    }
}
