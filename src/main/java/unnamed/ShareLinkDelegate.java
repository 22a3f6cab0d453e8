/*
 * List item delegate for a share-link row. It inflates the row binding, then on bind attaches a
 * click listener that runs the optional share callback. A delegate built without a callback still
 * shows the row, and clicks on it do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShareLinkDelegate extends AdapterItem<ShareLinkDelegate.ShareLinkViewHolder> {

    public final Function0<Unit> shareCallback;

    /**
     * Bit 0 of mask selects the default. Mask 1 gives (1 & 1) != 0, so the callback becomes null,
     * while mask 0 keeps the given callback. The marker is ignored.
     */
    public ShareLinkDelegate(Function0 shareCallback, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : shareCallback);
    }

    public ShareLinkDelegate() {
        this(null, 1, null);
    }

    public ShareLinkDelegate(Function0<Unit> shareCallback) {
        this.shareCallback = shareCallback;
    }


    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(this)");
        // The row is inflated with no parent and not attached, because the RecyclerView attaches
        // the root itself when the holder is shown.
        ItemLosupplyItemShareLinkBinding binding = ItemLosupplyItemShareLinkBinding.inflate(layoutInflater, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "context.viewHolderBinding(ItemLosupplyItemShareLinkBinding::inflate)");
        return new ShareLinkViewHolder(binding);
    }

    @Override
    public void bindViewHolder(ShareLinkViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // A fresh listener is set on each bind, replacing any earlier one on the recycled holder's
        // button.
        viewHolder.getBinding().shareButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onShareClicked(ShareLinkDelegate.this, view);
            }
        });
    }

    public static final void onShareClicked(ShareLinkDelegate this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function0<Unit> callback = this$0.shareCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    public static final class ShareLinkViewHolder extends RecyclerView.ViewHolder {

        /**
         * The holder keeps the whole binding, so bind code can reach shareButton without another
         * lookup.
         */
        public final ItemLosupplyItemShareLinkBinding binding;

        public ShareLinkViewHolder(ItemLosupplyItemShareLinkBinding itemLosupplyItemShareLinkBinding) {
            super(itemLosupplyItemShareLinkBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemLosupplyItemShareLinkBinding, "binding");
            this.binding = itemLosupplyItemShareLinkBinding;
        }

        public final ItemLosupplyItemShareLinkBinding getBinding() {
            return this.binding;
        }
    }
}
