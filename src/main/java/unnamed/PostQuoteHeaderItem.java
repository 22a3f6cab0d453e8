/*
 * Adapter header item for the quote ads history list, switched between two states by isEmpty.
 * Binding picks the description text and gravity by state, and sets the visibility of the post-new
 * image and text from the same flag. A tap on the post-new text runs the caller's callback through
 * the inner OnPostQuoteClick wrapper.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PostQuoteHeaderItem extends AdapterItem<PostQuoteHeaderViewHolder> {

    /**
     * Fixed at construction, so showing the other state needs a new item.
     */
    public final boolean isEmpty;

    /**
     * Runs on every tap of tvPostNewQuote, by way of OnPostQuoteClick.
     */
    public final Function0<Unit> onClickPostQuote;

    public PostQuoteHeaderItem(boolean isEmpty, Function0<Unit> onClickPostQuote) {
        super();

        this.isEmpty = isEmpty;
        this.onClickPostQuote = onClickPostQuote;
    }


    @Override
    public void bindViewHolder(PostQuoteHeaderViewHolder viewHolder) {
        final ItemAdsAnnouncementHeaderBinding binding = viewHolder.getBinding();
        binding.tvDescription.setGravity(this.isEmpty ? 17 : 8388611);
        binding.tvDescription.setText(this.isEmpty ? ResourceUtils2.getString(R.string.text_quote_ads_history_empty_description) : ResourceUtils2.getString(R.string.text_quote_ads_history_not_empty_description));

        AppCompatImageView ivPostNew = binding.ivPostNew;
        ViewUtils.setVisible(ivPostNew, this.isEmpty, 0, 2, null);

        TextViewEx tvPostNewQuote = binding.tvPostNewQuote;
        ViewUtils.setVisible(tvPostNewQuote, this.isEmpty, 0, 2, null);
        // Every bind creates a new wrapper and hands it to the same view.
        ViewUtils.setOnClickListener(binding.tvPostNewQuote, new OnPostQuoteClick());
    }

    @Override
    public PostQuoteHeaderViewHolder createViewHolder(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and not attached, so RecyclerView attaches the view itself.
        ItemAdsAnnouncementHeaderBinding binding = ItemAdsAnnouncementHeaderBinding.inflate(inflater, null, false);

        return new PostQuoteHeaderViewHolder(binding);
    }

    /**
     * Being an inner class, it reaches the enclosing item's onClickPostQuote, and super(0)
     * declares the zero arity that matches Function0.
     */
    final class OnPostQuoteClick extends Lambda<Unit> implements Function0<Unit> {
        public OnPostQuoteClick() {
            super(0);
        }

        @Override
        public Unit invoke() {
            onPostQuoteClicked();
            return Unit.INSTANCE;
        }

        public final void onPostQuoteClicked() {
            onClickPostQuote.invoke();
        }
    }
}
