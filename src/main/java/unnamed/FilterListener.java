/*
 * Callback contract, on top of BaseView2, for filter controls: integer ids for sort, days, status,
 * type and page, plus reset, apply and count changes.
 */
package unnamed;

import lozi.loship_merchant.models.promotion.FilterType;

public interface FilterListener extends BaseView2 {
    void onInit();

    void onSortChanged(int sortId);
    void onDaysChanged(int daysId);

    void onStatusChanged(int statusId);

    void onTypeChanged(int typeId);

    void onPageChanged(int pageId);

    void onReset();

    void onApply();

    void onFilterTypeSelected(FilterType mFilterType);

    void onCountChanged(int count);
}
