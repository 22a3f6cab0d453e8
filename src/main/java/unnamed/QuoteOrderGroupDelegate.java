/*
 * Adapter item that inflates the quote order group layout into a view holder and binds no data to
 * it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class QuoteOrderGroupDelegate extends AdapterItem<QuoteOrderGroupDelegate.QuoteOrderGroupViewHolder> {
   @Override
   public RecyclerView.ViewHolder createViewHolder(Context context) {
      LayoutInflater inflater = LayoutInflater.from(context);
      Intrinsics.checkNotNullExpressionValue(inflater, "from(this)");
      // Inflated with no parent and not attached, leaving the RecyclerView to attach the root view
      // when it uses the holder.
      ItemQuoteOrderGroupBinding binding = ItemQuoteOrderGroupBinding.inflate(inflater, null, false);
      Intrinsics.checkNotNullExpressionValue(binding, "context.viewHolderBinding(ItemQuoteOrderGroupBinding::inflate)");
      return new QuoteOrderGroupDelegate.QuoteOrderGroupViewHolder(binding);
   }

   /**
    * Sets nothing, so each holder shows the layout exactly as it was inflated.
    */
   @Override
   public void bindViewHolder(QuoteOrderGroupDelegate.QuoteOrderGroupViewHolder viewHolder) {
   }

   public static final class QuoteOrderGroupViewHolder extends RecyclerView.ViewHolder {
      /**
       * Keeps only the binding's root view; the binding itself is not stored, so no view can be
       * updated through it later.
       */
      public QuoteOrderGroupViewHolder(ItemQuoteOrderGroupBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
      }
   }
}
