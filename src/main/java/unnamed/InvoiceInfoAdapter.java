/*
 * Binds one invoice into a list row. createViewHolder inflates the row layout and wraps it in a
 * ContactInfoViewHolder. bindViewHolder then fills four text views, sets the selection icon and
 * attaches two click handlers. Each text field is shown only when its value is non-null and
 * non-empty, and hidden otherwise. The optional listener decides what a click means. Both fields
 * are final, so the adapter always binds the invoice and listener it was built with.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.invoice.InvoiceModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class InvoiceInfoAdapter extends AdapterItem<ContactInfoViewHolder> {
    public final InvoiceModel invoice;
    public final InvoiceActionListener listener;

    /**
     * Neither argument is null-checked; a null invoice is handled at bind time and a null listener
     * at click time.
     */
    public InvoiceInfoAdapter(InvoiceModel invoiceModel, InvoiceActionListener invoiceActionListener) {
        this.invoice = invoiceModel;
        this.listener = invoiceActionListener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // With a null parent, the layout_ attributes on the XML root are not applied to the
        // inflated view.
        View inflate = LayoutInflater.from(context).inflate(R.layout.invoice_info_item_layout, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.layout.invoice_info_item_layout, null)");
        return new ContactInfoViewHolder(inflate);
    }

    @Override
    public void bindViewHolder(ContactInfoViewHolder contactInfoViewHolder) {
        // A null invoice leaves the holder as it was: no text set, no view hidden and no click
        // handler attached.
        if (invoice == null) {
            return;
        }
        if (contactInfoViewHolder != null) {
            // Example: a name of null or "" hides the name view, while "An" shows it with that
            // text. The tax code, email and address blocks below follow the same rule.
            if (invoice.getName() != null) {
                CharSequence name = invoice.getName();
                // This cannot throw, because the null case was handled by the branch above.
                Intrinsics.checkNotNullExpressionValue(name, "mData.name");
                if (name.length() > 0) {
                    ViewUtils.show(contactInfoViewHolder.getNameView());
                    contactInfoViewHolder.getNameView().setText(invoice.getName());
                } else {
                    ViewUtils.hide(contactInfoViewHolder.getNameView());
                }
            } else {
                ViewUtils.hide(contactInfoViewHolder.getNameView());
            }
            if (invoice.getTaxCode() != null) {
                CharSequence taxCode = invoice.getTaxCode();
                Intrinsics.checkNotNullExpressionValue(taxCode, "mData.taxCode");
                if (taxCode.length() > 0) {
                    ViewUtils.show(contactInfoViewHolder.getTaxCodeView());
                    contactInfoViewHolder.getTaxCodeView().setText(invoice.getTaxCode());
                } else {
                    ViewUtils.hide(contactInfoViewHolder.getTaxCodeView());
                }
            } else {
                ViewUtils.hide(contactInfoViewHolder.getTaxCodeView());
            }
            if (invoice.getEmail() != null) {
                CharSequence email = invoice.getEmail();
                Intrinsics.checkNotNullExpressionValue(email, "mData.email");
                if (email.length() > 0) {
                    ViewUtils.show(contactInfoViewHolder.getEmailView());
                    contactInfoViewHolder.getEmailView().setText(invoice.getEmail());
                } else {
                    ViewUtils.hide(contactInfoViewHolder.getEmailView());
                }
            } else {
                ViewUtils.hide(contactInfoViewHolder.getEmailView());
            }
            if (invoice.getAddress() != null) {
                CharSequence address = invoice.getAddress();
                Intrinsics.checkNotNullExpressionValue(address, "mData.address");
                if (address.length() > 0) {
                    ViewUtils.show(contactInfoViewHolder.getAddressView());
                    contactInfoViewHolder.getAddressView().setText(invoice.getAddress());
                } else {
                    ViewUtils.hide(contactInfoViewHolder.getAddressView());
                }
            } else {
                ViewUtils.hide(contactInfoViewHolder.getAddressView());
            }
            // The container and the whole item report to different listener methods,
            // showEditDialog and onInvoiceClicked. Both pass the invoice id.
            ViewUtils.setOnClickListener(contactInfoViewHolder.getContainerLayout(), new ContainerClickHandler());
            // The icon is set on both branches, so a reused holder never keeps the previous row's
            // selection icon.
            if (invoice.isSelected()) {
                contactInfoViewHolder.getSelectCheckBox().setImageResource(R.drawable.ic_check_circle);
            } else {
                contactInfoViewHolder.getSelectCheckBox().setImageResource(R.drawable.ic_check_circle_white);
            }
            // Handlers are attached again on every bind, so they always read the adapter that
            // bound this holder last.
            ViewUtils.setOnClickListener(contactInfoViewHolder.itemView, new CheckClickHandler());
        }
    }

    // Click on the container layout: reports the invoice id to the listener, if any.
    private final class ContainerClickHandler extends Lambda<Unit> implements Function0<Unit> {
        ContainerClickHandler() {
            // Arity 0 matches Function0, the no-argument callback form passed to
            // ViewUtils.setOnClickListener.
            super(0);
        }

        @Override
        public Unit invoke() {
            // invoice cannot be null here. The field is final, and the handlers are attached only
            // after the null check in bindViewHolder.
            InvoiceActionListener actionListener = listener;
            // The constructor accepts a null listener, and in that case clicks are ignored.
            if (actionListener != null) {
                actionListener.showEditDialog(invoice.getId());
            }
            return Unit.INSTANCE;
        }
    }

    // Click on the whole item: reports the invoice id to the listener, if any.
    private final class CheckClickHandler extends Lambda<Unit> implements Function0<Unit> {
        CheckClickHandler() {
            super(0);
        }

        @Override
        public Unit invoke() {
            InvoiceActionListener actionListener = listener;
            if (actionListener != null) {
                actionListener.onInvoiceClicked(invoice.getId());
            }
            return Unit.INSTANCE;
        }
    }
}
