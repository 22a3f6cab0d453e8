/*
 * The camera runs only while the fragment is resumed: onResume sets this fragment as the result
 * handler and starts the camera, and onPause stops it. The text of each decoded code goes to
 * QrDishPresenter through showMessage. The import button sends the typed quantity through
 * setBadgeCount. Results come back through the loading, showDishInfo, showDishNotFound and
 * navigateToSelectCell callbacks. Views are looked up by id on each call through requireView, so
 * these callbacks need the view to exist.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.DishImportModel;
import lozi.loship_merchant.models.DishInWareHouseModel;
import lozi.loship_merchant.screens.warehouse.import_.select_cell.MapSelectCellToolActivity;
import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

/**
 * The import tool's QR tab: the camera reads a dish's QR code, QrDishPresenter looks the dish up,
 * and the import of the typed quantity goes on to choosing a cell, as on the code tab.
 */
public class QrScannerFragment extends BaseMvpFragment<EaterySojuView> implements InputCodeView, ZBarScannerView.ResultHandler {
    public static final Companion Companion = new Companion();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_qr_scanner, container, false);
    }

    @Override
    public EaterySojuView createPresenter() {
        return new QrDishPresenter(this);
    }

    /**
     * Looked up on every call; requireView throws once the view is gone.
     */
    private ZBarScannerView scanner() {
        return requireView().findViewById(R.id.zbScanner);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Permission is requested before onResume starts the camera.
        PermissionUtil.requestCameraPermission(getActivity());
        ViewUtils.setOnClick(requireView().findViewById(R.id.btnImport), () -> {
            // The quantity sent is whatever is in the field at the moment of the tap.
            presenter.setBadgeCount(ViewUtils.getIntValue(requireView().findViewById(R.id.edtQuantity)));
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set before the camera starts, so the first decoded code reaches this
        // fragment.
        scanner().setResultHandler(this);
        scanner().startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here releases the camera while the fragment is not in front.
        scanner().stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        // A null result, or one with no contents, is passed on as an empty string.
        presenter.showMessage(result == null || result.getContents() == null ? "" : result.getContents());
    }

    @Override
    public void showLoading() {
        ViewUtils.show(requireView().findViewById(R.id.viewLoading));
    }

    @Override
    public void hideLoading() {
        ViewUtils.hide(requireView().findViewById(R.id.viewLoading));
    }

    @Override
    public void showDishInfo(DishInWareHouseModel dish) {
        TextView name = requireView().findViewById(R.id.tvResult);
        name.setText(dish.getName());
        // The default colour and bold face undo the red, plain style that showDishNotFound sets.
        name.setTextColor(ResourceUtils2.getColor(R.color.text_default));
        name.setTypeface(Typeface.DEFAULT_BOLD);
        Button importButton = requireView().findViewById(R.id.btnImport);
        // The label shows the quantity that is in the field when the dish is shown. Later edits to
        // the field do not change it here.
        importButton.setText(getString(R.string.import_dish_quantity,
                ViewUtils.getIntValue((EditText) requireView().findViewById(R.id.edtQuantity))));
        // Unlike showDishNotFound, this does not resume the camera preview.
        ViewUtils.show(requireView().findViewById(R.id.viewAction));
    }

    /** The code read is no dish: says so and scans again. */
    @Override
    public void showDishNotFound() {
        ViewUtils.hide(requireView().findViewById(R.id.viewAction));
        TextView name = requireView().findViewById(R.id.tvResult);
        name.setText(getString(R.string.qr_not_found_dish));
        name.setTextColor(ResourceUtils2.getColor(R.color.red_eo));
        name.setTypeface(Typeface.DEFAULT);
        // After a result, the scanner waits for this call before it decodes again.
        scanner().resumeCameraPreview(this);
    }

    @Override
    public void navigateToSelectCell(DishImportModel dish) {
        Activity activity = getActivity();
        if (activity != null) {
            // The activity is finished after the cell picker starts, so going back from the picker
            // does not return to the scanner.
            startActivity(MapSelectCellToolActivity.Companion.createIntent(activity, dish));
            activity.finish();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final Fragment newInstance() {
            return new QrScannerFragment();
        }
    }
}
