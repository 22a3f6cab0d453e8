/*
 * Holds a list of batch items plus a count that starts at the constructor's orderType value and
 * grows through addCount. notifyOwner registers this batch as an error listener on the inherited
 * handler.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemBatch<RI extends BatchItem> extends BatchBase<ResponseHandler> {
    public List<RI> items;
    public int count;

    public ItemBatch(int orderType, RI item) {
        super();
        count = orderType;
        items = new ArrayList<RI>();
        items.add(item);
    }

    /**
     * addAll copies the elements, so later changes to the caller's list leave the batch unchanged.
     */
    public ItemBatch(int orderType, List<RI> item) {
        super();
        count = orderType;
        items = new ArrayList<RI>();
        items.addAll(item);
    }

    @Override
    public void notifyOwner() {
        ResponseHandler handler = this.handler;
        handler.addErrorListener(this);
    }

    public List<RI> getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }

    public void addCount(BatchUpdate orderBonus) {
        // Example: a count of 3 plus an update whose getCount is 2 gives 5.
        this.count = this.count + orderBonus.getCount();
    }
}
