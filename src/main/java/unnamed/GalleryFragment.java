/*
 * Shows a photo gallery as a swipeable pager of images plus a horizontal strip of thumbnails, kept
 * in step through the shared currentPosition. The photo URLs arrive as a JSON string in the
 * fragment arguments, written by Companion.newInstance and parsed in onCreate. Once the view
 * exists, the pager, the thumbnail list and the buttons are wired in that order. Swiping, tapping
 * a thumbnail or pressing previous or next each set currentPosition and call refreshItems, which
 * rebuilds every thumbnail's selected flag. Swipes also scroll the thumbnail strip so the selected
 * thumbnail comes into view.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import lozi.loship_merchant.R;
import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lozi.loship_merchant.widget.ViewPagerEx;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

public final class GalleryFragment extends BindingFragment { // Có sử dụng SliderAdapter

    /**
     * Image URLs parsed from the arguments in onCreate; every later method needs it set and throws
     * otherwise.
     */
    public List<String> listImages;
    /**
     * Index of the shown photo, starting at 0 as a Java int field default; it drives both the
     * pager page and which thumbnail is marked selected.
     */
    public int currentPosition;
    /**
     * Feeds the thumbnail RecyclerView; it is created and given the GalleryImageItem type in
     * onCreate, before any view setup uses it.
     */
    public ItemAdapter<Object> recyclerManager;
    /**
     * Kept so the page listener can scroll the thumbnail strip; it is set only in setupRecycler.
     */
    public GridLayoutManager gridLayoutManager;

    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Builds the thumbnail adapter and decodes the photo list. The fragment must be created
     * through Companion.newInstance: without the LIST_PHOTO argument the string is null, Gson
     * yields null, and the not-null check throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        recyclerManager = new ItemAdapter<>();
        recyclerManager.register(Reflection.getOrCreateKotlinClass(GalleryImageItem.class));

        Bundle arguments = getArguments();
        String string = arguments != null ? arguments.getString("LIST_PHOTO") : null;
        // StringListToken carries the generic List<String> type that Gson needs, since a plain
        // List.class would lose the element type.
        Type type = new StringListToken().getType();
        Object parsed = new Gson().fromJson(string, type);
        Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(listPhotosString, type)");
        this.listImages = (List) parsed;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent, so the layout is not attached here; the fragment framework
        // attaches the returned view.
        return inflater.inflate(lozi.loship_merchant.R.layout.fragment_gallery, (ViewGroup) null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // setupViewPager and setupRecycler look views up through getView(), which is only non-null
        // after onCreateView has returned, so they run here rather than in onCreate.
        this.setupViewPager();
        this.setupRecycler();
        this.setupButtons();
        View root = this.getView();
        ImageView closeButton = (ImageView) (root == null ? null : root.findViewById(R.id.closeButton));
        if (closeButton != null) {
            ViewUtils.onClick(closeButton, new FinishAction());
        }

    }

    /**
     * Gives the pager a SliderAdapter over listImages and adds the swipe listener. If the fragment
     * is not attached to an activity, the pager is left without an adapter or listener.
     */
    public final void setupViewPager() {
        View root = this.getView();
        ViewPagerEx pager = (ViewPagerEx) (root == null ? null : root.findViewById(R.id.viewPager));
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            List<String> images = this.listImages;
            if (images == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listImages");
                throw null;
            } else {
                pager.setAdapter(new SliderAdapter(activity, images));
                View pagerRoot = this.getView();
                // The pager is looked up again before the listener is added; it is the same
                // R.id.viewPager view.
                pager = (ViewPagerEx) (pagerRoot == null ? null : pagerRoot.findViewById(R.id.viewPager));
                pager.addOnPageChangeListener(new Listener());
            }
        }

    }

    /**
     * Binds the thumbnail list to the adapter, gives it its layout manager and fills it with one
     * item per photo from buildItems.
     */
    public final void setupRecycler() {
        View root = this.getView();
        RecyclerView recyclerView = (RecyclerView) (root == null ? null : root.findViewById(R.id.thumbnailList));
        ItemAdapter<Object> adapter = this.recyclerManager;
        if (adapter != null) {
            recyclerView.setAdapter(adapter.getAdapter());
            // Span count 1 and orientation 0 (RecyclerView.HORIZONTAL), not reversed, give a
            // single scrolling row of thumbnails.
            GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 1, 0, false);
            // Stored before any page can be swiped, because Listener.onPageSelected reads this
            // field and throws if it is unset.
            this.gridLayoutManager = layoutManager;
            recyclerView.setLayoutManager(layoutManager);
            adapter = this.recyclerManager;
            if (adapter != null) {
                // replaceItems swaps in the full list; later selection changes go through
                // refreshItems, which updates items by index instead.
                adapter.replaceItems(Reflection.getOrCreateKotlinClass(GalleryImageItem.class), (List) this.buildItems());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerManager");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerManager");
            throw null;
        }
    }

    /**
     * Makes one GalleryImageItem per URL with its index, the URL, a selected flag and a tap
     * callback. For example, with three photos and currentPosition 1, the flags come out false,
     * true, false.
     */
    public final List<AdapterItem<?>> buildItems() {
        List items = (List) (new ArrayList());
        Iterable images = this.listImages;
        if (images != null) {
            int index = 0;
            Iterator iterator = images.iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    return items;
                }

                Object image = iterator.next();
                int nextIndex = index + 1;
                // A negative index can only come from int overflow after more than
                // Integer.MAX_VALUE elements, so this guards the index counter.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                // Each item gets its own ValueCallbackImpl, so a tap on a thumbnail reports that
                // item's index back to selectPhoto.
                items.add(new GalleryImageItem(index, (String) image, this.currentPosition == index, (ValueCallback) (new ValueCallbackImpl())));
                index = nextIndex;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listImages");
            throw null;
        }
    }

    /**
     * Previous steps back and stops at 0; next steps forward and stops at the last photo. Both go
     * through selectPhoto.
     */
    public final void setupButtons() {
        View root = this.getView();
        ViewUtils.onClick(root == null ? null : root.findViewById(R.id.previousButton), new PreviousAction());
        root = this.getView();
        ViewUtils.onClick(root == null ? null : root.findViewById(R.id.nextButton), new NextAction());
    }

    /**
     * Rebuilds every thumbnail with the current selected flag and writes it back in place through
     * updateItem, using the same index as buildItems. It relies on the adapter already holding one
     * item per photo from setupRecycler.
     */
    public final void refreshItems() {
        Iterable images = this.listImages;
        if (images != null) {
            int index = 0;
            Iterator iterator = images.iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    return;
                }

                Object image = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                ItemAdapter<Object> adapter = this.recyclerManager;
                if (adapter != null) {
                    adapter.updateItem(Reflection.getOrCreateKotlinClass(GalleryImageItem.class), index, new GalleryImageItem(index, (String) image, this.currentPosition == index, (ValueCallback) (new ValueCallbackImpl())));
                    index = nextIndex;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerManager");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listImages");
            throw null;
        }
    }

    /**
     * Moves the pager to position and re-marks the thumbnails. Calling it with the position
     * already shown does nothing, which is how next and previous stay put at the ends of the list.
     */
    public final void selectPhoto(int position) {
        if (position != this.currentPosition) {
            View root = this.getView();
            ViewPagerEx pager = (ViewPagerEx) (root == null ? null : root.findViewById(R.id.viewPager));
            // The second argument true makes the pager animate smoothly to the new page instead of
            // jumping to it.
            pager.setCurrentItem(position, true);
            this.currentPosition = position;
            this.refreshItems();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Serializes the URLs to JSON under LIST_PHOTO, the key onCreate reads, because a Bundle
         * cannot hold a List<String> directly as a plain string value.
         */
        public final GalleryFragment newInstance(List<String> listPhotos) {
            Intrinsics.checkNotNullParameter(listPhotos, "listPhotos");
            GalleryFragment fragment = new GalleryFragment();
            Bundle arguments = new Bundle();
            arguments.putString("LIST_PHOTO", (new Gson()).toJson(listPhotos));
            fragment.setArguments(arguments);
            return fragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Keeps the thumbnails in step with swipes on the pager. Only page selection is handled;
     * scroll progress and scroll state are ignored.
     */
    public final class Listener implements ViewPager.OnPageChangeListener {
        Listener() {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        // Called when a page becomes selected
        @Override
        public void onPageSelected(int position) {
            // Sets the position first so that refreshItems marks the right thumbnail, then scrolls
            // the strip to that thumbnail.
            GalleryFragment.this.currentPosition = position;
            refreshItems();
            GridLayoutManager layoutManager = gridLayoutManager;
            if (layoutManager != null) {
                layoutManager.scrollToPosition(currentPosition);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("gridLayoutManager");
                throw null;
            }
        }
    }

    /**
     * Close-button handler that finishes the host activity; it does nothing when the fragment is
     * detached.
     */
    public final class FinishAction
            extends Lambda<Unit>
            implements Function0<Unit> {

        public final void finishActivity() {
            Activity activity = GalleryFragment.this.getActivity();
            if (activity != null) {
                activity.finish();
            }

        }

        @Override
        public Unit invoke() {
            finishActivity();
            return Unit.INSTANCE;
        }

        FinishAction() {
            super(0);
        }
    }

    public final class NextAction
            extends Lambda<Unit>
            implements Function0<Unit> {

        public final void selectNext() {
            GalleryFragment fragment = GalleryFragment.this;
            int position = fragment.currentPosition;
            List images = fragment.listImages;
            if (images != null) {
                // Clamps to the last index. For example, with 5 photos at position 4, min(4, 5)
                // gives 4, so selectPhoto sees no change and does nothing.
                fragment.selectPhoto(Math.min(images.size() - 1, position + 1));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("listImages");
                throw null;
            }
        }

        @Override
        public Unit invoke() {
            selectNext();
            return Unit.INSTANCE;
        }

        NextAction() {
            super(0);
        }
    }

    public final class PreviousAction
            extends Lambda<Unit>
            implements Function0<Unit> {

        public final void selectPrevious() {
            GalleryFragment fragment = GalleryFragment.this;
            // Clamps at 0. For example, at position 0, max(0, -1) gives 0 and nothing moves.
            fragment.selectPhoto(Math.max(0, fragment.currentPosition - 1));
        }

        @Override
        public Unit invoke() {
            selectPrevious();
            return Unit.INSTANCE;
        }

        PreviousAction() {
            super(0);
        }
    }

    /**
     * Tap callback handed to each thumbnail item; it turns the reported Integer index into a
     * selectPhoto call.
     */
    public final class ValueCallbackImpl
            extends Lambda<Unit>
            implements ValueCallback<Integer, Unit> {
        public final void select(int position) {
            selectPhoto(position);
        }

        @Override
        public Unit invoke(Integer value) {
            select((int) value);
            return Unit.INSTANCE;
        }

        ValueCallbackImpl() {
            super(1);
        }
    }

}
