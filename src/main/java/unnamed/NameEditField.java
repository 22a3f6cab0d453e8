package unnamed;

import android.text.TextWatcher;

/**
 * The new merchant's name: typed text, reported to the watcher.
 */
public class NameEditField extends BaseEditField {
    public NameEditField(String label, String hint, TextWatcher watcher, String value) {
        super(label, hint);
        addDefaultEditText();
        setAllTypeInput();
        setTextWatcher(watcher);
        setValue(value);
    }
}
