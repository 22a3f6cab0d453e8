/*
 * Single-method contract for anything that hands its values to an RxJava Observer.
 */
package unnamed;

import io.reactivex.Observer;

public interface Source<T> {
  void subscribe(Observer<? super T> s);
}
