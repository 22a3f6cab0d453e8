package unnamed;

/** The delay and the period, in milliseconds, of a TaskQueue's ticks. */
public class Timer {
    public final int delay;
    public final int period;

    public Timer(int delay, int period) {
        this.delay = delay;
        this.period = period;
    }
}
