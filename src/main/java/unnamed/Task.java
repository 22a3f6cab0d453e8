package unnamed;

/** One queued step of a TaskQueue. */
public interface Task {
    void run();
}
