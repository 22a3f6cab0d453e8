package unnamed;

import com.esafirm.imagepicker.features.ImagePickerConfig;

/**
 * Checks an image picker config before the picker opens: a return mode that hands back the first
 * pick at once (GALLERY_ONLY, CAMERA_ONLY) only fits single selection.
 */
public final class ConfigValidator {
    public static final ConfigValidator INSTANCE = new ConfigValidator();

    private ConfigValidator() {
    }

    public void validate(ImagePickerConfig config) {
        ImageSourceType returnMode = config.getReturnMode();
        boolean returnsAtOnce = returnMode == ImageSourceType.GALLERY_ONLY || returnMode == ImageSourceType.CAMERA_ONLY;
        if (returnsAtOnce && config.getMode() == SelectionMode.MULTIPLE) {
            throw new IllegalStateException("Return mode " + returnMode + " needs single selection");
        }
    }
}
