package unnamed;

public final class ResultHolder {
    public final Object value;

    /**
     * bus3 is not stored; only obj is kept, as value.
     */
    public ResultHolder(org.greenrobot.eventbus.EventBus bus3, Object obj) {
        this.value = obj;
    }
}
