/*
 * An AutoCompleteTextView that reports its text twice through SuspendedTextListener: at once on
 * every change, and again after typing pauses for debounceDelay milliseconds. It can also
 * capitalize the first word once a space follows it. It lets a SoftKeyboardListener handle the
 * back key before the input method does. The Handler created in initView runs the delayed reports
 * on the thread that built the view.
 */
package lozi.loship_merchant.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.AutoCompleteTextView;

import unnamed.CurrencyFormatter;
import unnamed.NumberFormatUtils;
import unnamed.TextFormatUtils;
import unnamed.SoftKeyboardListener;
import unnamed.SpanAlignment;

@SuppressLint("AppCompatCustomView")
public class LazyAutoCompleteTextView extends AutoCompleteTextView {
    /**
     * This is static and mutable, so one value applies to every instance; it is the postDelayed
     * delay in milliseconds.
     */
    public static int debounceDelay = 1000;
    public Handler handler;
    public Runnable pendingRunnable;
    public SuspendedTextListener suspendedTextListener;
    public boolean shouldCapsLockWord;
    public boolean capsLockPending;
    public SoftKeyboardListener softKeyboardListener;

    public LazyAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        handler = new Handler();
        setTypeface(SpanAlignment.fontFor(context, attrs));
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (softKeyboardListener != null) {
                    // The listener's return value decides whether the back key is consumed; with
                    // no listener, the normal handling runs.
                    return softKeyboardListener.onBackPressed();
                }
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public void onTextChanged(final CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        String currentText = text.toString();

        if (capsLockPending) {
            // split drops trailing empty strings, so "hello " gives one part and is capitalized,
            // while "hello world" or " hello" gives two parts and is not.
            if (currentText.indexOf(" ") != -1 && currentText.split(" ").length == 1) {
                // The flag is cleared before setText, so the nested onTextChanged call that
                // setText triggers skips this block instead of repeating it.
                capsLockPending = false;
                String capitalizedText = CurrencyFormatter.capitalize(currentText);
                setText(capitalizedText);
                setSelection(capitalizedText.length());
                currentText = capitalizedText;
            }
        }

        // Emptying the field, or leaving only spaces in it, arms capitalization again when
        // shouldCapsLockWord is on.
        if (currentText.trim().length() <= 0) {
            capsLockPending = shouldCapsLockWord;
        }

        // handler is only set in initView, so any text change before that ends here.
        if (handler == null) return;

        if (suspendedTextListener != null) {
            suspendedTextListener.onTextChangedImmediate(currentText);
        }

        final String suspendedText = currentText;
        pendingRunnable = new Runnable() {
            @Override
            public void run() {
                // Only the latest scheduled runnable reports the text.
                if (pendingRunnable == this) {
                    if (suspendedTextListener != null) {
                        suspendedTextListener.onTextSuspended(suspendedText);
                    }
                }
            }
        };
        // Older runnables stay posted but find pendingRunnable replaced. For example, with typing
        // at 0 ms and 600 ms, the first runnable does nothing at 1000 ms and the second reports at
        // 1600 ms.
        handler.postDelayed(pendingRunnable, debounceDelay);
    }

    public void setOnSuspendedTextChangeListener(SuspendedTextListener changeListener) {
        this.suspendedTextListener = changeListener;
    }

    public void setShouldCapsLockWord(boolean shouldCapsLockWord) {
        this.shouldCapsLockWord = shouldCapsLockWord;
        capsLockPending = shouldCapsLockWord;
    }

    public void setSoftKeyboardEventListener(SoftKeyboardListener listener) {
        softKeyboardListener = listener;
    }

    public interface SuspendedTextListener {
        void onTextChangedImmediate(String text);

        void onTextSuspended(String text);
    }

}
