package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for a view or an activity's focused view, and holds the app's
 * text fonts (INSTANCE, instance, Companion and fonts are the same holder).
 */
public final class KeyboardUtils {
    public static final Fonts INSTANCE = new Fonts();
    public static final Fonts instance = INSTANCE;
    public static final Fonts Companion = INSTANCE;
    public static final Fonts fonts = INSTANCE;

    /**
     * The app ships no font files, so the system family stands in: bold for the pieces that stand
     * out (active, title, primary, highlighted values), regular for the rest.
     */
    public static final class Fonts {
        private Fonts() {
        }

        public Typeface getFont(Context context) {
            return Typeface.DEFAULT_BOLD;
        }

        public Typeface getTypeface(Context context) {
            return Typeface.DEFAULT_BOLD;
        }

        public Typeface getActiveTypeface(Context context) {
            return Typeface.DEFAULT_BOLD;
        }

        public Typeface getInactiveTypeface(Context context) {
            return Typeface.DEFAULT;
        }

        public Typeface getContentTypeface(Context context) {
            return Typeface.DEFAULT;
        }

        public Typeface getHintTypeface(Context context) {
            return Typeface.defaultFromStyle(Typeface.ITALIC);
        }

        public Typeface primary(Context context) {
            return Typeface.DEFAULT_BOLD;
        }

        public Typeface secondary(Context context) {
            return Typeface.DEFAULT;
        }

        public Typeface titleTypeface(Context context) {
            return Typeface.DEFAULT_BOLD;
        }

        public Typeface bodyTypeface(Context context) {
            return Typeface.DEFAULT;
        }
    }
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

    /**
     * With enabled false the keyboard is hidden and no longer opens when the view takes focus;
     * true lets it open again. A null view is ignored.
     */
    public static void setKeyboardEnabled(View view, boolean enabled) {
        if (view == null) {
            return;
        }
        if (!enabled) {
            hideKeyboard(view.getContext(), view);
        }
        if (view instanceof EditText) {
            ((EditText) view).setShowSoftInputOnFocus(enabled);
        }
    }

    /**
     * A touch on the activity's content that no child takes (so not on a text field) hides the
     * keyboard.
     */
    public static void setup(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        content.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hideKeyboard(activity);
            }
            return false;
        });
    }

    /** Leaves a screen shown as a fragment: the keyboard goes down and its manager pops it. */
    public static void popBackStack(androidx.fragment.app.Fragment fragment) {
        if (fragment.getActivity() != null) hideKeyboard(fragment.getActivity());
        fragment.getParentFragmentManager().popBackStack();
    }
}
