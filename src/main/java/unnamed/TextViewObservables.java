package unnamed;

import android.widget.TextView;

public final class TextViewObservables {
  // Wraps the text of the given view in an observable.
  public static ValueObservable<CharSequence> observeText(TextView view) {
    // A null view is rejected here, before any observable is built.
    ArgumentChecks.checkNotNull(view, "view == null");
    return new TextViewTextObservable(view);
  }
}
