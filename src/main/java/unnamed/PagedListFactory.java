/*
 * Builds a paged list of buffers whose items are counted by their size in bytes, and passes it to
 * the callback before returning it.
 */
package unnamed;

public class PagedListFactory {

  public static PagedList<LabeledToggle, CloseableByteBuffer> createPagedList(
      ValueProvider<PageItem> valueProvider, Callback3 pagedListLazyTask) {

    ItemCounter<CloseableByteBuffer> counter = new ItemCounter<CloseableByteBuffer>() {
      @Override
      public int count(CloseableByteBuffer item) {
        return item.size();
      }
    };

    NotifyDispatcher dispatcher = new NotifyDispatcher();

    PagedList<LabeledToggle, CloseableByteBuffer> pagedList = new PagedListImpl<>(
        counter,
        dispatcher,
        valueProvider,
        null,
        false,
        false);

    // onCreated sees the new list before the caller receives it.
    pagedListLazyTask.onCreated(pagedList);

    return pagedList;
  }

}
