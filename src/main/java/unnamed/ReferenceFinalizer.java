/*
 * Reports a task's error to the task's unobserved-exception handler when this object is
 * garbage-collected while it still holds the task; calling clear() first prevents that report.
 */
package unnamed;

public class ReferenceFinalizer {
  public Task2<?> reference;

  public ReferenceFinalizer(Task2<?> reference) {
    this.reference = reference;
  }

  public void clear() {
    reference = null;
  }

  @Override
  public void finalize() throws Throwable {
    try {
      Task2<?> reference = this.reference;
      if (reference != null) {
        Task2.UnobservedExceptionHandler handler = Task2.getUnobservedExceptionHandler();
        if (handler != null) {
          handler.onUnobservedException(reference, new UnobservedTaskError(reference.getError()));
        }
      }
    } finally {
      // super.finalize runs in finally, so it still happens if the handler throws.
      super.finalize();
    }
  }
}
