/*
 * Observable state contract: subscribe registers a callback tied to an owner. ImagePickerViewModel
 * exposes its state through it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface StateStore<S> {
    void subscribe(ObserverOwner owner, Function1<? super S, Unit> onChange);
}
