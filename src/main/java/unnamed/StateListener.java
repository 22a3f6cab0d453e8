/*
 * Interface with three no-argument callbacks, onStart, onStop and onReset, for implementers to
 * react to.
 */
package unnamed;

public interface StateListener {
  void onStart();

  void onStop();

  void onReset();
}
