/*
 * Pages through photos one per page. Each page inflates a photo layout, loads the URL sized to the
 * screen width, adds the view to the container and returns the view itself as the page key. That
 * is why isViewFromObject compares by identity and destroyItem removes that same view. setPhotos
 * swaps the list and tells the pager to rebuild.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import androidx.viewpager.widget.PagerAdapter;

public class PhotoPagerAdapter extends PagerAdapter {
    public List<String> photos = new ArrayList<>();
    public Context context;

    public PhotoPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated against the container for layout parameters but attached manually below, since
        // the pager expects instantiateItem to add the page.
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment_photo, container, false);
        final ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
        int screenWidth = DeviceUtils.getScreenWidth(context);
        // Width and type are appended as a query string, so a URL a.jpg on a 1080-pixel screen
        // becomes a.jpg?w=1080&type=s; this assumes the URL has no query already.
        ImageLoader.loadImageWithProgressDrawable(photos.get(position) + "?w=" + screenWidth + "&type=s", imageView);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void setPhotos(List<String> photos) {
        // The given list is kept, not copied, and notifyDataSetChanged makes the pager call
        // getCount again.
        this.photos = photos;
        notifyDataSetChanged();
    }
}
