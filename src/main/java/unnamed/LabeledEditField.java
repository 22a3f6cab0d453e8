/*
 * Labelled edit field that adds a default text input accepting all input types and attaches the
 * given focus listener.
 */
package unnamed;

import android.view.View;

public class LabeledEditField extends BaseEditField {

    public LabeledEditField(String label, String event, View.OnFocusChangeListener focusChangeListener) {
        super(label, event);
        addDefaultEditText();
        setAllTypeInput();
        setOnFocusChangeListener(focusChangeListener);
    }

    public LabeledEditField(String label, String event, View.OnFocusChangeListener focusChangeListener, boolean isNumber) {
        // Here event is not passed to the parent constructor. It becomes the field's value only
        // when isNumber is true and is otherwise dropped.
        super(label, null);
        addDefaultEditText();
        setAllTypeInput();
        setOnFocusChangeListener(focusChangeListener);

        if (isNumber) {
            setValue(event);
        }
    }
}
