package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * {@link StateStore} backed by a {@link DishStream} that starts with an initial value.
 * When sticky, the value is also kept locally and set directly; otherwise it is posted.
 *
 * @param <T> The type of the underlying value.
 */
public final class StickyValue<T> implements StateStore<T> {

  public final DishStream<T> liveData;

  public final boolean sticky;

  /**
   * Read and written only when sticky; otherwise the live data holds the current value.
   */
  public T value;

  public StickyValue(T initialState, boolean sticky) {
    this.liveData = new DishStream<>(initialState);
    this.sticky = sticky;

    this.value = initialState;
  }

  @Override
  public void subscribe(final ObserverOwner owner,
                        final Function1<? super T, Unit> observer) {
    Intrinsics.checkNotNullParameter(owner, "owner");
    Intrinsics.checkNotNullParameter(observer, "observer");

    // Only a single Observer is bound for each registration.
    observeData(liveData, owner, o -> StickyValue.invokeObserver(observer, o));
  }

  public static final void invokeObserver(Function1 observer, Object t) {
    Intrinsics.checkNotNullParameter(observer, "$observer");

    observer.invoke(t);
  }

  /**
   * Sticky writes update the local copy and call setValue, which must run on the main thread.
   * Non-sticky writes are posted from any thread and applied later.
   */
  public void setValue(T value) {
    if (sticky) {
      this.value = value;
      liveData.setValue(value);
    } else {
      liveData.postValue(value);
    }
  }

  public T getValue() {
    if (sticky) {
      return value;
    }
    // A posted value is not visible until it is applied, so this may still return the older one; a
    // null value throws here.
    T current = liveData.getValue();
    Intrinsics.checkNotNull(current);
    return current;
  }

  /**
   * Removes the observer from the data before observing again, so that it is
   * bound only once however often this is called.
   *
   * @param data  The data to observe.
   * @param owner The {@link LifecycleOwner}.
   * @param obs   The {@link Observer} to observe changes of the values.
   */
  public final <T> void observeData(final LiveData<T> data,
                                    final LifecycleOwner owner,
                                    final Observer<T> obs) {
    // Removing first stops the same observer instance from being bound twice. LiveData rejects one
    // observer bound to two different owners.
    data.removeObserver(obs);
    data.observe(owner, obs);
  }
}
