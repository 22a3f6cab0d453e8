/*
 * Holds the image picker's state and changes it only through reducer functions passed to setState.
 * setState applies a reducer to the current StickyValue and stores the result. Images arrive along
 * two paths: fetchImages loads them through ImageLoader, and openPicker plus handlePickerResult go
 * through the picker actions and ImagesCallback. getState exposes the same StickyValue as a
 * StateStore for observers. release aborts any load in flight.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.esafirm.imagepicker.features.ImagePickerConfig;
import com.esafirm.imagepicker.model.Image;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ImagePickerViewModel {
  public final PromotionActionModel imagePicker;
  public final ImageLoader imageLoader;
  public final StickyValue<ImagePickerState> state;

  public ImagePickerViewModel(ImageLoader imageLoader2) {
    Intrinsics.checkNotNullParameter(imageLoader2, "imageLoader");
    imageLoader = imageLoader2;
    imagePicker = ComponentsHolder.INSTANCE.getActions();
    // Starts with a default state whose fourth argument is true. Every reducer below that returns
    // a state sets that argument to false.
    state = new StickyValue<>(new ImagePickerState(null, null, null, true, null, null, null, 119, null), true);
  }

  public static final void updateState(ImagePickerViewModel $this, Function1 block) {
    $this.setState(block);
  }

  public final void initialize(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    imagePicker.initialize(context);
  }

  public final void release() {
    imageLoader.abortLoading();
  }

  public StateStore<ImagePickerState> getState() {
    return state;
  }

  /**
   * If no intent can be built, a long toast (duration 1) with the picker error message is shown
   * and no activity is started.
   */
  public final void openPicker(Fragment fragment, ImagePickerConfig2 config, int requestCode) {
    Intrinsics.checkNotNullParameter(fragment, "fragment");
    Intrinsics.checkNotNullParameter(config, "config");
    Context applicationContext = fragment.requireContext().getApplicationContext();
    Intent intent = imagePicker.createIntent(fragment.requireContext(), config);
    if (intent == null) {
      Toast.makeText(applicationContext, applicationContext.getString(PickerStrings.errorMessage), 1).show();
      return;
    }
    fragment.startActivityForResult(intent, requestCode);
  }

  public final void handlePickerResult(Context context, Intent data, ImagePickerConfig2 config) {
    Intrinsics.checkNotNullParameter(context, "context");
    imagePicker.handleResult(context, data, new ImagesCallback(config, this));
  }

  public void fetchImages(final ImagePickerConfig config) {
    Intrinsics.checkNotNullParameter(config, "config");
    // Any earlier load is aborted first, so only the latest request updates the state.
    imageLoader.abortLoading();
    imageLoader.loadImages(config, new ImagePickerCallback() {
      @Override
      public void onSuccess(List<Image> images, List<ImageFolder> folders) {
        Intrinsics.checkNotNullParameter(images, "images");
        Intrinsics.checkNotNullParameter(folders, "folders");
        ImagePickerViewModel.updateState(ImagePickerViewModel.this, new ImagesLoadedReducer(config, images, folders));
      }

      @Override
      public void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        ImagePickerViewModel.updateState(ImagePickerViewModel.this, new ErrorReducer(throwable));
      }
    });
  }

  /**
   * A null list changes nothing. An empty list clears the selection only when config.m() is set;
   * otherwise it is ignored. A non-empty list goes through ExistingImagesReducer. The two
   * conditions exclude each other, so at most one reducer runs.
   */
  public final void handleImages(List<Image> data, ImagePickerConfig config) {
    Intrinsics.checkNotNullParameter(config, "config");
    if (config.m() && data != null && data.size() == 0) {
      setState(ClearImagesReducer.INSTANCE);
    }
    if (data != null && (!data.isEmpty())) {
      setState(new ExistingImagesReducer(data));
    }
  }

  /**
   * Read-modify-write on the sticky value: the reducer receives the current state and its return
   * value replaces it.
   */
  public final void setState(Function1<? super ImagePickerState, ImagePickerState> block) {
    StickyValue<ImagePickerState> $this$stickyValue$iv = state;
    ((StickyValue) $this$stickyValue$iv).setValue(block.invoke($this$stickyValue$iv.getValue()));
  }
}
