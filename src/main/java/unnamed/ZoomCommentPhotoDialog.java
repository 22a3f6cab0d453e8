/*
 * Full-screen dialog that pages through a list of comment photos, with next/back buttons and a
 * horizontal thumbnail strip. newInstance stores the photos and the starting index in the
 * arguments, and onCreate reads them back. onViewCreated then finds the views, wires the
 * listeners, and sets up the pager, buttons and thumbnails. photoIndex is shared: page changes,
 * button taps and thumbnail taps all update it. The page listener keeps button visibility and the
 * thumbnail selection in line with it.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;

public class ZoomCommentPhotoDialog extends BaseBindingDialog implements View.OnClickListener, ThumbnailAdapter.ThumbnailListener {
    public ViewPager photoPager;
    public ImageButton nextButton;
    public ImageButton backButton;
    public RecyclerView thumbnailList;
    public PhotoPagerAdapter photoPagerAdapter;

    /**
     * Replaced by the argument list in onCreate.
     */
    public List<String> photos = new ArrayList<>();
    public int photoIndex;
    public ThumbnailAdapter thumbnailAdapter;

    public ZoomCommentPhotoDialog() {

    }

    /**
     * The cast means photos must be an ArrayList, or this throws ClassCastException.
     */
    public static ZoomCommentPhotoDialog newInstance(List<String> photos, int photoSelectedPosition) {
        ZoomCommentPhotoDialog dialog = new ZoomCommentPhotoDialog();
        Bundle args = new Bundle();
        args.putStringArrayList("COMMENT_PHOTO", (ArrayList<String>) photos);
        args.putInt("PHOTO_SELECTED_POSITION", photoSelectedPosition);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * initViews must run first because every later step uses the fields it sets. The page listener
     * is attached before the pager gets its adapter and starting page.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setup views
        initViews(view);
        // setup click listeners
        initClickListeners(view);
        // setup page listener
        initPageListener();
        initPhotoPager();
        updateButtonVisibility();
        initThumbnailList();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments, so the dialog must be built through newInstance.
        photos = getArguments().getStringArrayList("COMMENT_PHOTO");
        photoIndex = getArguments().getInt("PHOTO_SELECTED_POSITION");
    }

    @Override
    public View createFallbackView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Inflated with no parent, so layout params from the root tag are not applied against a
        // container.
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_zoom_in_comment_photo, null);
    }

    @Override
    public void onThumbnailSelected(int position) {
        this.photoIndex = position;
        photoPager.setCurrentItem(position);

    }

    public final void initClickListeners(View view) {
        view.findViewById(R.id.btn_close).setOnClickListener(this);
        nextButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    public final void updateButtonVisibility() {

        // With 3 photos, index 2 hides next and index 0 hides back; a single photo hides both.
        nextButton.setVisibility(photoIndex == photos.size() - 1 ? View.GONE : View.VISIBLE);
        backButton.setVisibility(photoIndex == 0 ? View.GONE : View.VISIBLE);
    }

    public final void initThumbnailList() {
        final LinearLayoutManager itemLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        thumbnailAdapter = new ThumbnailAdapter(photos, photoIndex, this);
        thumbnailList.setLayoutManager(itemLayoutManager);
        thumbnailList.setAdapter(thumbnailAdapter);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_next_photo:
                // Pre-increment moves the field and the page together; the page listener then sets
                // photoIndex to the page actually selected.
                photoPager.setCurrentItem(++photoIndex);
                break;
            case R.id.btn_back_photo:
                photoPager.setCurrentItem(--photoIndex);
                break;
            default:
                break;
        }
    }


    public final void initPhotoPager() {
        photoPagerAdapter = new PhotoPagerAdapter(getContext());
        photoPagerAdapter.setPhotos(photos);
        // Keeps up to four pages on each side of the current one alive.
        photoPager.setOffscreenPageLimit(4);
        // Forces the pager to full screen height before the adapter is attached.
        photoPager.getLayoutParams().height = ScreenUtils.getScreenHeight(getContext());
        photoPager.setAdapter(photoPagerAdapter);
        photoPager.setCurrentItem(photoIndex);
    }

    public final void initPageListener() {
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                photoIndex = position;
                backButton.setVisibility(
                        position == 0 ? View.GONE : View.VISIBLE);
                nextButton.setVisibility(
                        position == photos.size() - 1 ? View.GONE : View.VISIBLE);
                // thumbnailAdapter is created last in onViewCreated, after the pager is already
                // listening, so it may still be null here.
                if (thumbnailAdapter != null)
                    thumbnailAdapter.setSelectedPosition(photoIndex);
            }
        };
        photoPager.addOnPageChangeListener(listener);
    }

    public final void initViews(View view) {
        nextButton = view.findViewById(R.id.btn_next_photo);
        backButton = view.findViewById(R.id.btn_back_photo);
        photoPager = view.findViewById(R.id.view_pager);
        thumbnailList = view.findViewById(R.id.rcl_photo_thumbnail);
    }
}
