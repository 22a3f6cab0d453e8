/*
 * A dropdown action bar that lists albums given as NamedCode values, shows which one is selected,
 * and reports next, cancel and album picks to an EventListener. setItems stores the album list and
 * fills the adapter with GalleryItems built from it in the same order. A picked row's position is
 * used in both lists, so they must stay in step. setItems, setNextEnabled, onAttachedToWindow and
 * the click handlers all use views that createContentView assigns, so it must run first. The
 * listener must be set before any click, since onClick and onItemClick call it without a null
 * check.
 */
package lozi.loship_merchant.screens.upload.gallery;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.utils.lozi.ares.actionbar.BaseActionBarView;
import lozi.loship_merchant.widget.LazyAutoCompleteTextView;

import unnamed.DisplayUtils;
import unnamed.GalleryAdapter;
import unnamed.GalleryItem;
import unnamed.NamedCode;
import unnamed.ScreenUtils;
import unnamed.DeviceUtils;

public class GalleryActionBarView extends BaseActionBarView implements View.OnClickListener, AdapterView.OnItemClickListener {
    public EventListener eventListener;

    public LazyAutoCompleteTextView cameraRoll;
    public GalleryAdapter adapter;
    public View nextButton;
    public List<NamedCode> items;


    public GalleryActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createContentView(Context context) {
        View view = FrameLayout.inflate(context, R.layout.widget_gallery_action_bar, null);
        cameraRoll = (LazyAutoCompleteTextView) view.findViewById(R.id.act_camera_roll);
        // A threshold of 1 starts filtering after a single typed character.
        cameraRoll.setThreshold(1);
        cameraRoll.setDropDownWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        cameraRoll.setDropDownHorizontalOffset(-DisplayUtils.dpToPx(DeviceUtils.getScreenWidth(context)));
        cameraRoll.setDropDownVerticalOffset(DisplayUtils.dpToPx(0));
        cameraRoll.setDropDownBackgroundResource(R.color.white);
        cameraRoll.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        adapter = new GalleryAdapter();
        cameraRoll.setAdapter(adapter);

        nextButton = view.findViewById(R.id.btn_next);
        view.findViewById(R.id.lnl_camera_roll);
        View tvCancel = view.findViewById(R.id.tv_cancel);

        tvCancel.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        cameraRoll.setOnItemClickListener(this);
        // Tapping the text field itself goes to onClick, which opens the dropdown.
        cameraRoll.setOnClickListener(this);

        return view;
    }

    /**
     * An empty list is ignored, so the previous items and text stay. Index must be valid for
     * Items, or get throws IndexOutOfBoundsException. For example, three albums with Index 1 give
     * three rows, only the second is selected, and the field shows the second album's name.
     */
    public void setItems(List<NamedCode> Items, int Index) {
        if(Items.size() > 0) {
            items = Items;
            adapter.setItems(buildItems(Items, Index));
            cameraRoll.setText(Items.get(Index).getName());
        }
    }

    /**
     * Each code becomes its string form through concatenation. The last GalleryItem flag is false
     * for every row.
     */
    public final ArrayList<GalleryItem> buildItems(List<NamedCode> showingAlbums, int Index) {
        ArrayList<GalleryItem> items = new ArrayList<>();
        for (int i = 0; i< showingAlbums.size(); i++) {
            NamedCode albumModel = showingAlbums.get(i);
            boolean selected = i == Index;
            GalleryItem item = new GalleryItem("" + albumModel.getCode(), selected, albumModel.getName(), false);
            items.add(item);
        }
        return items;
    }
    /**
     * Only the row at index ends up selected. An index outside the list clears every row. The
     * adapter's own list is changed in place and then handed back to the adapter.
     */
    public final void updateSelection(int index) {
        ArrayList<GalleryItem > items = adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            boolean selected = i == index;
            GalleryItem item = items.get(i);
            item.setSelected(selected);
        }
        adapter.setItems(items);
    }


    /**
     * The button's selected state records the last value set, so a repeated call returns early
     * without touching enabled.
     */
    public void setNextEnabled(boolean enabled) {
        if (nextButton.isSelected() == enabled) {
            return;
        }
        nextButton.setSelected(enabled);
        nextButton.setEnabled(enabled);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setNextEnabled(false);
        // setNextEnabled(false) returns early if the button is already unselected, so this line
        // disables it in every case.
        nextButton.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                eventListener.onNext();
                break;
            case R.id.act_camera_roll:
                // The dropdown opens only once the adapter holds a list.
                if (adapter.getItems() != null) {
                    cameraRoll.showDropDown();
                }
                break;
            case R.id.tv_cancel:
                eventListener.onCancel();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes both the adapter rows and the stored items, which setItems built in the
        // same order.
        GalleryItem item = adapter.getItems().get(position);
        cameraRoll.setText(item.name);
        updateSelection(position);
        eventListener.onItemSelected(items.get(position));
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public interface EventListener {
        void onNext();
        void onCancel();
        void onItemSelected(NamedCode albumName);
    }
}
