/*
 * Holds a width and height and, when executed, runs the base execute step and then dispatches an
 * ActionRequest carrying both.
 */
package unnamed;

public class ScheduledAction extends ActionBase {
    public int width;
    public int height;

    public ScheduledAction(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void execute() {
        super.execute();
        dispatch(new ActionRequest(width, height));
    }
}
