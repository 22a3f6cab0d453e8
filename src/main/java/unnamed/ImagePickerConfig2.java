/*
 * Abstract picker settings: whether the camera is offered, the source mode and the save path.
 */
package unnamed;

import com.esafirm.imagepicker.features.ImagePickerSavePath;

public abstract class ImagePickerConfig2 {
  public abstract boolean isCameraEnabled();

  public abstract ImageSourceType getPickerMode();

  public abstract ImagePickerSavePath getSavePath();


}
