package unnamed;

public interface ItemRangeListener extends BasePresenter2, MvpPresenter {
    /**
     * The day, month (zero-based, as DatePicker gives it) and year picked for the ranking.
     */
    void onItemRangeChanged(int from, int to, int reason);

    void initData();

    /** Both parents offer onDestroy; the presenter class gives the one that runs. */
    @Override
    default void onDestroy() {
    }
}
