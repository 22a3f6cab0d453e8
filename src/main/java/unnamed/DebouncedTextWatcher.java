package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import kotlin.text.StringsKt;

// A custom TextWatcher that debounces text changes and ensures distinct values before emission
public final class DebouncedTextWatcher implements TextWatcher {

    public final long debounceMillis;
    public final PublishSubject<String> textSubject;
    public CharSequence currentText;
    public String lastEmitted;

    public DebouncedTextWatcher(long debounceMillis) {
        this.debounceMillis = debounceMillis;
        this.lastEmitted = "";
        this.textSubject = PublishSubject.create();
    }

    public final Observable<String> debouncedChanges() {
        // A value is emitted only after debounceMillis pass with no new text. distinctUntilChanged
        // then drops repeats of the previous emission.
        Observable<String> changes = textSubject.debounce(debounceMillis, TimeUnit.MILLISECONDS).distinctUntilChanged();
        return changes;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Null or empty text always pushes "", and the same text typed again is sent again.
        if (currentText == null || currentText.length() == 0) {
            lastEmitted = "";
            textSubject.onNext("");
            return;
        }
        // The comparison uses trimmed text, so edits that only add or remove surrounding spaces
        // emit nothing. For example, "ab " after "ab" is not sent.
        if (!Intrinsics.areEqual(lastEmitted, StringsKt.trim(currentText).toString())) {
            lastEmitted = StringsKt.trim(currentText).toString();
            this.textSubject.onNext(lastEmitted);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        this.currentText = charSequence;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // TextWatcher calls this after beforeTextChanged, so afterTextChanged reads the text after
        // the change.
        this.currentText = charSequence;
    }

    public DebouncedTextWatcher() {
        // By default debounce 300ms if no debounceMillis passed
        this(300);
    }

    /** Kotlin's default-argument form: bit 1 of mask set means the default 300 ms. */
    public DebouncedTextWatcher(long debounceMillis, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 300 : debounceMillis);
    }
}
