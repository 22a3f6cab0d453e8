/*
 * Grid item holding how many columns it spans (default 1) and the total span count of its row,
 * which addSpan increases by another item's span count.
 */
package unnamed;

public class GridSpanItem<RI extends RowItem> extends HandlerItem<ResponseHandler> {

    public int span;

    public int totalSpan;

    public GridSpanItem(int totalSpan) {
        this.totalSpan = totalSpan;
        span = 1;
    }

    public GridSpanItem(int totalSpan, int span) {
        this.totalSpan = totalSpan;
        this.span = span;
    }

    @Override
    public void notifyChanged() {
        // Registers this item as a success listener on the handler supplied by HandlerItem.
        handler.addSuccessListener(this);
    }

    public int getSpan() {
        return span;
    }

    public int getTotalSpan() {
        return totalSpan;
    }

    public void addSpan(SpanItem spanItem) {
        this.totalSpan += spanItem.getSpanCount();
    }
}
