/*
 * Adapter item for a quote preview header: it builds a holder from the inflated header binding and
 * puts no data into it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import kotlin.jvm.internal.Intrinsics;

public final class QuotePreviewHeaderDelegate extends AdapterItem<QuotePreviewHeaderViewHolder> {
   @Override
   public QuotePreviewHeaderViewHolder createViewHolder(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      LayoutInflater inflater = LayoutInflater.from(context);
      Intrinsics.checkNotNullExpressionValue(inflater, "from(this)");
      // Inflated with no parent and not attached; the list attaches the root view later.
      ItemQuotePreviewAdsCommunityHeaderFirstBinding binding = ItemQuotePreviewAdsCommunityHeaderFirstBinding.inflate(inflater, null, false);
      Intrinsics.checkNotNullExpressionValue(binding, "context.viewHolderBinding(ItemQuotePreviewAdsCommunityHeaderFirstBinding::inflate)");
      return new QuotePreviewHeaderViewHolder(binding);
   }

   /**
    * Only checks that the holder is non-null; no data is set.
    */
   @Override
   public void bindViewHolder(QuotePreviewHeaderViewHolder viewHolder) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
   }
}
