/*
 * Both callbacks ignore their input, so subclasses override only the one they need.
 */
package unnamed;

/**
 * 功能： 空实现
 */
public class ListenerAdapter extends ResponseHandler {

    @Override
    public void addSuccessListener(GridSpanItem successResponseField) {
    }

    @Override
    public void addErrorListener(ItemBatch errorResponseField) {
    }
}
