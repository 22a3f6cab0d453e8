/*
 * Decides whether a view holds input to be treated as sensitive. isSensitiveInput accepts only
 * TextViews and returns true as soon as one of six checks matches: password masking or type, a
 * card number passing a checksum, exact input-type values, or text shaped like an email address.
 * Each check runs under CrashShieldHandler: when the class or instance is already shielded it
 * returns false at once, and any Throwable is reported to the handler and turned into false, so a
 * failing check never throws to the caller.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

public final class TextInputChecker {
    public static final TextInputChecker INSTANCE = new TextInputChecker();

    public static final boolean isSensitiveInput(View view) {
        if (!CrashShieldHandler.isObjectCrashShielded(TextInputChecker.class)) {
            try {
                boolean isTextView = view instanceof TextView;
                // || stops at the first match, so the card and email text scans run only when
                // earlier checks fail; a non-TextView fails every branch.
                if (isTextView && INSTANCE.isPasswordInput((TextView) view) || isTextView && INSTANCE.isCardNumber((TextView) view) || isTextView && INSTANCE.isNumericInput((TextView) view) || isTextView && INSTANCE.isWebPasswordInput((TextView) view) || isTextView && INSTANCE.isPhoneInput((TextView) view) || isTextView && INSTANCE.isEmailInput((TextView) view)) {
                    return true;
                }
                return false;
            } catch (Throwable throwable) {
                CrashShieldHandler.handleThrowable(throwable, TextInputChecker.class);
                return false;
            }
        }
        return false;
    }

    public final boolean isCardNumber(TextView view) {
        if (!CrashShieldHandler.isObjectCrashShielded(this)) {
            try {
                String text = TextViewHelper.getTextOfView(view);
                // Whitespace matched by \s is removed before counting, so "4111 1111 1111 1111"
                // counts as 16 characters; other non-digits stay and make the loop return false.
                String digits = new RegexMatcher("\\s").replace(text, "");
                int length = digits.length();
                // Only 12 to 19 characters are checked; shorter or longer input, including empty
                // text, is not a card number.
                if (12 <= length && length <= 19) {
                    // Luhn checksum, walking the digits from right to left
                    int sum = 0;
                    int doubleDigit = 0;
                    for (int index = length - 1; index >= 0; index--) {
                        char ch = digits.charAt(index);
                        if (!Character.isDigit(ch)) {
                            return false;
                        }

                        int digit = CharUtils.digitToInt(ch);
                        // Every second digit from the right is doubled; a result above 9 has its
                        // digits summed, which here is value % 10 + 1, e.g. 7 → 14 → 5.
                        if (doubleDigit != 0) {
                            digit *= 2;
                            if (digit > 9) {
                                digit = digit % 10 + 1;
                            }
                        }

                        sum += digit;

                        doubleDigit ^= 1;
                    }

                    // Worked example: for 4111111111111111 the eight undoubled 1s give 8, the
                    // seven doubled 1s give 14 and the doubled leading 4 gives 8, a sum of 30,
                    // which passes.
                    if (sum % 10 == 0) {
                        return true;
                    }
                    return false;
                }
                return false;
            } catch (Throwable throwable) {
                CrashShieldHandler.handleThrowable(throwable, this);
                return false;
            }
        }
        return false;
    }

    public final boolean isEmailInput(TextView view) {
        boolean result = false;
        if (!CrashShieldHandler.isObjectCrashShielded(this)) {
            try {
                // Compares the whole input type, so a type with extra class or flag bits set
                // doesn't match here and falls through to the text check.
                if (view.getInputType() == 32) {
                    return true;
                }
                CharSequence text = TextViewHelper.getTextOfView(view);
                boolean hasText;
                if (text != null && text.length() != 0) {
                    hasText = true;
                } else {
                    hasText = false;
                }

                // matches() requires the whole text, not a substring, to fit the email pattern;
                // null or empty text is rejected first.
                if (hasText && Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                    result = true;
                }
                return result;
            } catch (Throwable throwable) {
                CrashShieldHandler.handleThrowable(throwable, this);
                return false;
            }
        }
        return false;
    }

    public final boolean isPasswordInput(TextView view) {
        if (!CrashShieldHandler.isObjectCrashShielded(this)) {
            try {
                // True when the input type is exactly 128 or the view masks its text with a
                // PasswordTransformationMethod, so a masked field counts whatever its input type.
                if (view.getInputType() != 128 && !(view.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                    return false;
                }
                return true;
            } catch (Throwable throwable) {
                CrashShieldHandler.handleThrowable(throwable, this);
                return false;
            }
        }
        return false;
    }

    public final boolean isNumericInput(TextView view) {
        if (!CrashShieldHandler.isObjectCrashShielded(this)) {
            try {
                // Like the phone and web checks below, an exact equality test; values combined
                // with other flags are not matched.
                if (view.getInputType() == 96) {
                    return true;
                }
                return false;
            } catch (Throwable throwable) {
                CrashShieldHandler.handleThrowable(throwable, this);
                return false;
            }
        }
        return false;
    }

    public final boolean isPhoneInput(TextView view) {
        if (!CrashShieldHandler.isObjectCrashShielded(this)) {
            try {
                if (view.getInputType() == 3) {
                    return true;
                }
                return false;
            } catch (Throwable throwable) {
                CrashShieldHandler.handleThrowable(throwable, this);
                return false;
            }
        }
        return false;
    }

    public final boolean isWebPasswordInput(TextView view) {
        if (!CrashShieldHandler.isObjectCrashShielded(this)) {
            try {
                if (view.getInputType() == 112) {
                    return true;
                }
                return false;
            } catch (Throwable throwable) {
                CrashShieldHandler.handleThrowable(throwable, this);
                return false;
            }
        }
        return false;
    }
}
