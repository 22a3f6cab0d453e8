package lozi.loship_merchant.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import lozi.loship_merchant.widget.EditTextEx;

import unnamed.PhoneTextHelper;

/**
 * Phone input that reformats itself with spaces on every change and reports to the listener
 * whether the number is valid.
 */
public class PhoneSupportEditText extends EditTextEx {
    public interface PhoneValidateListener {
        void onValidPhone();
        void onInvalidPhone();
    }
    public int cursorPosition = 0;

    public TextWatcher textWatcher;
    public PhoneValidateListener validateListener;

    public int previousDigitCount = 0;
    public int digitCount = 0;

    public final Character separator = ' ';

    public PhoneSupportEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addFormatWatcher();
    }

    public int countDigits(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }

        // Counts every character that is not whitespace, so letters and symbols count too. For
        // example, "090 123 4567" gives 10.
        return text.replaceAll("\\s", "").length();
    }

    public final void addFormatWatcher() {
        textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Records the count before the edit so onTextChanged can tell whether digits were
                // added or removed.
                previousDigitCount = countDigits(s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the changed range s. Text that is empty or
                // only spaces is not formatted and is reported as invalid.
                String enteredPhoneNumber = getText().toString().trim();

                if (TextUtils.isEmpty(enteredPhoneNumber)) {
                    if (validateListener != null) {
                        validateListener.onInvalidPhone();
                    }
                    return;
                }
                // Validity is reported on every change, before the text is reformatted.
                if (validateListener != null) {
                    if (isValidNumber(enteredPhoneNumber)) {
                        validateListener.onValidPhone();
                    } else {
                        validateListener.onInvalidPhone();
                    }
                }

                // Detached first so the setText below does not call back into this watcher.
                removeTextChangedListener(textWatcher);

                String numberWithoutSpaces = enteredPhoneNumber.replaceAll("\\s", "");
                String formattedNumber = PhoneTextHelper.formatSpaced(numberWithoutSpaces);

                // save cursor location
                cursorPosition = getSelectionStart();

                // setText resets the selection, which is why the cursor position was read before
                // this call.
                setText(formattedNumber);

                // count the new number of digits
                digitCount = countDigits(formattedNumber);

                // determine whether digits were added or removed (and where the cursor is)
                boolean digitsRemoved = digitCount < previousDigitCount;
                boolean cursorAtTheEnd = (cursorPosition + 1 >= previousDigitCount);
                // True only when the digit count changed by two or more, for example 10 to 8.
                // Single-character edits never reach the separator adjustments below.
                boolean nearbySeparator = Math.abs(digitCount - previousDigitCount) >= 2;
                boolean cursorBetweenDigits = cursorPosition > 0 && cursorPosition <= formattedNumber.length();
                // Also true when the count is unchanged, so an edit that keeps the same count goes
                // through the added branch.
                boolean digitsAdded = digitCount >= previousDigitCount;

                // if digits were removed
                if (digitsRemoved) {
                    // move cursor to the end if digits were deleted from the end
                    if (cursorAtTheEnd) {
                        // The setSelection below clamps this to the text length, which puts the
                        // cursor at the end.
                        cursorPosition = Integer.MAX_VALUE;
                    } else {
                        // if cursor is next to separator, we need to move it back
                        if (nearbySeparator && cursorBetweenDigits) {
                            // cursorBetweenDigits keeps cursorPosition within 1..length, so index
                            // cursorPosition - 1 exists.
                            char separatorCursor = formattedNumber.charAt(cursorPosition - 1);
                            if (separatorCursor == separator) {
                                cursorPosition = Math.max(0, cursorPosition - 1);
                            }
                        }
                    }
                }

                if (digitsAdded) {
                    // move cursor to the end if digits were added at the end
                    if (cursorPosition - 1 >= previousDigitCount) {
                        cursorPosition = Integer.MAX_VALUE;
                    } else {
                        // if cursor is next to separator, move it past the separator
                        if (nearbySeparator && cursorBetweenDigits) {
                            char separatorCursor = formattedNumber.charAt(cursorPosition);
                            if (separatorCursor == separator) {
                                cursorPosition = Math.min(formattedNumber.length(), cursorPosition + 1);
                            }
                        }
                    }
                }

                // update cursor position after we moved it
                setSelection(Math.min(cursorPosition, formattedNumber.length()));

                // Reattached only after the text and selection are final.
                addTextChangedListener(textWatcher);


            }

            @Override
            public void afterTextChanged(Editable s) {
                // nothing to do here
            }

        };

        addTextChangedListener(textWatcher);
    }


    /**
     * A number is valid when the normalized string has more than 8 characters after its leading
     * zeros. "0901234567" gives 10 - 1 = 9, which is valid. "090123456" gives 8, which is not.
     */
    public final boolean isValidNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }
        String normalizePhoneNumberToLookSearch = PhoneTextHelper.normalizeDigits(phoneNumber);
        // Counts only leading zeros; the loop stops at the first other character.
        int firstDigitIsZeroCount = 0;
        for (int i = 0; i < normalizePhoneNumberToLookSearch.length(); i++) {
            char c = normalizePhoneNumberToLookSearch.charAt(i);
            if (c == '0') {
                firstDigitIsZeroCount++;
            } else {
                break;
            }
        }
        return (normalizePhoneNumberToLookSearch.length() - firstDigitIsZeroCount) > 8;
    }

    public void setPhoneValidateListener(PhoneValidateListener listener) {
        this.validateListener = listener;
    }
}
