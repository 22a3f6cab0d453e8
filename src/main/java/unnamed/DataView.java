package unnamed;

import java.util.List;

/**
 * View contract: hide everything, or show adapters for a class reference.
 */
public interface DataView extends BaseView2 {
    void hideAll();
    void showList(KClassRef<?> clazz, List<BaseAdapter<?>> items);
    void showResult(KClassRef<?> clazz, BaseAdapter<?> items);
}
