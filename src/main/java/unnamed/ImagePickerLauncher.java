/*
 * Launches the image picker by building an intent from the current context and config and handing
 * it to an activity-result launcher.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.esafirm.imagepicker.features.ImagePickerConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultLauncher;

public final class ImagePickerLauncher {
    public final ActivityResultLauncher<Intent> resultLauncher;
    public final Function0<Context> contextProvider;

    public ImagePickerLauncher(Function0<? extends Context> context, ActivityResultLauncher<Intent> resultLauncher) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(resultLauncher, "resultLauncher");
        // The context is kept as a provider and invoked only at launch, so the Context used is the
        // one current at that moment.
        this.contextProvider = (Function0) context;
        this.resultLauncher = resultLauncher;
    }

    public final void launch(ImagePickerConfig2 config) {
        Intrinsics.checkNotNullParameter(config, "config");
        // Only configs that are ImagePickerConfig instances are validated; other
        // ImagePickerConfig2 values go straight to intent creation.
        if ((Object) config instanceof ImagePickerConfig) {
            ConfigValidator.INSTANCE.validate((ImagePickerConfig) (Object) config);
        }

        Intent intent = ImagePickerUtils.createIntent(contextProvider.invoke(), config);
        resultLauncher.launch(intent);
    }
}
