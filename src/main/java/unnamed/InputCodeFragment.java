/*
 * Drives a screen where the user types a dish code and a quantity before importing that dish. The
 * code field is debounced, and each non-empty code is parsed as an int and passed to the
 * presenter's setTabIndex. The presenter then reports back through showLoading, hideLoading,
 * showDishInfo, showDishNotFound and navigateToSelectCell. The result area moves between three
 * states: an idle hint, a found dish with an enabled import button, and a red not-found message.
 * Plus, minus and typed edits change the quantity, and pressing import sends it to the presenter's
 * setBadgeCount.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.DishImportModel;
import lozi.loship_merchant.models.DishInWareHouseModel;
import lozi.loship_merchant.screens.warehouse.import_.select_cell.MapSelectCellToolActivity;
import lozi.loship_merchant.widget.TextViewEx;

/**
 * Keeps no fields of its own. The code, the quantity and which panel shows all live in the views
 * and are read back through getView() on each event, so every handler needs the fragment's view
 * hierarchy to exist.
 */
public class InputCodeFragment extends BaseMvpFragment<EaterySojuView> implements InputCodeView {
    /**
     * Static holder that gives callers newInstance() instead of a direct constructor call.
     */
    public static final Companion Companion = new Companion();

    public InputCodeFragment() {
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_input_code, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only asks the presenter to show loading. No code is sent until the user types one.
        loadDish();
        // The layout is the export tool's too: its export button is no part of the import.
        ViewUtils.hide(getView() == null ? null : getView().findViewById(R.id.btnExport));
        // The code field's watcher is built with 1500 and the quantity field's with 100, so code
        // input waits longer before it is handled than quantity input.
        DebouncedTextWatcher debouncedTextWatcher = new DebouncedTextWatcher(1500L);
        View view = getView();
        ((EditText) (view == null ? null : view.findViewById(R.id.edtInputCode))).addTextChangedListener(debouncedTextWatcher);
        addDisposable(
                debouncedTextWatcher.debouncedChanges()
                        .compose(SchedulerProvider.<String>applySchedulers())
                        .subscribe(s -> {
                            // Each settled code first puts the result area back to idle: action
                            // panel, warning and wrong-quantity views hidden, and the hint in the
                            // default colour and weight. A stale dish or not-found message
                            // therefore never lingers while a new lookup runs.
                            View view2 = getView();
                            View tvWarning = null;
                            View viewAction = view2 == null ? null : view2.findViewById(R.id.viewAction);
                            Intrinsics.checkNotNullExpressionValue(viewAction, "viewAction");
                            ViewUtils.hide(viewAction);
                            View view3 = getView();
                            View viewWrongQuantity = view3 == null ? null : view3.findViewById(R.id.tvWarning);
                            Intrinsics.checkNotNullExpressionValue(viewWrongQuantity, "tvWarning");
                            ViewUtils.hide(viewWrongQuantity);
                            View rootView = getView();
                            View wrongQuantity = rootView == null ? null : rootView.findViewById(R.id.viewWrongQuantity);
                            Intrinsics.checkNotNullExpressionValue(wrongQuantity, "viewWrongQuantity");
                            ViewUtils.hide(wrongQuantity);
                            View view4 = getView();
                            ((TextViewEx) (view4 == null ? null : view4.findViewById(R.id.tvResult)))
                                    .setText(getString(R.string.qr_hint));
                            View view5 = getView();
                            ((TextViewEx) (view5 == null ? null : view5.findViewById(R.id.tvResult)))
                                    .setTextColor(ResourceUtils2.getColor(R.color.text_default));
                            View view6 = getView();
                            ((TextViewEx) (view6 == null ? null : view6.findViewById(R.id.tvResult)))
                                    .setTypeface(Typeface.DEFAULT);
                            // Intrinsics.checkNotNullExpressionValue throws if the emitted string
                            // is null.
                            Intrinsics.checkNotNullExpressionValue(s, "it");
                            // An empty code, as left when the quantity handler clears the field,
                            // only resets the panel and starts no lookup.
                            if (s.length() > 0) {
                                EaterySojuView eaterySojuView = InputCodeFragment.this.presenter;
                                View view7 = InputCodeFragment.this.getView();
                                if (view7 != null) {
                                    tvWarning = view7.findViewById(R.id.edtInputCode);
                                }
                                Intrinsics.checkNotNullExpressionValue(tvWarning, "edtInputCode");
                                // The value is read again from the field through
                                // ViewUtils.getIntValue rather than taken from s, and it reaches
                                // the presenter as an int.
                                eaterySojuView.setTabIndex(ViewUtils.getIntValue((EditText) tvWarning));
                            }
                        })
        );
        View view2 = getView();
        // Close returns the result area to the same idle state as a new code, but leaves both the
        // code and the quantity fields as they are.
        ViewUtils.setOnClick(view2 == null ? null : view2.findViewById(R.id.btnClose), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                View view3 = InputCodeFragment.this.getView();
                View viewWrongQuantity = view3 == null ? null : view3.findViewById(R.id.viewAction);
                Intrinsics.checkNotNullExpressionValue(viewWrongQuantity, "viewAction");
                ViewUtils.hide(viewWrongQuantity);
                View view4 = InputCodeFragment.this.getView();
                View tvWarning = view4 == null ? null : view4.findViewById(R.id.tvWarning);
                Intrinsics.checkNotNullExpressionValue(tvWarning, "tvWarning");
                ViewUtils.hide(tvWarning);
                View view5 = InputCodeFragment.this.getView();
                ((TextViewEx) (view5 == null ? null : view5.findViewById(R.id.tvResult)))
                        .setText(getString(R.string.qr_hint));
                View view6 = InputCodeFragment.this.getView();
                ((TextViewEx) (view6 == null ? null : view6.findViewById(R.id.tvResult)))
                        .setTextColor(ResourceUtils2.getColor(R.color.text_default));
                View view7 = InputCodeFragment.this.getView();
                ((TextViewEx) (view7 == null ? null : view7.findViewById(R.id.tvResult)))
                        .setTypeface(Typeface.DEFAULT);
                View view8 = InputCodeFragment.this.getView();
                View tvStockCount = view8 == null ? null : view8.findViewById(R.id.viewWrongQuantity);
                Intrinsics.checkNotNullExpressionValue(tvStockCount, "viewWrongQuantity");
                ViewUtils.hide(tvStockCount);
                return Unit.INSTANCE;
            }
        });
        View view3 = getView();
        // Minus and plus both go through changeQuantity, so the minus icon is refreshed after
        // every button press.
        ViewUtils.setOnClick(view3 == null ? null : view3.findViewById(R.id.btnMinus), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                changeQuantity(false);
                return Unit.INSTANCE;
            }
        });
        View view4 = getView();
        ViewUtils.setOnClick(view4 == null ? null : view4.findViewById(R.id.btnPlus), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                changeQuantity(true);
                return Unit.INSTANCE;
            }
        });
        // Typed quantity edits are handled here, and changeQuantity's setText calls pass through
        // this watcher as well.
        DebouncedTextWatcher debouncedTextWatcher2 = new DebouncedTextWatcher(100L);
        View view5 = getView();
        ((EditText) (view5 == null ? null : view5.findViewById(R.id.edtQuantity))).addTextChangedListener(debouncedTextWatcher2);
        addDisposable(
                debouncedTextWatcher2.debouncedChanges()
                        .compose(SchedulerProvider.<String>applySchedulers())
                        .subscribe(s -> {
                            View view6 = getView();
                            // Any positive quantity clears the code field, so after the quantity
                            // changes a code has to be entered again. If that cleared text reaches
                            // the code handler, its length check keeps an empty code from being
                            // sent.
                            if (ViewUtils.getIntValue((EditText) (view6 == null ? null : view6.findViewById(R.id.edtQuantity))) > 0) {
                                View view7 = getView();
                                ((EditText) (view7 == null ? null : view7.findViewById(R.id.edtInputCode))).setText("");
                            }
                            View view8 = getView();
                            View viewAction = view8 == null ? null : view8.findViewById(R.id.viewAction);
                            Intrinsics.checkNotNullExpressionValue(viewAction, "viewAction");
                            // Hiding the action panel keeps the import button, labelled with the
                            // old quantity, from being pressed. The next showDishInfo labels it
                            // again with the current quantity.
                            ViewUtils.hide(viewAction);
                            View view9 = getView();
                            View viewWrongQuantity = view9 == null ? null : view9.findViewById(R.id.tvStockCount);
                            Intrinsics.checkNotNullExpressionValue(viewWrongQuantity, "tvStockCount");
                            ViewUtils.hide(viewWrongQuantity);
                            View view10 = getView();
                            ((TextViewEx) (view10 == null ? null : view10.findViewById(R.id.tvResult)))
                                    .setText(getString(R.string.qr_hint));
                            View view11 = getView();
                            ((TextViewEx) (view11 == null ? null : view11.findViewById(R.id.tvResult)))
                                    .setTextColor(ResourceUtils2.getColor(R.color.text_default));
                            View view12 = getView();
                            ((TextViewEx) (view12 == null ? null : view12.findViewById(R.id.tvResult)))
                                    .setTypeface(Typeface.DEFAULT);
                            View view13 = getView();
                            View tvWarning = view13 == null ? null : view13.findViewById(R.id.tvWarning);
                            Intrinsics.checkNotNullExpressionValue(tvWarning, "tvWarning");
                            ViewUtils.hide(tvWarning);
                            // Typed values also refresh the minus icon. For example, typing 1
                            // switches it to the disabled image.
                            updateMinusButton();
                        },
                                Throwable::printStackTrace)
        );
        View view6 = getView();
        View tvStockCount = view6 == null ? null : view6.findViewById(R.id.tvStockCount);
        Intrinsics.checkNotNullExpressionValue(tvStockCount, "tvStockCount");
        // Starts hidden. The found, not-found and quantity paths all keep it hidden as well.
        ViewUtils.hide(tvStockCount);
    }

    @NotNull
    @Override
    public QrDishPresenter createPresenter() {
        // The presenter is given this fragment as its view, which is how its results come back to
        // the show* and navigate methods.
        return new QrDishPresenter(this);
    }

    @Override
    public void showLoading() {
        View view = getView();
        View viewAction = view == null ? null : view.findViewById(R.id.viewLoading);
        Intrinsics.checkNotNullExpressionValue(viewAction, "viewLoading");
        // showDishInfo also hides viewLoading itself, so a found dish clears the spinner even if
        // hideLoading is not called.
        ViewUtils.show(viewAction);
    }

    @Override
    public void hideLoading() {
        View view = getView();
        View viewWrongQuantity = view == null ? null : view.findViewById(R.id.viewLoading);
        Intrinsics.checkNotNullExpressionValue(viewWrongQuantity, "viewLoading");
        ViewUtils.hide(viewWrongQuantity);
    }

    public void loadDish() {
        presenter.showLoading();
    }

    /**
     * Floors decrements at 1 and has no upper limit on increments. Starting from 3, plus gives 4
     * and minus gives 2; at 1 minus leaves 1; a value of 0 stays 0 on minus.
     */
    public final void changeQuantity(boolean up) {
        View view = getView();
        View tvStockCount = view == null ? null : view.findViewById(R.id.viewWrongQuantity);
        Intrinsics.checkNotNullExpressionValue(tvStockCount, "viewWrongQuantity");
        // Any quantity change drops the wrong-quantity view.
        ViewUtils.hide(tvStockCount);
        View view2 = getView();
        // The current value is read from the field each time, so typed and button changes share
        // one source.
        int intValue = ViewUtils.getIntValue((EditText) (view2 == null ? null : view2.findViewById(R.id.edtQuantity)));
        if (up) {
            View view3 = getView();
            ((EditText) (view3 != null ? view3.findViewById(R.id.edtQuantity) : null))
                    .setText(String.valueOf(intValue + 1));
        } else {
            if (intValue > 1) {
                intValue--;
            }
            View view4 = getView();
            ((EditText) (view4 != null ? view4.findViewById(R.id.edtQuantity) : null))
                    .setText(String.valueOf(intValue));
        }
        // Keeps the minus icon in step with the new value.
        updateMinusButton();
    }

    /**
     * Only swaps the icon: the normal image above 1, the disabled image at 1 or below. The button
     * stays clickable, and changeQuantity's floor makes a press at 1 leave the value unchanged.
     */
    public final void updateMinusButton() {
        View view = getView();
        if (ViewUtils.getIntValue((EditText) (view == null ? null : view.findViewById(R.id.edtQuantity))) > 1) {
            View view2 = getView();
            ((ImageButton) (view2 != null ? view2.findViewById(R.id.btnMinus) : null))
                    .setImageResource(R.drawable.ic_minus);
        } else {
            View view3 = getView();
            ((ImageButton) (view3 != null ? view3.findViewById(R.id.btnMinus) : null))
                    .setImageResource(R.drawable.ic_minus_dis);
        }
    }

    @Override
    public void showDishInfo(@NotNull DishInWareHouseModel dish) {
        Intrinsics.checkNotNullParameter(dish, "dish");
        View view = getView();
        ViewUtils.hide(view == null ? null : view.findViewById(R.id.viewLoading));
        View view2 = getView();
        ViewUtils.hide(view2 == null ? null : view2.findViewById(R.id.tvStockCount));
        View view3 = getView();
        ViewUtils.hide(view3 == null ? null : view3.findViewById(R.id.tvWarning));
        View view4 = getView();
        ViewUtils.show(view4 == null ? null : view4.findViewById(R.id.viewAction));
        View view5 = getView();
        ((TextViewEx) (view5 == null ? null : view5.findViewById(R.id.tvResult))).setText(dish.getName());
        View view6 = getView();
        ((TextViewEx) (view6 == null ? null : view6.findViewById(R.id.tvResult)))
                .setTextColor(ResourceUtils2.getColor(R.color.text_default));
        View view7 = getView();
        ((TextViewEx) (view7 == null ? null : view7.findViewById(R.id.tvResult)))
                .setTypeface(Typeface.DEFAULT_BOLD);
        View view8 = getView();
        Button button = (Button) (view8 == null ? null : view8.findViewById(R.id.btnImport));
        Object[] objArr = new Object[1];
        View view9 = getView();
        // The import label is formatted with the quantity in the field now. For example, 5 puts 5
        // into import_dish_quantity. A later quantity edit hides this panel, so a visible label
        // matches the quantity that will be read on click.
        objArr[0] = ViewUtils.getIntValue((EditText) (view9 == null ? null : view9.findViewById(R.id.edtQuantity)));
        button.setText(getString(R.string.import_dish_quantity,
                objArr));
        View view11 = getView();
        ((Button) (view11 == null ? null : view11.findViewById(R.id.btnImport))).setEnabled(true);
        View view12 = getView();
        ViewUtils.show(view12 == null ? null : view12.findViewById(R.id.viewAction));
        View viewAction9 = getView();
        View viewWrongQuantity10 = viewAction9 == null ? null : viewAction9.findViewById(R.id.viewWrongQuantity);
        Intrinsics.checkNotNullExpressionValue(viewWrongQuantity10, "viewWrongQuantity");
        ViewUtils.hide(viewWrongQuantity10);
        View view13 = getView();
        // The import click reads the quantity at click time, not the value captured for the label,
        // and passes it to setBadgeCount.
        ViewUtils.setOnClick(view13 == null ? null : view13.findViewById(R.id.btnImport),
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        View view3 = InputCodeFragment.this.getView();
                        InputCodeFragment.this.presenter.setBadgeCount(ViewUtils.getIntValue((EditText) (view3 == null ? null : view3.findViewById(R.id.edtQuantity))));
                        return Unit.INSTANCE;
                    }
                });
    }

    @Override
    public void showDishNotFound() {
        View viewAction = getView();
        View tvWarning = viewAction == null ? null : viewAction.findViewById(R.id.tvWarning);
        Intrinsics.checkNotNullExpressionValue(tvWarning, "tvWarning");
        ViewUtils.hide(tvWarning);
        View view = getView();
        View viewAction2 = view == null ? null : view.findViewById(R.id.viewAction);
        Intrinsics.checkNotNullExpressionValue(viewAction2, "viewAction");
        ViewUtils.hide(viewAction2);
        View view2 = getView();
        ((TextViewEx) (view2 == null ? null : view2.findViewById(R.id.tvResult)))
                .setText(getString(R.string.qr_not_found_dish));
        View view3 = getView();
        ((TextViewEx) (view3 == null ? null : view3.findViewById(R.id.tvResult)))
                .setTextColor(ResourceUtils2.getColor(R.color.red_eo));
        View view4 = getView();
        ((TextViewEx) (view4 == null ? null : view4.findViewById(R.id.tvResult)))
                .setTypeface(Typeface.DEFAULT);
        View view5 = getView();
        View viewWarning = view5 == null ? null : view5.findViewById(R.id.tvStockCount);
        Intrinsics.checkNotNullExpressionValue(viewWarning, "tvStockCount");
        ViewUtils.hide(viewWarning);
    }

    @Override
    public void navigateToSelectCell(@NotNull DishImportModel mDish) {
        Intrinsics.checkNotNullParameter(mDish, "mDish");
        FragmentActivity fragmentActivity = getActivity();
        startActivity(
                fragmentActivity == null ? null : MapSelectCellToolActivity.Companion.createIntent(fragmentActivity,
                        mDish));
        Activity activity = getActivity();
        // getActivity() is null once the fragment is detached, in which case there is nothing to
        // finish.
        if (activity != null) {
            activity.finish();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final Fragment newInstance() {
            return new InputCodeFragment();
        }
    }
}
