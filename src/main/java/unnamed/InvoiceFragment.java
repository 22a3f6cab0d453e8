/*
 * Shows an invoice-options screen as a list of rows driven by a CartInvoicePresenter, which
 * createPresenter builds with this fragment as its view. After onViewCreated wires back and
 * touch-outside handling, it starts the presenter with the REORDER argument. The presenter then
 * calls the show and hide methods, each of which puts a row or a white spacer into the adapter
 * slot keyed by a row class. The relative-contact row is also held in presenter2 so later events
 * reach it. Picking a contact runs pickContact, then the permission callback or onActivityResult,
 * then handleContactPickResult, which ends in presenter.updateRecipient.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.Arrays;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.invoice.InvoiceModel;
import lozi.loship_merchant.screens.lo_supply_order_process.review_order.invoice_screen.info_list.InvoiceInfoActivity;
import lozi.loship_merchant.screens.lo_supply_order_process.review_order.invoice_screen.update.UpdateInvoiceActivity;
import lozi.loship_merchant.widget.ActionBarMerchant;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

/**
 * Fragment handle hiển thị thông tin chi hoá đơn
 *
 */
public final class InvoiceFragment extends BaseCollectionFragment<CartInvoiceContract> implements AddressViewHelper,
        ProgressView, ActionListener, InvoiceItemListener, ActionCallback, RoundTripListener {

    /**
     * The relative-contact row last shown, or null before showRelativeContact runs. Touch-outside
     * and showContact reach the row through this field and skip when it is null.
     */
    public ConfirmListener2 presenter2;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_supply_utilities;
    }

    /**
     * gán dữ liệu cho view
     *
     * @param view               truyền vào view
     * @param savedInstanceState chưa sài tới
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The back arrow below is bound to onBackPressed, so it takes the same path as the system
        // back key.
        super.onViewCreated(view, savedInstanceState);
        ((ActionBarMerchant) this.getView().findViewById(R.id.actionBar)).setBackListener(new Function0() {
            // A Kotlin Function0 must return a value; Unit.INSTANCE is returned since there is no
            // result.
            public Object invoke() {
                this.f();
                return Unit.INSTANCE;
            }

            public final void f() {
                InvoiceFragment.this.onBackPressed();
            }
        });
        // A touch outside calls onCancel on the relative-contact row, if one has been shown.
        ViewUtils.setOnTouchOutsideListener(view, new Function0() {
            public Object invoke() {
                this.f();
                return Unit.INSTANCE;
            }

            public final void f() {
                ConfirmListener2 listener = InvoiceFragment.this.presenter2;
                if (listener != null) {
                    listener.onCancel();
                }

            }
        });

        // Bundle.getBoolean returns false for a missing key, so missing arguments and a missing
        // REORDER flag both start the presenter with false. Instances from Companion.newInstance
        // carry no arguments.
        boolean reOrder = false;
        Bundle data = InvoiceFragment.this.getArguments();
        if (data != null) {
            reOrder = data.getBoolean("REORDER");
        }

        this.presenter.start(reOrder);
    }

    @Override
    public boolean onBackPressed() {
        // Calls presenter.confirm on every back press before delegating, and returns the base
        // class's answer.
        this.presenter.confirm();
        return super.onBackPressed();
    }

    @Override
    public CartInvoiceContract createPresenter() {
        return new CartInvoicePresenter(this);
    }

    @Override
    public void onAction() {
        Activity activity = this.getActivity();
        if (activity != null) {
            // Opens the invoice update screen with a slide transition; nothing happens when no
            // Activity is attached.
            activity.startActivity(UpdateInvoiceActivity.createIntent(activity, 0));
            activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }

    }

    @Override
    public void openInvoiceInfo() {
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.startActivity(InvoiceInfoActivity.launcher.newIntent(activity));
            activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }

    }

    @Override
    public void showInvoiceToggle(boolean isVAT, int vatValue, boolean isValidVAT) {
        // Swaps the adapter slot keyed by InvoiceToggleItem's Kotlin class for a new row built
        // from the three values; this fragment fills both listener parameters.
        this.adapter.replaceItem(Reflection.getOrCreateKotlinClass(InvoiceToggleItem.class), new InvoiceToggleItem(this, this, isVAT, isValidVAT, vatValue));
    }

    @Override
    public void hideInvoiceToggle() {
        // Fills the toggle slot with a SpacingAdapter built from 0 and white instead of the toggle
        // row; the other hide methods use the same placeholder.
        this.adapter.setItem(Reflection.getOrCreateKotlinClass(InvoiceToggleItem.class), new SpacingAdapter(0, ResourceUtils2.getColor(R.color.white)));
    }

    @Override
    public void showConfirmedToggle(boolean isRetry) {
        // The row's callback flips the confirmed check through presenter.toggleConfirmedCheck.
        this.adapter.replaceItem(Reflection.getOrCreateKotlinClass(ConfirmedToggleAdapter.class), new ConfirmedToggleAdapter(isRetry, new Function0() {
            public Object invoke() {
                this.f();
                return Unit.INSTANCE;
            }

            public final void f() {
                InvoiceFragment.this.presenter.toggleConfirmedCheck();
            }
        }));
    }

    @Override
    public void showRelativeContact(String phoneDefault, String nameDefault) {
        RelativeContactItem item = new RelativeContactItem(phoneDefault, nameDefault, this);
        // Stored before the row is added, so later showContact and touch-outside events reach this
        // newest row.
        this.presenter2 = item;
        this.adapter.replaceItem(Reflection.getOrCreateKotlinClass(RelativeContactItem.class), item);
    }

    @Override
    public void hideRelativeContact() {
        this.adapter.replaceItem(Reflection.getOrCreateKotlinClass(RelativeContactItem.class), new SpacingAdapter(0, ResourceUtils2.getColor(R.color.white)));
    }

    @Override
    public void initAdapter() {
        // Registers the five row classes whose slots the show and hide methods later fill.
        this.addItem(Reflection.getOrCreateKotlinClass(InvoiceToggleItem.class));
        this.addItem(Reflection.getOrCreateKotlinClass(InvoiceItem.class));
        this.addItem(Reflection.getOrCreateKotlinClass(RoundTripItem.class));
        this.addItem(Reflection.getOrCreateKotlinClass(RelativeContactItem.class));
        this.addItem(Reflection.getOrCreateKotlinClass(ConfirmedToggleAdapter.class));
    }

    @Override
    public void hideConfirmedToggle() {
        this.adapter.replaceItem(Reflection.getOrCreateKotlinClass(ConfirmedToggleAdapter.class), new SpacingAdapter(0, ResourceUtils2.getColor(R.color.white)));
    }

    @Override
    public void showEmpty() {
        // The dialog is shown only when isAdded() holds and a fragment manager is available.
        if (this.isAdded()) {
            FragmentManager manager = this.getFragmentManager();
            if (manager != null) {
                MessageDialogFragment dialog = MessageDialogFragment.newInstance();
                dialog.setTitle(this.getString(R.string.hint_losend_vat_dialog_description));
                dialog.setRightButton(this.getString(R.string.action_confirm), null);
                dialog.show(manager, "hint_losend_vat_dialog_description");
            }
        }
    }

    @Override
    public void showRoundTrip(boolean isEnableRoundTrip) {
        this.adapter.replaceItem(Reflection.getOrCreateKotlinClass(RoundTripItem.class), new RoundTripItem(isEnableRoundTrip, this));
    }

    @Override
    public void finishScreen() {
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.finish();
        }

    }

    @Override
    public void hideInvoice() {
        this.adapter.setItem(Reflection.getOrCreateKotlinClass(InvoiceItem.class), new SpacingAdapter(0, ResourceUtils2.getColor(R.color.white)));
    }

    @Override
    public void showPlaceOrderErrorBySameRelativePhone(String customerTel) {
        FragmentManager fragmentManager = this.getFragmentManager();
        if (fragmentManager != null) {
            if (this.isAdded()) {
                MessageDialogFragment dialog = MessageDialogFragment.newInstance();
                dialog.setSubtitle(this.getString(R.string.err_code_order_themself));
                String contentFormat = this.getString(R.string.err_code_order_themself_content);
                // customerTel fills the format's placeholder; Arrays.copyOf only yields the
                // one-element varargs array.
                String message = String.format(contentFormat, Arrays.copyOf(new Object[]{customerTel}, 1));
                dialog.setTitle(message);
                dialog.setRightButton(this.getString(R.string.action_edit_phone_number), () -> {
                });
                String buttonFormat = this.getString(R.string.action_use_phone_number);
                String useButtonText = String.format(buttonFormat, Arrays.copyOf(new Object[]{customerTel}, 1));
                // The left button calls presenter.skipRecipient; the right button's action is
                // empty.
                dialog.setLeftButton(useButtonText, () -> this.presenter.skipRecipient());
                dialog.show(fragmentManager, "showPlaceOrderErrorBySameRelativePhone");
            }
        }

    }

    @Override
    public void showLoading() {
        // Loading state is not drawn here: showing it calls presenter.enableInvoice and hiding it
        // calls disableInvoice.
        this.presenter.enableInvoice();
    }

    @Override
    public void hideLoading() {
        this.presenter.disableInvoice();
    }

    @Override
    public void onVatToggled(boolean isVAT) {
        // The VAT row's toggle is forwarded as presenter.setRecipientChanged2 with the new state.
        this.presenter.setRecipientChanged2(isVAT);
    }

    @Override
    public void onDataChanged() {
    }

    @Override
    public void showInvoice(InvoiceModel invoiceModel) {

        this.adapter.setItem(Reflection.getOrCreateKotlinClass(InvoiceItem.class), new InvoiceItem(invoiceModel, this));
        // Scrolls to position itemCount - 1, the final row, after the invoice row is set.
        this.scrollTo(this.adapter.getAdapter().getItemCount() - 1);
    }

    @Override
    public void showPlaceOrderErrorByNotHaveRelativePhone() {
        FragmentManager fragmentManager = this.getFragmentManager();
        if (fragmentManager != null) {
            if (this.isAdded()) {
                MessageDialogFragment dialog = MessageDialogFragment.newInstance();
                dialog.setSubtitle(this.getString(R.string.err_code_relative_invalid));
                dialog.setTitle(this.getString(R.string.err_code_relative_invalid_content));
                dialog.setRightButton(this.getString(R.string.actionbar_back_close), null);
                dialog.show(fragmentManager, "showPlaceOrderErrorByNotHaveRelativePhone");
            }
        }

    }

    @Override
    public void showDialogInvoiceNotHaveInfo() {
        FragmentManager fragmentManager = this.getFragmentManager();
        if (fragmentManager != null) {
            if (this.isAdded()) {
                MessageDialogFragment dialog = MessageDialogFragment.newInstance();
                dialog.setSubtitle(this.getString(R.string.err_code_VAT_invalid));
                dialog.setTitle(this.getString(R.string.err_code_VAT_invalid_content));
                dialog.setRightButton(this.getString(R.string.actionbar_back_close), null);
                dialog.show(fragmentManager, "showDialogInvoiceNotHaveInfo");
            }
        }

    }

    @Override
    public void showContact(String customerTel, String customerName) {
        String phoneFormated = CurrencyFormatter.formatPhoneMedium(customerName);
        ConfirmListener2 listener = this.presenter2;
        // Nothing is forwarded while no relative-contact row has been shown.
        if (listener != null) {
            listener.onConfirm(customerTel, phoneFormated);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 294 is the request code pickContact uses for the picker.
        if (resultCode == Activity.RESULT_OK && requestCode == 294) {

            // A successful pick that returns no Intent is ignored.
            if (data != null) {
                this.handleContactPickResult(data);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the contacts request 295 from pickContact is handled; an empty grantResults, as
        // when the request is interrupted, is ignored.
        if (grantResults.length != 0 && requestCode == 295) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.pickContact();
            } else if (PermissionHelper.shouldShowSettingsDialog(this.getActivity())) {
                String title = ResourceUtils2.getString(R.string.permission_title_contact);
                MessageDialogFragment dialog = MessageDialogFragment.newInstance();
                dialog.setTitle(title);
                dialog.setRightButton(this.getString(R.string.dialog_confirm_access_contact), () -> {
                    if (this.getActivity() != null) {
                        PermissionHelper.openPermissionSettings(this.getActivity());
                    }
                });
                dialog.setLeftButton(this.getString(R.string.dialog_removeDishCustom_cancel), null);
                FragmentManager manager = this.getFragmentManager();
                // Shown only while attached and while a fragment manager exists.
                if (manager != null && this.isAdded()) {
                    dialog.show(manager, "OPEN_SETTING_CONTACT");
                }
            }
        }
    }

    @Override
    public void onActionResult(int requestCode) {
    }

    /**
     * Stops the spinner first, then asks the presenter to reload the cart.
     */
    public void onSwipeRefresh() {
        this.swipeRefreshLayout.setRefreshing(false);
        this.presenter.refreshCart();
    }

    @Override
    public void onRefresh() {
        // A swipe (spinner showing) reloads the cart; the contacts button picks a contact.
        if (this.swipeRefreshLayout.isRefreshing()) {
            this.onSwipeRefresh();
        } else {
            this.pickContact();
        }
    }

    /**
     * Without an Activity, nothing happens. A missing permission leads to a request with code 295,
     * answered in onRequestPermissionsResult. With the permission, ACTION_PICK over phone data
     * starts with code 294, so the returned Uri points at one phone row.
     */
    public void pickContact() {
        Activity activity = this.getActivity();
        if (activity != null) {
            if (!PermissionHelper.hasContactPermission(this.getContext())) {
                PermissionHelper.requestContactPermission(this.getActivity(), 295);
            } else {

                this.startActivityForResult((new Intent("android.intent.action.PICK", ContactsContract.CommonDataKinds.Phone.CONTENT_URI)), 294);
            }


        }
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    /**
     * Reads the picked phone row and passes its name and its number, after stripNonDigits, to
     * presenter.updateRecipient; every early return leaves the recipient unchanged.
     */
    public final void handleContactPickResult(Intent data) {
        Uri contactUri = data.getData();
        Activity activity = this.getActivity();
        ContentResolver cr = activity != null ? activity.getContentResolver() : null;


        // Checked before the try, so no cursor is open yet when returning here.
        if (contactUri == null) {
            return;
        }
        Cursor contactsCursor = null;
        Cursor pCur = null;
        try {

            // Queries all contacts only to count them; zero contacts or no resolver ends the
            // method before the picked row is read.
            contactsCursor = cr != null ? cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null) : null;


            if ((contactsCursor != null ? contactsCursor.getCount() : 0) == 0) {
                // This return still passes through finally, which closes contactsCursor.
                return;
            }

            Activity currentActivity = this.getActivity();
            if (currentActivity != null) {
                ContentResolver resolver = currentActivity.getContentResolver();
                if (resolver != null) {
                    pCur = resolver.query(contactUri, null, null, null, null);
                }
            }


            // The count check guards moveToFirst; an empty or null cursor leaves the recipient
            // unchanged.
            if ((pCur != null ? pCur.getCount() : 0) != 0) {
                pCur.moveToFirst();
                // display_name and data1 are the Phone row's DISPLAY_NAME and NUMBER columns.
                int columnIndex = pCur.getColumnIndex("display_name");
                String contactName = pCur.getString(columnIndex);
                columnIndex = pCur.getColumnIndex("data1");
                String contactPhoneNumber = TextFormatUtils.stripNonDigits(pCur.getString(columnIndex));
                this.presenter.updateRecipient(contactName, contactPhoneNumber);
            }

        } catch (IndexOutOfBoundsException e) {
            // An IndexOutOfBoundsException while reading is logged, and the recipient is left
            // unchanged.
            e.printStackTrace();
        } finally {
            // Both cursors are closed on every path, including the early return above.
            if (contactsCursor != null) {
                contactsCursor.close();
            }
            if (pCur != null) {
                pCur.close();
            }
        }
    }

    @Override
    public void onLinkClicked(String url) {
        // TextUtils.isEmpty is also true for null, so null and empty strings are both ignored. A
        // click updates the recipient name; a long click, below, updates the phone.
        if (!TextUtils.isEmpty(url)) {
            this.presenter.updateRecipientName(url);
        }

    }

    @Override
    public void onLinkLongClicked(String url) {
        if (!TextUtils.isEmpty(url)) {
            this.presenter.updateRecipientPhone(url);
        }

    }

    /**
     * A companion object whose newInstance creates the fragment with no arguments.
     */
    public static final InvoiceFragment.Companion Companion = new InvoiceFragment.Companion(null);

    public static final class Companion {
        public final InvoiceFragment newInstance() {
            return new InvoiceFragment();
        }

        public Companion() {
        }

        /**
         * Only delegates to the no-argument constructor; Companion above passes null for the
         * marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
