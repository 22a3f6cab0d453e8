/*
 * Shows a list of invoices in a sectioned adapter and passes user actions to an InvoicePresenter.
 * initAdapter registers three sections keyed by class: EmptyFragmentHolder, InvoiceInfoAdapter and
 * InvoiceHeaderItem. The presenter calls back the InvoiceView methods to fill, replace or swap
 * items in those sections. Taps, dialog buttons and the confirm button go back to the presenter,
 * while opening the invoice editor, showing dialogs and closing the host activity stay in the
 * fragment. Android calls onViewCreated before onActivityCreated, so refresh is requested before
 * subscribeToEvents runs.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.invoice.InvoiceModel;
import lozi.loship_merchant.screens.lo_supply_order_process.review_order.invoice_screen.update.UpdateInvoiceActivity;
import lozi.loship_merchant.widget.ActionbarUser;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class InvoiceListFragment extends BaseCollectionFragment<InvoicePresenter> implements InvoiceView, InvoiceActionListener, InvoiceActionListener2, RangeListener {
    /**
     * Static factory holder, so callers write InvoiceListFragment.Companion.newInstance().
     */
    public static final Companion Companion = new Companion();

    // Click handler for the confirm button; forwards to the presenter.
    private final class ConfirmAction extends Lambda<Unit> implements Function0<Unit> {
        /**
         * The super argument 0 is the lambda's arity and matches Function0, which takes no
         * parameters.
         */
        public ConfirmAction() {
            super(0);
        }

        public final void confirm() {
            // Reads the outer fragment's presenter at click time, so a null presenter makes the
            // click do nothing.
            InvoicePresenter presenter = InvoiceListFragment.this.presenter;
            if (presenter != null) {
                presenter.onConfirm();
            }
        }

        @Override
        public Unit invoke() {
            confirm();
            return Unit.INSTANCE;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final InvoiceListFragment newInstance() {
            InvoiceListFragment fragment = new InvoiceListFragment();
            // Every instance gets an empty, non-null arguments bundle.
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }

    @Override
    public void finish() {
        // getActivity() is null once the fragment is detached, and then nothing is finished.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void openCreateInvoice() {
        Activity activity = getActivity();
        if (activity != null) {
            // Opens the editor with position 0. onItemSelected passes the tapped position
            // instead.
            activity.startActivity(UpdateInvoiceActivity.createIntent(requireContext(), 0));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invoice;
    }

    @Override
    public InvoicePresenter createPresenter() {
        // The presenter receives this fragment as its view, so its callbacks land in the
        // InvoiceView methods below.
        return new InvoicePresenter2(this);
    }

    @Override
    public void initAdapter() {
        // Registration order sets the section order in the adapter: the empty or progress slot,
        // then the invoice rows, then the header block.
        addItem(EmptyFragmentHolder.class);
        addItem(InvoiceInfoAdapter.class);
        addItem(InvoiceHeaderItem.class);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        InvoicePresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.subscribeToEvents();
        }
        View view = getView();
        ((ActionbarUser) (view == null ? null : view.findViewById(R.id.actionbar))).setBackListener(() -> finish());

        View titleView = getView();
        ((ActionbarUser) (titleView == null ? null : titleView.findViewById(R.id.actionbar))).setTitle(ResourceUtils2
                .getString(R.string.title_actionbar_invoice_activity));
        View confirmView = getView();
        // ViewUtils receives null when the view is gone; otherwise a button tap runs
        // ConfirmAction.invoke, which calls presenter.onConfirm().
        ViewUtils.setOnClickListener(confirmView != null ? confirmView.findViewById(R.id.btnConfirm) : null,
                new ConfirmAction());
    }

    /**
     * Does the same as the confirm button: the presenter's onConfirm is called when a presenter
     * exists.
     */
    public final void requestRetry() {
        InvoicePresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.onConfirm();
        }
    }

    @Override
    public void onItemSelected(int position) {
        // The editor opens with the tapped position, unlike openCreateInvoice, which passes 0.
        Intent intent = UpdateInvoiceActivity.createIntent(requireContext(), position);
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivity(intent);
        }
    }

    @Override
    public void onInvoiceClicked(int position) {
        InvoicePresenter presenter = this.presenter;
        if (presenter != null) {
            // Only forwards the position, and the presenter chooses the reaction, such as
            // onItemSelected or showEditDialog.
            presenter.onInvoiceSelected(position);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onLoadFinished() {
        hideLoading();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A refresh is requested only while the fragment is attached to a context.
        if (getContext() != null) {
            InvoicePresenter presenter = this.presenter;
            if (presenter != null) {
                presenter.refresh();
            }
        }
    }

    @Override
    public void showEditDialog(int position) {
        // The option dialog reports its choices back to this fragment as listener.
        InvoiceOptionDialog optionDialog = InvoiceOptionDialog.Companion.newInstance(position);
        optionDialog.setListener(this);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // While the fragment is not resumed the dialog is dropped, not queued, so a call made
            // during pause shows nothing.
            if (fragmentManager != null && isResumed()) {
                optionDialog.show(fragmentManager, InvoiceOptionDialog.class.getSimpleName());
            }
        }
    }

    @Override
    public void onItemDeselected(int position) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                // Builds a delete confirmation whose positive button deletes the invoice at this
                // position; the negative button has no action.
                DeleteInvoiceDialog dialog = DeleteInvoiceDialog.Companion.create();
                String title = ResourceUtils2.getString(R.string.title_dialog_remove_invoice);
                dialog.setTitle(title);
                String description = ResourceUtils2.getString(R.string.description_dialog_remove_invoice);
                dialog.setDescription(description);
                String negative = ResourceUtils2.getString(R.string.nagative_remove_payment_card);
                dialog.setNegativeButton(negative, null);
                String positive = ResourceUtils2.getString(R.string.positive_remove_invocie);
                // The lambda captures position, so the invoice picked when the dialog opened is
                // the one deleted, and the presenter is read again when the button is pressed.
                dialog.setPositiveButton(positive, () -> {
                    InvoicePresenter presenter = this.presenter;
                    if (presenter != null) {
                        presenter.deleteInvoice(position);
                    }
                });
                // Like showEditDialog, nothing is shown unless the fragment is resumed.
                if (isResumed()) {
                    dialog.show(fragmentManager, DeleteInvoiceDialog.class.getSimpleName());
                }
            }
        }
    }

    @Override
    public void showNetworkError() {
        // The invoice section holds only a white spacing item sized from -10 dp.
        adapter.put(InvoiceInfoAdapter.class, new SpacingAdapter(CurrencyFormatter.dpToPx(-10),
                ResourceUtils2.getColor(R.color.white)));
    }

    @Override
    public void showLoadError() {
        ItemAdapter adapter = this.adapter;
        // The header section is rebuilt as two items: an InvoiceHeaderItem wired to this fragment,
        // then a 10 dp spacer in the main app color.
        List<AdapterItem> items = new ArrayList<>();
        items.add(new InvoiceHeaderItem(this));
        items.add(new SpacingAdapter(CurrencyFormatter.dpToPx(10), ResourceUtils2.getColor(R.color.main_app)));
        adapter.setItems(InvoiceHeaderItem.class, items);
    }

    @Override
    public void showEmptyState() {
        // The empty slot holds an EmptyFragmentHolder; hideProgress later puts a 0 dp white spacer
        // in the same slot.
        adapter.put(EmptyFragmentHolder.class, new EmptyFragmentHolder());
    }

    @Override
    public void hideProgress() {
        adapter.put(EmptyFragmentHolder.class, new SpacingAdapter(CurrencyFormatter.dpToPx(0), ResourceUtils2.getColor(R.color.white)));
    }

    @Override
    public void showInvoices(List<? extends InvoiceModel> invoiceModel) {
        addItems(invoiceModel);
    }

    @Override
    public void appendInvoices(List<? extends InvoiceModel> invoiceModel) {
        // All items of the invoice section are replaced with one row per model, in list order.
        adapter.setItems(InvoiceInfoAdapter.class, (List) createItems(invoiceModel));
    }

    public final void addItems(List<? extends InvoiceModel> invoiceModel) {
        // For three models lastIndex is 2, so rows are placed at indices 0, 1 and 2 of the invoice
        // section; for an empty list it is -1 and nothing changes.
        int lastIndex = invoiceModel.size() - 1;
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                int next = i + 1;
                // putAt works by index within the section, so when the presenter passes a shorter
                // list, rows past its end stay as they were.
                adapter.putAt(InvoiceInfoAdapter.class, i, new InvoiceInfoAdapter(invoiceModel.get(i), this));
                if (next > lastIndex) {
                    return;
                }
                i = next;
            }
        }
    }

    public final List<InvoiceInfoAdapter> createItems(List<? extends InvoiceModel> invoiceModel) {
        List<InvoiceInfoAdapter> items = new ArrayList<>();
        // The same walk as addItems, collecting the rows into a new list; an empty input returns
        // an empty list.
        int lastIndex = invoiceModel.size() - 1;
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                int next = i + 1;
                items.add(new InvoiceInfoAdapter(invoiceModel.get(i), this));
                if (next > lastIndex) {
                    break;
                }
                i = next;
            }
        }
        return items;
    }
}
