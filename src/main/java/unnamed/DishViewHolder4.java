/*
 * Binds one dish card: an image pager with a counter, name and description texts, left and right
 * indicator views, a thumbnail shadow and a horizontal list. The position field tracks which pager
 * page the holder shows. showNext and showPrevious step it by one, and a thumbnail tap jumps to
 * the chosen index. Each of these moves the pager to match.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import lozi.loship_merchant.R;

public final class DishViewHolder4 extends BaseViewHolder implements ThumbnailAdapter.ThumbnailListener {

    public final ViewPager viewPager;
    public final TextView counterText;
    public final View thumbnailShadow;
    public final TextView dishNameText;
    public final TextView descText;
    public final View rightIndicator;
    public final View leftIndicator;


    /**
     * Starts at 0. Only showNext, showPrevious and onThumbnailSelected push it to the pager.
     */
    public int position = 0;

    public ThumbnailAdapter thumbnailAdapter;


    public final int getCurrentPosition() {
        return position;
    }

    public final ThumbnailAdapter getThumbnailAdapter() {
        return thumbnailAdapter;
    }

    public final TextView getCounterText() {
        return counterText;
    }

    public final TextView getDescText() {
        return descText;
    }

    public final TextView getDishNameText() {
        return dishNameText;
    }

    public final View getLeftIndicator() {
        return leftIndicator;
    }

    public final View getRightIndicator() {
        return rightIndicator;
    }

    public final View getThumbnailShadow() {
        return thumbnailShadow;
    }

    public final ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Steps one page forward, e.g. from 2 to 3, and moves the pager to the new index.
     */
    public void showNext() {
        this.position++;
        this.viewPager.setCurrentItem(this.position);
    }

    public void showPrevious() {
        this.position--;
        this.viewPager.setCurrentItem(this.position);
    }

    /**
     * Changes only the stored index. The pager stays on its page until the next showNext,
     * showPrevious or thumbnail selection.
     */
    public final void setCurrentPosition(int position) {
        this.position = position;
    }

    public final void setThumbnailAdapter(ThumbnailAdapter adapter) {
        this.thumbnailAdapter = adapter;
    }

    /**
     * Each id is looked up and then cast, so the pager id and the text-view ids must name views of
     * those types or the cast throws.
     */
    public DishViewHolder4(View itemView) {
        super(itemView);

        View view = itemView.findViewById(R.id.vpg_avatar);

        this.viewPager = (ViewPager) view;
        view = itemView.findViewById(R.id.tv_counter);
        this.counterText = (TextView) view;
        view = itemView.findViewById(R.id.v_shadow_thumbnails_list);
        this.thumbnailShadow = view;
        view = itemView.findViewById(R.id.tvDishName);
        this.dishNameText = (TextView) view;
        view = itemView.findViewById(R.id.tvDesc);
        this.descText = (TextView) view;
        view = itemView.findViewById(R.id.v_indicator_right);
        this.rightIndicator = view;
        view = itemView.findViewById(R.id.v_indicator_left);
        this.leftIndicator = view;
        // The horizontal list is stored in recyclerView rather than in a field declared here.
        recyclerView = (RecyclerView) itemView.findViewById(R.id.rcvHorizontalItem);
    }

    /**
     * Setting both the field and the pager keeps later showNext and showPrevious steps counting
     * from the tapped thumbnail's page.
     */
    @Override
    public void onThumbnailSelected(int position) {
        this.position = position;
        viewPager.setCurrentItem(position);
    }


}
