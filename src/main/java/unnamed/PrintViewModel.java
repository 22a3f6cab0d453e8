package unnamed;

import lozi.loship_merchant.models.events.PrintStatus;

/**
 * One printer row of the print setup screen: its name, the print mode stored for it
 * ("PRINT_OFF" when printing is off) and the last status the printer reported.
 */
public final class PrintViewModel {
    public final String name;
    public String mode;
    public PrintStatus status;

    public PrintViewModel(String name, String mode, PrintStatus status) {
        this.name = name;
        this.mode = mode;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public PrintStatus getStatus() {
        return status;
    }

    public void setStatus(PrintStatus status) {
        this.status = status;
    }
}
