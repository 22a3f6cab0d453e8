/*
 * Creates AdsPromotionView's binding when that view's lazy is first read. It keeps the context and
 * the target view until then.
 */
package lozi.loship_merchant.widget.ads;

import android.content.Context;
import android.view.LayoutInflater;

import unnamed.AdsPromotionViewHolder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class BindingInflater extends Lambda<AdsPromotionViewHolder> implements Function0<AdsPromotionViewHolder> {
    public final Context context;
    public final AdsPromotionView view;

    public BindingInflater(Context context, AdsPromotionView view) {
        super(0);
        this.context = context;
        this.view = view;
    }

    @Override
    public final AdsPromotionViewHolder invoke() {
        // The view is passed as the parent, so the inflated layout becomes that view's content.
        AdsPromotionViewHolder binding = AdsPromotionViewHolder.inflate(LayoutInflater.from(this.context), this.view);
        return binding;
    }
}
