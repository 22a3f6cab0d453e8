/*
 * Emits a TextView's text on each change. Each subscriber gets its own TextChangeListener, which
 * is handed to the observer as its disposable and registered as a text watcher; disposing it
 * unregisters the watcher. computeValue reads the current text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;
import io.reactivex.Observer;

public final class TextViewTextObservable extends ValueObservable<CharSequence> {

	public final TextView view;

	public TextViewTextObservable(TextView view) {
		this.view = view;
	}

	@Override
	public void subscribeActual(Observer<? super CharSequence> observer) {
		TextChangeListener listener = new TextChangeListener(view, observer);
		// onSubscribe runs before the watcher is added, so the observer can dispose before any
		// event arrives.
		observer.onSubscribe(listener);
		view.addTextChangedListener(listener);
	}

	@Override
	public CharSequence computeValue() {
		return view.getText();
	}

	public static final class TextChangeListener extends DisposableListener implements TextWatcher {

		public final TextView view;
		public final Observer<? super CharSequence> observer;

		public TextChangeListener(TextView view, Observer<? super CharSequence> observer) {
			this.view = view;
			this.observer = observer;
		}

		@Override
		public void onDispose() {
			view.removeTextChangedListener(this);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Guards against a change that arrives after disposal but before the watcher is
			// removed.
			if (!isDisposed()) {
				// Passes on the CharSequence the TextView supplies, with no copy made here.
				observer.onNext(s);
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	}

}
