/*
 * Keeps a price field reformatted as the user types: each text change strips non-digits, parses
 * what is left as a double and writes back the CurrencyFormatter result with the cursor at the
 * end. lastValue holds the last text the watcher wrote, so the change caused by its own setText is
 * skipped. getValue and getValueDouble read the digits back out of the formatted text.
 */
package lozi.loship_merchant.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import lozi.loship_merchant.widget.EditTextEx;

import unnamed.CurrencyFormatter;
import unnamed.NumberFormatUtils;
import unnamed.TextFormatUtils;

public class PriceEditText extends EditTextEx implements TextWatcher {
    public String lastValue;
    public PriceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        attachWatcher();
    }

    public final void attachWatcher() {
        addTextChangedListener(this);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The first change only records the text as lastValue and leaves it unformatted.
        if(lastValue == null) {
            lastValue = s.toString();
        } else {
            if(s.toString().equals(lastValue)) {
                return;
            }
            // Detached while setText runs so the write does not re-enter this method.
            removeTextChangedListener(this);

            String newValue;
            String input = TextFormatUtils.stripNonDigits(s.toString());
            if(!input.isEmpty()) {
                newValue = CurrencyFormatter.formatNumber(Double.parseDouble(input));
            } else {
                newValue = "";
            }

            lastValue = newValue;
            this.setText(newValue);
            this.setSelection(newValue.length());

            addTextChangedListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public String getValue() {
        String text = getText().toString();
        if(text.isEmpty()) {
            return "";
        }
        return TextFormatUtils.stripNonDigits(text);
    }

    public Double getValueDouble() {
        if(getValue().isEmpty()) {
            // -1 stands both for an empty field and for digits that do not parse as a double.
            return (double)-1;
        }
        try {
            return Double.parseDouble(getValue());
        } catch (NumberFormatException e) {
            return (double)-1;
        }
    }

}
