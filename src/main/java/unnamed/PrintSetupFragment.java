package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.events.PrintStatus;
import lozi.loship_merchant.models.events.PrintStatusEvent;

/**
 * Receipt printer setup, hosted by PrintSetupActivity. Shows the device's printer with its status;
 * its switch turns receipt printing on (print mode PRINT_ORDER_ALL: customer and kitchen receipts)
 * or off (PRINT_OFF), which LoshipPreferences keeps for the print service; the status the print
 * service posts (PrintStatusEvent) is shown on the row.
 */
public final class PrintSetupFragment extends BaseFragment implements PrinterManager.ConnectionListener {
    public static final Companion Companion = new Companion();

    public PrinterManager printer;
    public PrintViewModel printViewModel;
    public PrintSelectorAdapter printItem;
    public RecyclerView.ViewHolder printHolder;

    public static final class Companion {
        public PrintSetupFragment newInstance() {
            return new PrintSetupFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_print_setup, container, false);
        String mode = LoshipPreferences.requireInstance().getPrintMode();
        printViewModel = new PrintViewModel(getString(R.string.print_device_name), mode, PrintStatus.DISCONNECTED);
        printItem = new PrintSelectorAdapter(printViewModel, this::onChangeStatus);
        printHolder = printItem.createViewHolder(inflater.getContext());
        ((LinearLayout) layout.findViewById(R.id.print_list)).addView(printHolder.itemView);
        printer = new PrinterManager(inflater.getContext(), this);
        // A printer already chosen is connected at once, so its status shows.
        if (!"PRINT_OFF".equals(mode)) {
            printer.connect();
        }
        // The print service reports the printer's state (printing, done, out of paper, ...).
        addSubscription(EventBusHolder.getEventSubject().observeOn(AndroidSchedulers.mainThread()).subscribe(event -> {
            if (event instanceof PrintStatusEvent) {
                printViewModel.setStatus(((PrintStatusEvent) event).getStatus());
                bind();
            }
        }));
        bind();
        return layout;
    }

    private Unit onChangeStatus(Boolean enabled) {
        if (enabled) {
            printViewModel.setMode("PRINT_ORDER_ALL");
            LoshipPreferences.requireInstance().setPrintMode("PRINT_ORDER_ALL");
            printer.connect();
        } else {
            printViewModel.setMode("PRINT_OFF");
            LoshipPreferences.requireInstance().setPrintMode("PRINT_OFF");
            printer.disconnect();
            printViewModel.setStatus(PrintStatus.DISCONNECTED);
        }
        bind();
        return Unit.INSTANCE;
    }

    @Override
    public void onConnected() {
        printer.initPrinter();
        printViewModel.setStatus(printer.getStatus() == 1 ? PrintStatus.CONNECTED : PrintStatus.ERROR);
        bind();
    }

    @SuppressWarnings("unchecked")
    private void bind() {
        if (printHolder != null) {
            printItem.bindViewHolder((PrintSelectorAdapter.PrintItemViewHolder) printHolder);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        printer.disconnect();
    }
}
