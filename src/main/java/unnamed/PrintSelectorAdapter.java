/*
 * Adapter item for one printer row, driven by a PrintViewModel. Binding sets the name, checks the
 * switch unless the mode is PRINT_OFF, and colours a status message by PrintStatus. A click on the
 * switch flips it and reports the requested state through onChangeStatus: true to turn printing
 * on, false to turn it off. The adapter never writes the mode itself, so later clicks depend on
 * the owner of onChangeStatus updating printViewModel.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.events.PrintStatus;
import lozi.loship_merchant.widget.TextViewEx;
import lozi.loship_merchant.widget.ThreeStateSwitch;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class PrintSelectorAdapter extends AdapterItem<PrintSelectorAdapter.PrintItemViewHolder> {
    /**
     * Called with Boolean.TRUE when the row was off and Boolean.FALSE otherwise. The constructor's
     * cast narrows the accepted super-Boolean function to this field's type.
     */
    public final Function1<Boolean, Unit> onChangeStatus;
    public PrintViewModel printViewModel;

    public PrintSelectorAdapter(PrintViewModel printViewModel, Function1<? super Boolean, Unit> onChangeStatus) {
        Intrinsics.checkNotNullParameter(printViewModel, "printViewModel");
        Intrinsics.checkNotNullParameter(onChangeStatus, "onChangeStatus");
        this.printViewModel = printViewModel;
        this.onChangeStatus = (Function1<Boolean, Unit>) onChangeStatus;
    }

    public final Function1<Boolean, Unit> getOnChangeStatus() {
        return this.onChangeStatus;
    }

    public final PrintViewModel getPrintViewModel() {
        return this.printViewModel;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_print_selected, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context)\n                .inflate(R.layout.item_print_selected, null)");
        return new PrintItemViewHolder(inflate);
    }

    @Override
    public void bindViewHolder(final PrintItemViewHolder printItemViewHolder) {
        // A null holder is ignored rather than bound.
        if (printItemViewHolder == null) {
            return;
        }
        printItemViewHolder.getNameView().setText(getPrintViewModel().getName());
        // Any mode other than PRINT_OFF, including null, shows as checked.
        printItemViewHolder.getPrintSwitch().setChecked(!Intrinsics.areEqual(getPrintViewModel().getMode(), "PRINT_OFF"));

        // Toggles printing on or off and reports the new state.
        final class SwitchToggleCallback extends Lambda<Unit> implements Function0<Unit> {
            SwitchToggleCallback() {
                super(0);
            }

            @Override
            public Unit invoke() {
                toggle();
                return Unit.INSTANCE;
            }

            public final void toggle() {
                // Decides from the mode at click time, not at bind time. When turning on, the
                // callback runs before the switch is checked; when turning off, the switch is
                // unchecked first.
                if (Intrinsics.areEqual(PrintSelectorAdapter.this.getPrintViewModel().getMode(), "PRINT_OFF")) {
                    PrintSelectorAdapter.this.getOnChangeStatus().invoke(Boolean.TRUE);
                    printItemViewHolder.getPrintSwitch().setChecked(true);
                } else {
                    printItemViewHolder.getPrintSwitch().setChecked(false);
                    PrintSelectorAdapter.this.getOnChangeStatus().invoke(Boolean.FALSE);
                }
            }
        }
        // A new callback is created on every bind, capturing the holder being bound.
        ViewUtils.setOnClick(printItemViewHolder.getPrintSwitch(), new SwitchToggleCallback());
        PrintStatus status = getPrintViewModel().getStatus();
        // A null status throws NullPointerException in this switch. PRINTING, PRINT_DONE and
        // CONNECTED show green; ERROR, LOST_PAPER and DISCONNECTED show red, and ERROR and
        // DISCONNECTED share one message.
        switch (status) {
            case PRINTING:
                printItemViewHolder.getStatusView().setText(ResourceUtils2.getString(R.string.printing));
                printItemViewHolder.getStatusView().setTextColor(ResourceUtils2.getColor(R.color.green_7e));
                break;
            case PRINT_DONE:
                printItemViewHolder.getStatusView().setText(ResourceUtils2.getString(R.string.print_success));
                printItemViewHolder.getStatusView().setTextColor(ResourceUtils2.getColor(R.color.green_7e));
                break;
            case CONNECTED:
                printItemViewHolder.getStatusView().setText(ResourceUtils2.getString(R.string.print_connect));
                printItemViewHolder.getStatusView().setTextColor(ResourceUtils2.getColor(R.color.green_7e));
                break;
            case ERROR:
                printItemViewHolder.getStatusView().setText(ResourceUtils2.getString(R.string.print_not_connect));
                printItemViewHolder.getStatusView().setTextColor(ResourceUtils2.getColor(R.color.red_f7));
                break;
            case LOST_PAPER:
                printItemViewHolder.getStatusView().setText(ResourceUtils2.getString(R.string.print_lost_paper));
                printItemViewHolder.getStatusView().setTextColor(ResourceUtils2.getColor(R.color.red_f7));
                break;
            case DISCONNECTED:
                printItemViewHolder.getStatusView().setText(ResourceUtils2.getString(R.string.print_not_connect));
                printItemViewHolder.getStatusView().setTextColor(ResourceUtils2.getColor(R.color.red_f7));
                break;
            // Other statuses leave the status text and colour as they were, which for a recycled
            // holder is whatever an earlier bind set.
            default:
                break;
        }
    }

    public static final class PrintItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView statusView;
        public ThreeStateSwitch printSwitch;

        public PrintItemViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // Unlike the two text views below, the switch is not null-checked, so a missing
            // printSwitch id fails only when the row is bound.
            this.printSwitch = (ThreeStateSwitch) itemView.findViewById(R.id.printSwitch);
            TextViewEx nameView = (TextViewEx) itemView.findViewById(R.id.tvName);
            // The Kotlin check throws at construction if the layout lacks this view.
            Intrinsics.checkNotNullExpressionValue(nameView, "itemView.tvName");
            this.nameView = nameView;
            TextViewEx statusView = (TextViewEx) itemView.findViewById(R.id.viewStatus);
            Intrinsics.checkNotNullExpressionValue(statusView, "itemView.viewStatus");
            this.statusView = statusView;
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final ThreeStateSwitch getPrintSwitch() {
            return this.printSwitch;
        }

        public final TextView getStatusView() {
            return this.statusView;
        }
    }
}
