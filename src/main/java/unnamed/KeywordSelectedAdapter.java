/*
 * Renders an array of keywords as one-line chip views inside the flexbox held by a
 * KeywordsViewHolder. Text color, spacing, background and layout params are resolved lazily once
 * per adapter and then reused for every chip. Each bind clears the flexbox and adds one chip per
 * keyword. Unless the adapter is read-only, each chip shows a close icon, and a release over that
 * icon passes the chip's keyword to onDelete.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.LazyKt;

public final class KeywordSelectedAdapter extends AdapterItem<KeywordsViewHolder> {
	public final String[] keywords;
	public final boolean readOnly;
	/**
	 * Receives the keyword whose close icon was released. The adapter never changes its keywords
	 * array, so removing the chip from the screen depends on the caller rebinding with new data.
	 */
	public final Function1<String, Unit> onDelete;
	/**
	 * These Lazy holders are raw types, so the getters below unbox each value through Number to an
	 * int or cast it to the params type.
	 */
	public final Lazy textColor;
	public final Lazy horizontalPadding;
	public final Lazy verticalPadding;
	public final Lazy backgroundRes;
	public final Lazy layoutParams;
	
	public KeywordSelectedAdapter(String[] keywords, boolean readOnly, Function1<? super String, Unit> onDelete) {
		this.keywords = keywords;
		this.readOnly = readOnly;
		// The cast narrows the wildcard type so that the field can be invoked with a String.
		this.onDelete = (Function1<String, Unit>) onDelete;
		this.textColor = LazyKt.lazy(TextColorProvider.INSTANCE);
		this.horizontalPadding = LazyKt.lazy(ItemSpacingLarge.INSTANCE);
		this.verticalPadding = LazyKt.lazy(ItemSpacingSmall.INSTANCE);
		this.backgroundRes = LazyKt.lazy(SelectedBackgroundProvider.INSTANCE);
		// The padding is read only on the first getLayoutParams call. That call sets the top and
		// right margins to the 10 dp spacing, which separates chips vertically and horizontally.
		this.layoutParams = LazyKt.lazy(new Function0<FlexboxLayout.LayoutParams>() {
            @Override
            public final FlexboxLayout.LayoutParams invoke() {
                // The lazy returns this one object, so every
                // chip shares the same params instance.
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, getHorizontalPadding(), getHorizontalPadding(), 0);
                return params;
            }
        });
	}
	
	@Override
	public RecyclerView.ViewHolder createViewHolder(Context context) {
		final View view = LayoutInflater.from(context).inflate(R.layout.item_ads_group_keyword_selected, null);
		return new KeywordsViewHolder(view);
	}
	
	@Override
	public void bindViewHolder(KeywordsViewHolder viewHolder) {
		if (viewHolder == null) {
			return;
		}
		// A reused holder still holds the chips from its previous bind. Without clearing it, chips
		// would pile up on every bind. An empty keywords array leaves the flexbox empty.
		viewHolder.getKeywordsFlex().removeAllViews();
		for (final String keyword : this.getKeywords()) {
			viewHolder.getKeywordsFlex().addView(this.createKeywordView(viewHolder.itemView.getContext(), keyword));
		}
	}
	
	@SuppressLint("ClickableViewAccessibility")
	public final TextViewEx createKeywordView(final Context context, final String keyword) {
		final TextViewEx textViewEx = new TextViewEx(context);
		textViewEx.setText((CharSequence) keyword);
		textViewEx.setTextSize(16.0f);
		textViewEx.setTextColor(this.getTextColor());
		textViewEx.setMaxLines(1);
		textViewEx.setLines(1);
		textViewEx.setEllipsize(TextUtils.TruncateAt.END);
		textViewEx.setBackground(ResourceUtils2.getDrawable(this.getBackgroundRes()));
		textViewEx.setPadding(
                this.getHorizontalPadding(),
                this.getVerticalPadding(),
                this.getHorizontalPadding(),
                this.getVerticalPadding()
        );
		// Read-only chips get no close icon and no touch listener, so they cannot trigger
		// onDelete.
		if (!this.readOnly) {
			textViewEx.setClickable(true);
			textViewEx.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_close_search, 0);
			// This gap between the text and the icon is also subtracted in the hit test below, so
			// the two must stay in step.
			textViewEx.setCompoundDrawablePadding(this.getVerticalPadding());
			// a tap released over the trailing close icon removes the keyword
			textViewEx.setOnTouchListener((view, event) -> {
                // Index 2 is the right-hand compound drawable, and its bounds width sizes the
                // delete hit area.
                final Drawable rightDrawable = textViewEx.getCompoundDrawables()[2];
                // For example, with width 300, icon width 40 and paddings
                // 30 and 15 px, a release at view-relative X 215 or more deletes.
                if (event.getAction() == MotionEvent.ACTION_UP && event.getX() >= textViewEx.getWidth() - rightDrawable.getBounds().width() - this.getHorizontalPadding() - this.getVerticalPadding()) {
                    // Returning true consumes the release, so no further click handling runs for
                    // it.
                    this.onDelete.invoke(keyword);
                    return true;
                }
                // Other actions, and releases left of the icon region, fall through to the default
                // touch handling.
                return false;
            });
		}
		textViewEx.setLayoutParams((ViewGroup.LayoutParams) this.getLayoutParams());
		return textViewEx;
	}

	/**
	 * Each getter unwraps its Lazy. The first call runs the provider, and later calls reuse the
	 * cached value.
	 */
	public final int getBackgroundRes() {
		return ((Number) this.backgroundRes.getValue()).intValue();
	}

	public final FlexboxLayout.LayoutParams getLayoutParams() {
		return (FlexboxLayout.LayoutParams) this.layoutParams.getValue();
	}

	public final int getTextColor() {
		return ((Number) this.textColor.getValue()).intValue();
	}

	public final String[] getKeywords() {
		return this.keywords;
	}

	public final int getHorizontalPadding() {
		return ((Number) this.horizontalPadding.getValue()).intValue();
	}

	public final int getVerticalPadding() {
		return ((Number) this.verticalPadding.getValue()).intValue();
	}

}
