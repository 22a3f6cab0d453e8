/*
 * View binding for the activity_merchant_quote layout. inflate builds the view tree from the
 * layout resource, and bind looks up the required child views by id. bind then wraps the root in
 * this holder, which keeps the root and the loading FrameLayout. Both child ids must be present,
 * or bind throws before any binding object exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lozi.loship_merchant.R;

public final class ActivityMerchantQuoteBinding implements RootProvider {

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout loadingContainer;

  public ActivityMerchantQuoteBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout loadingContainer, @NonNull FrameLayout fragmentContainer) {
    this.root = root;
    this.loadingContainer = loadingContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMerchantQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not applied
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because inflating with attach true would return
    // the parent rather than the layout root that bind needs. The parent must be non-null when
    // attachToParent is true, otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_merchant_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantQuoteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id still names the first missing
    // view, and that name goes into the error message.
    missingId: {
      id = R.id.fl_loading;
      FrameLayout loadingContainer = rootView.findViewById(id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityMerchantQuoteBinding((FrameLayout) rootView, loadingContainer,
          fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
