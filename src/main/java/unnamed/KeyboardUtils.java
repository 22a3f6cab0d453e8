package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for a view or an activity's focused view.
 */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focused = activity.getCurrentFocus();
        hideKeyboard(activity, focused != null ? focused : activity.getWindow().getDecorView());
    }

    public static void showKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hide(Context context, View view) {
        hideKeyboard(context, view);
    }

    public static void show(Context context, View view) {
        showKeyboard(context, view);
    }

    public static void toggleKeyboard(View view, boolean show) {
        if (view == null) {
            return;
        }
        if (show) {
            showKeyboard(view.getContext(), view);
        } else {
            hideKeyboard(view.getContext(), view);
        }
    }

    public static void setKeyboardVisible(View view, boolean visible) {
        toggleKeyboard(view, visible);
    }

    /** A touch on the screen outside a text field hides the keyboard. */
    public static void setup(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            content.setOnTouchListener((view, event) -> {
                if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                    hideKeyboard(activity);
                }
                return false;
            });
        }
    }
}
