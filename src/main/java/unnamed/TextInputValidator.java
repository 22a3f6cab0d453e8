package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * Watches an input and tells, once typing has paused for debounceMillis, whether its text meets
 * the rule: CARD_NUMBER is 6 to 20 digits, the other rules a text that is not blank.
 */
public final class TextInputValidator {
    public final long debounceMillis;
    public final EditText input;
    public final ValidationRule rule;

    public TextInputValidator(long debounceMillis, EditText input, ValidationRule rule) {
        this.debounceMillis = debounceMillis;
        this.input = input;
        this.rule = rule;
    }

    public static boolean matches(ValidationRule rule, String text) {
        if (rule == ValidationRule.CARD_NUMBER) {
            return text.matches("\\d{6,20}");
        }
        return text.trim().length() > 0;
    }

    public Observable<Boolean> observe() {
        return Observable.<String>create(emitter -> {
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    emitter.onNext(s.toString());
                }
            };
            input.addTextChangedListener(watcher);
            emitter.setCancellable(() -> input.removeTextChangedListener(watcher));
        }).debounce(debounceMillis, TimeUnit.MILLISECONDS).map(text -> matches(rule, text));
    }
}
