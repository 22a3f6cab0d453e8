/*
 * Binds the dish info summary item layout. inflate builds the layout and passes it to bind, which
 * finds the dish name, driver action, quantity, return action and horizontal space views by id and
 * wraps them with the root. If any child is missing, bind throws a NullPointerException naming the
 * first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;
import androidx.viewbinding.ViewBinding;

public final class ItemDishInfoSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextViewEx dishName;

  @NonNull
  public final TextViewEx quantity;

  @NonNull
  public final TextViewEx driverAction;

  @NonNull
  public final TextViewEx returnAction;

  @NonNull
  public final View spaceView;

  /**
   * The parameter order is dishName, driverAction, quantity, returnAction, unlike the field order,
   * so callers must pass arguments in this order.
   */
  public ItemDishInfoSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewEx dishName, @NonNull TextViewEx driverAction,
      @NonNull TextViewEx quantity, @NonNull TextViewEx returnAction,
      @NonNull View spaceView) {
    this.rootView = rootView;
    this.dishName = dishName;
    this.quantity = quantity;
    this.driverAction = driverAction;
    this.returnAction = returnAction;
    this.spaceView = spaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDishInfoSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent for its layout parameters but never attached here;
    // attachment happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_lo_supply_dish_info_sumary_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDishInfoSummaryBinding bind(@NonNull View rootView) {
    // id tracks the last lookup attempted so the message below names the missing child.
    int id;
    // A break jumps out of the block to the error code; the normal return happens only after all
    // five lookups succeed.
    missingId: {
      id = R.id.tv_dish_name;
      TextViewEx dishName = rootView.findViewById(id);
      if (dishName == null) {
        break missingId;
      }

      id = R.id.tv_driver_action;
      TextViewEx driverAction = rootView.findViewById(id);
      if (driverAction == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextViewEx quantity = rootView.findViewById(id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.tv_return_action;
      TextViewEx returnAction = rootView.findViewById(id);
      if (returnAction == null) {
        break missingId;
      }

      id = R.id.view_space_horizontal;
      View spaceView = rootView.findViewById(id);
      if (spaceView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemDishInfoSummaryBinding((ConstraintLayout) rootView, dishName, driverAction,
          quantity, returnAction, spaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
