/*
 * A view holder for a wholesale item that delays each of its five child view lookups until first
 * use. The constructor wraps one lookup function per view in a Kotlin lazy. Each getter returns
 * that lazy's value, so findViewById runs at most once per view and the result is cached for the
 * life of the holder.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class WholesaleViewHolder extends AbstractViewHolder {
    public final Lazy ivWholesale$delegate;
    public final Lazy tvWholesaleCount$delegate;
    public final Lazy tvWholesaleName$delegate;
    public final Lazy tvWholesaleUnitBottom$delegate;
    public final Lazy tvWholesaleUnitRight$delegate;

    public ImageView getIvWholesale() {
        return (ImageView) this.ivWholesale$delegate.getValue();
    }

    public TextViewEx getTvWholesaleCount() {
        return (TextViewEx) this.tvWholesaleCount$delegate.getValue();
    }

    public TextViewEx getTvWholesaleName() {
        return (TextViewEx) this.tvWholesaleName$delegate.getValue();
    }

    public TextViewEx getTvWholesaleUnitBottom() {
        return (TextViewEx) this.tvWholesaleUnitBottom$delegate.getValue();
    }

    public TextViewEx getTvWholesaleUnitRight() {
        return (TextViewEx) this.tvWholesaleUnitRight$delegate.getValue();
    }

    public WholesaleViewHolder(View itemView) {
        super(itemView);
        // The null check comes after super(itemView) because Java requires the superclass call
        // first. A null view would already have been handed to AbstractViewHolder.
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.ivWholesale$delegate = LazyKt.lazy(new IvWholesaleLookup(itemView));
        this.tvWholesaleName$delegate = LazyKt.lazy(new TvWholesaleNameLookup(itemView));
        this.tvWholesaleCount$delegate = LazyKt.lazy(new TvWholesaleCountLookup(itemView));
        this.tvWholesaleUnitRight$delegate = LazyKt.lazy(new TvWholesaleUnitRightLookup(itemView));
        this.tvWholesaleUnitBottom$delegate = LazyKt.lazy(new TvWholesaleUnitBottomLookup(itemView));
    }
}
