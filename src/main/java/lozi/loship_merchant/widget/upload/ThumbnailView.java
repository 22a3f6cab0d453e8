package lozi.loship_merchant.widget.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.DisplayUtils;

/**
 * One square thumbnail in the strip of picked or taken photos. A tap hands the thumbnail's source
 * (the Bitmap, or the file path) to the listener, which offers to remove it.
 */
public class ThumbnailView extends ImageView {

    public interface ThumbnailClickListener {
        void onThumbnailClick(Object object);
    }

    public Object source;
    public ThumbnailClickListener listener;

    public ThumbnailView(Context context) {
        super(context);
        int size = DisplayUtils.dpToPx(56);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = DisplayUtils.dpToPx(4);
        setLayoutParams(params);
        setScaleType(ScaleType.CENTER_CROP);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onThumbnailClick(source);
            }
        });
    }

    public void setThumbnail(Bitmap bitmap) {
        source = bitmap;
        setImageBitmap(bitmap);
    }

    public void setThumbnail(String path) {
        source = path;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        setImageBitmap(BitmapFactory.decodeFile(path, options));
    }

    public void setThumbnailViewListener(ThumbnailClickListener listener) {
        this.listener = listener;
    }
}
