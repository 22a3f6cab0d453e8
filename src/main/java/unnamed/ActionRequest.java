package unnamed;

/** A request an ActionBase dispatches: two values (a colour and a background, a size) to apply. */
public class ActionRequest implements Task {
    public final int first;
    public final int second;
    public boolean done;

    public ActionRequest(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        done = true;
    }
}
