package unnamed;

public interface ItemRangeListener extends BasePresenter2 {
    /**
     * Reports a changed range from..to with an int reason code.
     */
    void onItemRangeChanged(int from, int to, int reason);

    void initData();
}
