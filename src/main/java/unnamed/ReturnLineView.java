/*
 * View callbacks for ReturnLineModel lines: check or uncheck one, remove one, or show one.
 */
package unnamed;

import lozi.loship_merchant.models.returns.ReturnLineModel;

public interface ReturnLineView extends ScanView {
    void setItemChecked(ReturnLineModel orderItem, boolean isChecked);

    void removeItem(ReturnLineModel orderItem);

    void showLine(ReturnLineModel orderItem);
}
