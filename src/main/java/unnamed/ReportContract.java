package unnamed;

/**
 * The reports page (ReportsFragment) and its presenter (ReportPresenter): the wallet, the merchant
 * contract, the income and commission of a chosen day or month, and the contract's detail.
 */
public interface ReportContract {
    interface View extends ReportsView {
    }

    interface Presenter extends MvpPresenter {
        void loadWallet();

        void loadMerchantContract();

        void updateDateRange(long from, long to);

        void onReportDetailClick();
    }
}
