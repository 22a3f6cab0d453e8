/*
 * Builds and binds one ticker line. createViewHolder inflates item_newsfeed and finds its avatar
 * and text views. bindViewHolder then fills the text from a string resource with the eatery and
 * dish names, and loads the avatar as a rounded image that shows the dish placeholder meanwhile.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * One line of the LoSupply news ticker: which shop just bought which item, with the shop's avatar.
 */
public final class NewsfeedItem extends AdapterItem<NewsfeedItem.ViewHolder> {
    public final String eateryName;
    public final String dishName;
    public final String avatar;

    public NewsfeedItem(String eateryName, String dishName, String avatar) {
        this.eateryName = eateryName;
        this.dishName = dishName;
        this.avatar = avatar;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with a null parent, so the layout root's layout_ attributes are not applied
        // here.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_newsfeed, null));
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        // The names fill newsfeed_bought's format arguments in this order: eateryName first,
        // dishName second.
        holder.textView.setText(ResourceUtils2.getString(R.string.newsfeed_bought, eateryName, dishName));
        ImageLoader.loadRoundedImageWithPlaceholder(avatar, holder.avatarView, R.drawable.dish_placeholder);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatarView;
        public final TextView textView;

        public ViewHolder(View view) {
            super(view);
            avatarView = view.findViewById(R.id.newsfeed_avatar);
            textView = view.findViewById(R.id.newsfeed_text);
        }
    }
}
