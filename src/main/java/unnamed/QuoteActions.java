/*
 * View contract for quote screens. The presenter uses it to show progress, empty and error states,
 * the quote preview, the photos and their counts. The callback methods report retry, submit,
 * cancel, delete and back actions. DefaultActions lets a caller invoke onSuccessQuoteAction with
 * its item left out.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.quote.QuoteItem;
import lozi.loship_merchant.models.quote.QuotePreview;
import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel;

public interface QuoteActions extends MvpView {
   void showProgress();

   void showEmptyState();

   void showQuotePreview(QuotePreview preview);

   void showPhotos(List<PhotoInfoModel> photos, int position);

   void updatePhotoCount(int first, int second);

   void onRatingChanged(int first, int second);

   void clearPhotos();

   void showErrorMessage(int code, String message);

   void showQuoteList();

   void onBackPressed4();

   void onRetryClicked();

   void onQuoteDeleted();

   void onSubmitClicked();

   void onCancelled();

   void onSuccessQuoteAction(QuoteItem item);

   public static final class DefaultActions {
      // Applies the default argument (null item) when bit 0 of the mask is set.
      public static void onSuccessQuoteAction(QuoteActions actions, QuoteItem item, int mask, Object handler) {
         // Any non-null handler throws, so this helper only works when handler is null.
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onSuccessQuoteAction");
         } else {
            // Example: mask 1 calls onSuccessQuoteAction(null) whatever item was passed, and mask
            // 0 passes the item through unchanged.
            if ((mask & 1) != 0) {
               item = null;
            }

            actions.onSuccessQuoteAction(item);
         }
      }
   }
}
