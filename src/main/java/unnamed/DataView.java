package unnamed;

import java.util.List;

/**
 * View contract: hide everything, or show adapters for a class reference.
 */
public interface DataView extends BaseView2 {
    void hideAll();
    void showList(KClassRef<?> clazz, List<AdapterItem<?>> items);
    void showResult(KClassRef<?> clazz, AdapterItem<?> items);
}
