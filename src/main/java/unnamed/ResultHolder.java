package unnamed;

public final class ResultHolder {
    public final Object value;

    /**
     * bus is not stored; only value is kept.
     */
    public ResultHolder(org.greenrobot.eventbus.EventBus bus, Object value) {
        this.value = value;
    }
}
