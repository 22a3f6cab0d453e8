/*
 * Result handler given to the picker actions by handlePickerResult. It turns the returned image
 * list into a state update.
 */
package unnamed;

import com.esafirm.imagepicker.model.Image;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ImagesCallback extends Lambda<Unit> implements Function1<List<? extends Image>, Unit> {
    public final ImagePickerViewModel viewModel;
    public final ImagePickerConfig2 config;

    public ImagesCallback(ImagePickerConfig2 $config, ImagePickerViewModel $receiver) {
        super(1);
        this.config = $config;
        this.viewModel = $receiver;
    }

    @Override
    public Unit invoke(List<? extends Image> images) {
        ConfigValidator configValidator;
        configValidator = ConfigValidator.INSTANCE;
        // If the config passes the validator, the images become the selection; otherwise only the
        // empty-selection signal is set and the images are discarded.
        if (configValidator.isValid(this.config, true)) {
            ImagePickerViewModel.updateState(this.viewModel, new SelectedImagesReducer(images));
        } else {
            ImagePickerViewModel.updateState(this.viewModel, EmptySelectionReducer.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
