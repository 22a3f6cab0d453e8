/*
 * Loads a drawable resource into an ImageView with Glide, center-cropping it and rounding its
 * corners by 5 dp converted to pixels.
 */
package unnamed;

import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ImageViewLoader {
    public static void loadRoundedImage(int resource, ImageView targetView) {
        RequestOptions requestOptions = new RequestOptions()
                .transform(new CenterCrop(),
                        new RoundedCorners(DisplayUtils.dpToPx(5)));
        // Glide is bound to the view's context, so the request follows that context's lifecycle.
        Glide.with(targetView.getContext())
                .load(resource)
                .apply(requestOptions)
                .into(targetView);
    }
}
