/*
 * Forwards a ResponseHandler's success and error calls straight to a SourceAdapter. Success passes
 * the total span and span of a GridSpanItem, and error passes the count and items of an ItemBatch.
 */
package unnamed;

public class SourceObserver extends ResponseHandler<AbstractAdapterItem> {

	public SourceAdapter handler;

	public SourceObserver(SourceAdapter handler) {
		this.handler = handler;
	}

	@Override
	public void addSuccessListener(final GridSpanItem<AbstractAdapterItem> successListener) {
		handler.notifySuccess(successListener.getTotalSpan(), successListener.getSpan());
	}


	@Override
	public void addErrorListener(ItemBatch errorListener) {
		handler.notifyFailure(errorListener.getCount(), errorListener.getItems());
	}
}
