/*
 * View contract for lists or a single result keyed by a KClass, with loading, error and hide-all
 * states.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.KClass;

public interface DataView extends BaseView2 {
    void hideAll();
    void showList(KClass<?> clazz, List<AdapterItem<?>> items);
    void showResult(KClass<?> clazz, AdapterItem<?> items);
    void showLoading();
    void hideLoading();
    void showError();
}
