package unnamed;

import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageViewLoader {
    public static void loadRoundedImage(int resource, ImageView targetView) {
        // The 5 dp value is converted to pixels with the target view's context, so it scales with
        // screen density.
        RequestOptions requestOptions = new RequestOptions()
                .s0(new kq(),
                        new br((int) DimensionUtils.dpToPx(targetView.getContext(), 5.0F)));
        Glide.with(targetView.getContext())
                .load(resource)
                .apply(requestOptions)
                .into(targetView);
    }
}
