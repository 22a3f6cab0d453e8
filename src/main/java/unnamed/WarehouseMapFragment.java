/*
 * Shows a warehouse map as a zoomable grid of cells, with one list item that opens the import
 * tool. initAdapter registers the ImportButtonAdapter section during onCreate. onActivityCreated
 * fills that section, calls presenter.showLoading and hooks up the action bar's back button.
 * showLoading, hideLoading and showCells are the view callbacks. showCells rebuilds a TableLayout
 * inside the zoom layout, with one TableRow per inner list and one display-only CellView per
 * CellModel.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.otaliastudios.zoom.ZoomLayout;

import java.util.List;

import lozi.loship_merchant.models.warehouse.CellModel;
import lozi.loship_merchant.screens.warehouse.import_.ImportDishToolActivity;
import lozi.loship_merchant.widget.ActionBarMerchant;
import lozi.loship_merchant.widget.warehouse.CellView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

public final class WarehouseMapFragment extends BaseCollectionFragment<SojuListView> implements WarehouseMapView {
    /**
     * newInstance builds a fragment with no arguments.
     */
    public static final Companion companion = new Companion(null);

    @Override
    public void initAdapter() {
        // The import item's section.
        addItem(Reflection.getOrCreateKotlinClass(ImportButtonAdapter.class));
    }

    @Override
    public SojuListView createPresenter() {
        // The presenter receives this fragment as its view.
        return new WarehouseMapPresenter(this);
    }

    @Override
    public int getLayoutId() {
        // The base onCreateView inflates this layout when no binding inflater is set, and it uses
        // swipe_refresh and recycler_view right away. So besides viewLoading, zoom_layout and
        // action_bar, used here, this layout needs those two ids as well.
        return lozi.loship_merchant.R.layout.fragment_map_warehouse;
    }


    @Override
    public void setupImport() {
        // Puts the import item, which opens the import tool when tapped.
        adapter.setItem(Reflection.getOrCreateKotlinClass(ImportButtonAdapter.class), new ImportButtonAdapter(new ImportAction()));
    }


    @Override
    public void showLoading() {
        View view = getView();
        View viewLoading = view == null ? null : view.findViewById(lozi.loship_merchant.R.id.viewLoading);
        // With no view, or no viewLoading in it, this check throws NullPointerException. Call it
        // only while the view exists; the same holds in hideLoading.
        Intrinsics.checkNotNullExpressionValue(viewLoading, "viewLoading");
        ViewUtils.show(viewLoading);

    }


    @Override
    public void hideLoading() {
        View view = getView();
        View viewLoading = view == null ? null : view.findViewById(lozi.loship_merchant.R.id.viewLoading);
        Intrinsics.checkNotNullExpressionValue(viewLoading, "viewLoading");
        ViewUtils.hide(viewLoading);

    }

    @Override
    public void showCells(List<List<CellModel>> mData) {
        Intrinsics.checkNotNullParameter(mData, "mData");
        // removeAllViewsInLayout clears the previous table without requesting a layout pass;
        // adding the new table below triggers one.
        View getView = getView();
        ((ZoomLayout)(getView == null ? null : getView.findViewById(lozi.loship_merchant.R.id.zoom_layout))).removeAllViewsInLayout();


        Context context = getContext();
        // Throws if the fragment is no longer attached to a context.
        Intrinsics.checkNotNull(context);
        final TableLayout layout = new TableLayout(context);
        for (List<CellModel> list : mData) {
            final TableRow row = new TableRow(getContext());
            for (CellModel model : list) {
                Context cellContext = getContext();
                Intrinsics.checkNotNull(cellContext);
                // The Kotlin default mask 6 marks the second and third constructor parameters as
                // defaulted, so the null and 0 passed are ignored.
                CellView cell = new CellView(cellContext, null, 0, 6, null);
                // Binds the cell with the default value of the second parameter
                CellView.bindCell$default(cell, model, false, 2, null);
                // SelectMode.NONE together with the no-op handler makes each cell display-only.
                cell.setupSelection(model, CellView.SelectMode.NONE, EmptyBooleanHandler.INSTANCE, null);
                row.addView(cell);
            }
            // Example: mData [[a, b], [c]] gives two rows, the first with two cells and the second
            // with one.
            layout.addView(row);
        }

        View getView2 = getView();
        ((ZoomLayout)(getView2 == null ? null : getView2.findViewById(lozi.loship_merchant.R.id.zoom_layout))).addView(layout);
        // Each call zooms to 0.7 with animation, so the view resets to that scale whenever cells
        // are redrawn.
        View getView3 = getView();
        ((ZoomLayout)(getView3 == null ? null : getView3.findViewById(lozi.loship_merchant.R.id.zoom_layout))).zoomTo(0.7F, true);
    }


    /**
     * An inner class so it can reach the fragment's activity; when the fragment is detached, it
     * returns without starting anything.
     */
    private final class ImportAction extends Lambda<Unit> implements Function0<Unit> {
        ImportAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            ImportDishToolActivity.Companion companion = ImportDishToolActivity.Companion;
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Intent intent = companion.createIntent(activity);
                WarehouseMapFragment.this.startActivity(intent);
            }
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The import item is put before loading, so it shows while the map loads.
        adapter.setItem(Reflection.getOrCreateKotlinClass(ImportButtonAdapter.class), new ImportButtonAdapter(new ImportAction()));
        presenter.showLoading();
        View view = getView();
        // The cast accepts null, so when the view or action_bar is absent, no back listener is
        // set.
        ActionBarMerchant header = (ActionBarMerchant) (view == null ? null : view.findViewById(lozi.loship_merchant.R.id.action_bar));
        if (header != null) {
            header.setBackListener(new BackAction());
        }

    }


    /**
     * Forwards the action bar's back tap to the activity's onBackPressed, and only while an
     * activity is attached.
     */
    private final class BackAction extends Lambda<Unit> implements Function0<Unit> {
        BackAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            ComponentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
            return Unit.INSTANCE;
        }
    }


    public static final class Companion {
        public Companion() {
        }

        public final WarehouseMapFragment newInstance() {
            return new WarehouseMapFragment();
        }

        /**
         * The DefaultConstructorMarker is ignored; this constructor just delegates to the
         * no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
