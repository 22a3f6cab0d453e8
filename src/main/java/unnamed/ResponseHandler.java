/*
 * Abstract handler that registers separate success and error listeners for responses of type RI.
 */
package unnamed;

public abstract class ResponseHandler<RI extends ResponseItem> extends BaseHandler {
    abstract public void addSuccessListener(GridSpanItem<RI> listener);

    abstract public void addErrorListener(ItemBatch<RI> listener);
}
