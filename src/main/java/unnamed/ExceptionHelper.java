package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.exceptions.CompositeException;

/**
 * Collects errors in a single {@link AtomicReference} until it is terminated.
 */
public final class ExceptionHelper {

  public static final Throwable TERMINATED = new TerminatedException();

  /**
   * Adds an error to the field, combining it with an earlier one into a {@link CompositeException}.
   *
   * @param field the reference holding the collected errors
   * @param exc the error to be added
   * @return false if the field was already terminated
   */
  public static <T> boolean addThrowable(AtomicReference<Throwable> field, Throwable exc) {
    // Retries until the compare-and-set wins, so concurrent adders never lose an error.
    for (; ; ) {
      Throwable curr = field.get();

      // Once terminated, the field stays terminated and further errors are refused.
      if (curr == TERMINATED) {
        return false;
      }

      Throwable next;

      if (curr == null) {
        next = exc;
      } else {
        // A later error is combined with the earlier ones in a CompositeException, so all
        // collected errors are kept.
        next = new CompositeException(curr, exc);
      }

      if (field.compareAndSet(curr, next)) {
        return true;
      }
    }
  }

  /**
   * Throws an {@link Error}, returns a {@link RuntimeException} as is and wraps anything else.
   *
   * @param error the input error
   * @return the error as a RuntimeException
   */
  public static RuntimeException wrapOrThrow(Throwable error) {
    if (error instanceof Error) {
      throw (Error) error;
    }
    if (error instanceof RuntimeException) {
      return (RuntimeException) error;
    }
    return new RuntimeException(
      error);
  }

  /**
   * Marks the field as terminated and returns the errors collected before.
   */
  public static <T> Throwable terminate(AtomicReference<Throwable> field) {
    Throwable current = field.get();
    // getAndSet returns anything an adder stored in between, so no error is lost; a repeated call
    // returns TERMINATED itself.
    if (current != TERMINATED) {
      return field.getAndSet(TERMINATED);
    }
    return current;
  }

  public static final class TerminatedException extends Throwable {

    private static final long serialVersionUID = -4649703670690200604L;

    public TerminatedException() {
      super("No further exceptions");
    }

    @Override
    public Throwable fillInStackTrace() {
      return this;
    }
  }
}
