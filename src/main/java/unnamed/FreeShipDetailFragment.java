/*
 * Shows the detail of one free-ship package. onViewCreated sets the action bar title and back
 * action, reads the package id from the arguments and asks the presenter to load it. The presenter
 * answers through showEatery and showFreeShipPackage, which post items into the two item types
 * registered in initAdapter. Both the action bar back button and the system back finish the
 * hosting activity. Picking a section in the eatery preview releases the presenter.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.free_ship.FreeShipModel;
import lozi.loship_merchant.widget.ActionbarUser;

public final class FreeShipDetailFragment extends BaseCollectionFragment<FreeShipContract> implements FreeShipDetailView, ValueSelectedListener {
  public static final FreeShipDetailFragment.Companion Companion = new FreeShipDetailFragment.Companion((DefaultConstructorMarker)null);

  @Override
  public FreeShipContract createPresenter() {
    return (FreeShipContract)(new FreeShipPresenter(this));
  }

  @Override
  public boolean onBackPressed() {
    // The activity is asked to finish before the base class handles back, and the base class's
    // return value is passed through unchanged.
    this.finishActivity();
    return super.onBackPressed();
  }

  @Override
  public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // getView is non-null here because the base onViewCreated has just run on the created view.
    View rootView = this.getView();
    ((ActionbarUser)rootView.findViewById(R.id.actionUser)).setTitle(this.getString(R.string.item_ads_details_actionbar_title));
    rootView = this.getView();
    ((ActionbarUser)rootView.findViewById(R.id.actionUser)).setBackListener(() -> {
      FreeShipDetailFragment.onViewCreated$lambda$0(this);
    });
    Bundle arguments = this.getArguments();
    // Missing arguments and a missing key both yield -1, which the next check treats as invalid.
    int freeShipId = arguments == null ? -1 : arguments.getInt("FREE_SHIP_ID", -1);
    if (freeShipId == -1) {
      // Loading is skipped entirely for an invalid id, so neither show method is called.
      FreeShipNavigator.INSTANCE.handleInvalidId();
      return;
    }

    this.presenter.loadShippingFee(freeShipId);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_merchant_free_ship_layout;
  }

  @Override
  public void initAdapter() {
    // Both item types must be registered here, before the presenter posts, because showEatery and
    // showFreeShipPackage post under these same class keys.
    this.addItem(Reflection.getOrCreateKotlinClass(EaterySectionAdapter.class));
    this.addItem(Reflection.getOrCreateKotlinClass(FreeShipItem.class));
  }

  @Override
  public void showFreeShipPackage(int freeShipId, @NotNull FreeShipModel freeShipModel) {
    Intrinsics.checkNotNullParameter(freeShipModel, "freeShipModel");
    // Each post creates a new FreeShipSelectListener, so selecting the package hands the model to
    // the navigator as the screen's result.
    this.adapter.post(Reflection.getOrCreateKotlinClass(FreeShipItem.class), new FreeShipItem(freeShipId, freeShipModel, (FreeShipListener)(new FreeShipSelectListener())));
  }

  @Override
  public void onValueSelected(@NotNull String sectionName) {
    Intrinsics.checkNotNullParameter(sectionName, "sectionName");
    // The section name is checked for null but otherwise unused; any selection releases the
    // presenter.
    this.presenter.release();
  }

  @Override
  public void showEatery(EaterySojuModel dataModel) {
    // The preview item is posted under the EaterySectionAdapter key with an empty string and this
    // fragment as listener, so its selections come back to onValueSelected.
    this.adapter.post(Reflection.getOrCreateKotlinClass(EaterySectionAdapter.class), new AdsPreviewItem(dataModel, "", (ValueSelectedListener)this));
  }

  public final void finishActivity() {
    Activity activity = this.getActivity();
    // When the fragment is detached, getActivity returns null and nothing happens.
    if (activity != null) {
      activity.finish();
    }

  }

  /**
   * Back button on the action bar. Behaves like onBackPressed and closes the activity.
   */
  public static final void onViewCreated$lambda$0(FreeShipDetailFragment this$0) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.finishActivity();
  }

  public static final class Companion {
    public Companion() {
    }

    @NotNull
    public final FreeShipDetailFragment newInstance(@Nullable Bundle request) {
      // A null request is allowed; the fragment then has no arguments and onViewCreated takes the
      // invalid-id path.
      FreeShipDetailFragment fragment = new FreeShipDetailFragment();
      fragment.setArguments(request);
      return fragment;
    }

    /**
     * The marker parameter is ignored; this constructor only delegates to the no-argument one.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
