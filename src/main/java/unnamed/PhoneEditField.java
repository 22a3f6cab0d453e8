package unnamed;

import android.text.TextWatcher;

/**
 * The new merchant's phone number: typed digits, reported to the watcher.
 */
public class PhoneEditField extends BaseEditField {
    public PhoneEditField(String label, String hint, TextWatcher watcher, String value) {
        super(label, hint);
        addDefaultEditText();
        setPhoneInput();
        setTextWatcher(watcher);
        setValue(value);
    }
}
