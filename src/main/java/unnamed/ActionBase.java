package unnamed;

/**
 * A source holder that acts when its chain starts: execute() runs, and the requests it dispatches
 * are queued and run in turn.
 */
public abstract class ActionBase extends TaskQueue {
    public void execute() {
    }

    public void dispatch(ActionRequest request) {
        enqueue(request);
    }

    @Override
    public void onStart() {
        execute();
        super.onStart();
    }

    @Override
    public void onTick(int millsUntilFinish) {
    }

    @Override
    public void onRetry(int times) {
    }
}
