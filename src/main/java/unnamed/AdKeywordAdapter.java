/*
 * Binds one list item that shows an AdvertisementModel's keywords as styled chips inside a flex
 * layout, plus an image whose click runs onChangeClick. The chip styling values are held in Lazy
 * delegates. Each is computed on first use and then reused for every chip this adapter builds.
 * bindViewHolder clears the flex container, builds one chip per keyword through createKeywordView,
 * and binds the click handler again. createKeywordView reads the styling through the unboxing
 * getters at the bottom of the class.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class AdKeywordAdapter extends AdapterItem<KeywordViewHolder> {

    /**
     * Each Lazy holds a boxed Integer produced by a singleton Function0, and the matching getter
     * unboxes it through Number.intValue().
     */
    public final Lazy horizontalPadding$delegate;
    public final Lazy verticalPadding$delegate;
    public final Lazy textColor$delegate;
    public final AdvertisementModel ads;
    public final Lazy keywordLayoutParams$delegate;
    public final Lazy backgroundRes$delegate;
    /**
     * Called with no arguments on each click of the holder's image view.
     */
    public final Function0<Unit> onChangeClick;

    public AdKeywordAdapter(AdvertisementModel ads, Function0<Unit> onChangeClick) {
        super();
        this.ads = ads;
        this.onChangeClick = onChangeClick;
        textColor$delegate = LazyKt.lazy(KeywordTextColor.INSTANCE);
        horizontalPadding$delegate = LazyKt.lazy(KeywordPaddingHorizontal.INSTANCE);
        verticalPadding$delegate = LazyKt.lazy(KeywordPaddingVertical.INSTANCE);
        backgroundRes$delegate = LazyKt.lazy(KeywordBackground.INSTANCE);
        // Keywords are spaced by the horizontal padding at the top and at the end
        final class KeywordLayoutParamsInitializer extends Lambda<FlexboxLayout.LayoutParams> implements Function0<FlexboxLayout.LayoutParams> {
            KeywordLayoutParamsInitializer() {
                super(0);
            }

            @Override
            public final FlexboxLayout.LayoutParams invoke() {
                // Each chip sizes to its own text.
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, getHorizontalPadding(), getHorizontalPadding(), 0);
                return params;
            }
        }
        // The initializer reads getHorizontalPadding() only when the params are first requested.
        // By then the constructor has already assigned horizontalPadding$delegate.
        keywordLayoutParams$delegate = LazyKt.lazy(new KeywordLayoutParamsInitializer());
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with no parent, so the root's layout_ attributes from the XML are not turned
        // into layout params here.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_ads_keyword, null);
        return new KeywordViewHolder(inflate);
    }

    @Override
    public void bindViewHolder(KeywordViewHolder viewHolder) {
        if (viewHolder != null) {
            // Clearing first matters because holders are reused. Without it, a rebound holder
            // would keep the previous ad's chips and append the new ones after them.
            viewHolder.getKeywordsFlex().removeAllViews();
            String[] keywords = this.ads.getKeywords();
            // A null or empty keyword array leaves the container empty, but the change click below
            // is still bound.
            if (keywords != null) {
                for (String it : keywords) {
                    ViewGroup keywordsFlex = viewHolder.getKeywordsFlex();
                    Context context = viewHolder.itemView.getContext();
                    // One chip is added per array entry, in order, and duplicate keywords each get
                    // their own chip.
                    keywordsFlex.addView(createKeywordView(context, it));
                }
            }
            final class ChangeClickHandler extends Lambda<Unit> implements Function0<Unit> {
                ChangeClickHandler() {
                    super(0);
                }

                @Override
                public Unit invoke() {
                    onClick();
                    return Unit.INSTANCE;
                }

                public final void onClick() {
                    onChangeClick.invoke();
                }
            }
            // A new handler is created on every bind and passed with the image view to
            // ViewUtils.setOnClickListener; it only forwards to onChangeClick.
            ViewUtils.setOnClickListener(viewHolder.getImageView(), new ChangeClickHandler());
        }
    }

    /**
     * Builds a single-line chip that cuts long keywords short with a trailing ellipsis. Left and
     * right get the same padding, and so do top and bottom.
     */
    public final TextViewEx createKeywordView(Context context, String keyword) {
        TextViewEx keywordView = new TextViewEx(context);
        keywordView.setText(keyword);
        keywordView.setTextSize(16.0f);
        keywordView.setTextColor(getTextColor());
        keywordView.setMaxLines(1);
        keywordView.setLines(1);
        keywordView.setEllipsize(TextUtils.TruncateAt.END);
        keywordView.setBackground(ResourceUtils2.getDrawable(getBackgroundRes()));
        keywordView.setPadding(getHorizontalPadding(), getVerticalPadding(), getHorizontalPadding(), getVerticalPadding());
        // Every chip receives the same cached LayoutParams object, so changing its fields for one
        // chip would change them for all chips of this adapter.
        keywordView.setLayoutParams(getKeywordLayoutParams());
        return keywordView;
    }

    public final int getBackgroundRes() {
        return ((Number) this.backgroundRes$delegate.getValue()).intValue();
    }

    public final FlexboxLayout.LayoutParams getKeywordLayoutParams() {
        return (FlexboxLayout.LayoutParams) this.keywordLayoutParams$delegate.getValue();
    }

    public final int getTextColor() {
        return ((Number) this.textColor$delegate.getValue()).intValue();
    }

    public final int getHorizontalPadding() {
        return ((Number) this.horizontalPadding$delegate.getValue()).intValue();
    }

    public final int getVerticalPadding() {
        return ((Number) this.verticalPadding$delegate.getValue()).intValue();
    }
}
