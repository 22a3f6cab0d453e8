package unnamed;

/**
 * One unit of work in a source chain; execute() runs it between onStart and onStop of its
 * observer.
 */
public abstract class ChildNode {
    public EventObserver observer;

    public void setObserver(EventObserver observer) {
        this.observer = observer;
    }

    public void execute() {
        if (observer != null) observer.onStart(this);
        run();
        if (observer != null) observer.onStop(this);
    }

    public abstract void run();
}
