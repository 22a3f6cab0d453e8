/*
 * Holds a news section row's view and its ticker widget, which is looked up once in the
 * constructor. The adapter slot starts null and is filled only by setAdapter from outside.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.feeds.NewsFeedView;

/**
 * The LoSupply news section (NewsFeedSection): its ticker view and the ticker's adapter.
 */
public final class NewsFeedViewHolder extends RecyclerView.ViewHolder {
    private final NewsFeedView newsFeedView;
    /**
     * Null until setAdapter runs, so getAdapter can return null.
     */
    private ItemAdapter<Object> adapter;

    public NewsFeedViewHolder(View view) {
        super(view);
        newsFeedView = view.findViewById(R.id.newsFeedView);
    }

    public View getView() {
        return itemView;
    }

    public NewsFeedView getNewsFeedView() {
        return newsFeedView;
    }

    public ItemAdapter<Object> getAdapter() {
        return adapter;
    }

    public void setAdapter(ItemAdapter<Object> adapter) {
        this.adapter = adapter;
    }
}
