/*
 * Helpers for picking images. createIntent builds the picker activity intent and stores the config
 * under its class's simple name. createLauncher registers an activity-result launcher on a
 * fragment through registerPicker, and deliverImages turns each result into an image list for the
 * callback. Because registerForActivityResult must run while the fragment is being created,
 * createLauncher belongs in field setup or onCreate. The gallery helpers cover the system picker
 * path.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.esafirm.imagepicker.features.ImagePickerConfig;
import com.esafirm.imagepicker.features.cameraonly.CameraOnlyConfig;
import com.esafirm.imagepicker.model.Image;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ImagePickerUtils {

	public static final Intent createIntent(Context context, ImagePickerConfig2 config) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(config, "config");
		Intent intent = new Intent(context, ImagePickerActivity.class);
		// Only ImagePickerConfig and CameraOnlyConfig are attached; any other config yields an
		// intent with no config extra.
		if (config instanceof ImagePickerConfig) {
			String language = ((ImagePickerConfig) config).getLanguage();
			if (language != null) {
				// The language is set on the shared LocaleHelper as a side effect, before the
				// activity starts.
				LocaleHelper.INSTANCE.setLanguage(language);
			}
			// The key is the simple class name, so the picker activity must read the config under
			// the same name.
			String key = ImagePickerConfig.class.getSimpleName();
			intent.putExtra(key, (Parcelable) config);
		} else if (config instanceof CameraOnlyConfig) {
			String key = CameraOnlyConfig.class.getSimpleName();
			intent.putExtra(key, (Parcelable) config);
		}

		return intent;
	}

	public static final ActivityResultLauncher<Intent> registerPicker(Fragment $this$registerPicker, ValueCallback<? super List<Image>, Unit> callback) {
		ActivityResultLauncher<Intent> launcher = $this$registerPicker.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), activityResult ->
			deliverImages(callback, activityResult)
		);
		Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul…   callback(images)\n    }");
		return launcher;
	}

	public static final void deliverImages(ValueCallback callback, ActivityResult activityResult) {
		Intrinsics.checkNotNullParameter(callback, "$callback");
		List<Image> images = ImagePickerHelper.instance.getSelectedImages(activityResult.getData());
		// A null list becomes an empty list, so the callback always receives a non-null list.
		if (images == null) {
			images = kotlin.collections.CollectionsKt.emptyList();
		}
		callback.invoke(images);
	}

	public static final ImagePickerLauncher createLauncher(Fragment $this$createLauncher, Function0<? extends Context> context, ValueCallback<? super List<Image>, Unit> callback) {
		Intrinsics.checkNotNullParameter($this$createLauncher, "<this>");
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(callback, "callback");
		return new ImagePickerLauncher(context, registerPicker($this$createLauncher, callback));
	}

	/**
	 * Bit 1 of mask means no context was given. A DefaultContext is then used, which calls
	 * requireContext only when invoked and throws if the fragment is detached by then. marker is
	 * unused.
	 */
	public static ImagePickerLauncher createLauncher(Fragment fragment, Function0 context, ValueCallback callback, int mask, Object marker) {
		// Falls back to the fragment's own context when none is given
		final class DefaultContext extends Lambda<Context> implements Function0<Context> {
			@Override
			public final Context invoke() {
				Context requireContext = fragment.requireContext();
				Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
				return requireContext;
			}

			public DefaultContext() {
				super(0);
			}
		}
		// With mask 1 the fragment's context is used; with mask 0 the given context is used.
		return createLauncher(fragment, (mask & 1) != 0 ? new DefaultContext() : context, callback);
	}

	/** The system's picker of one image from the gallery. */
	public static Intent createGalleryIntent(Context context) {
		// The caller starts this intent for a result and passes that result to
		// getBitmapFromResult.
		return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
	}

	/** The picked image, decoded; null when the pick was not taken or cannot be read. */
	public static android.graphics.Bitmap getBitmapFromResult(Context context, int resultCode, Intent data) {
		if (resultCode != android.app.Activity.RESULT_OK || data == null || data.getData() == null) {
			return null;
		}
		// Try-with-resources closes the stream even when decoding fails.
		try (java.io.InputStream in = context.getContentResolver().openInputStream(data.getData())) {
			return android.graphics.BitmapFactory.decodeStream(in);
		} catch (java.io.IOException | SecurityException e) {
			return null;
		}
	}
}
