package unnamed;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Null-safe view visibility and click helpers. The forms with two trailing arguments (mask,
 * marker) are the calls in which the visibility for "hidden" was left to its default, GONE.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static void visible(View view) {
        show(view);
    }

    public static void setVisible(View view) {
        show(view);
    }

    public static void gone(View view) {
        hide(view);
    }

    public static void setGone(View view) {
        hide(view);
    }

    public static void setHidden(View view) {
        hide(view);
    }

    /** Shows the view when visible holds; else hides it, as INVISIBLE when invisible holds, else GONE. */
    public static void setVisible(View view, boolean visible, boolean invisible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : invisible ? View.INVISIBLE : View.GONE);
        }
    }

    public static void setVisible(View view, boolean visible, boolean invisible, int mask, Object marker) {
        setVisible(view, visible, mask == 0 && invisible);
    }

    public static void setVisible(View view, boolean visible, int invisible, int mask, Object marker) {
        setVisible(view, visible, mask == 0 && invisible != 0);
    }

    public static void visibleIf(View view, boolean visible, int invisible, int mask, Object marker) {
        setVisible(view, visible, invisible, mask, marker);
    }

    public static void showIf(View view, boolean visible, int invisible, int mask, Object marker) {
        setVisible(view, visible, invisible, mask, marker);
    }

    public static void setOverlayVisible(View view, boolean visible, int invisible, int mask, Object marker) {
        setVisible(view, visible, invisible, mask, marker);
    }

    /** Shows the view when visible holds, else makes it INVISIBLE so it keeps its room. */
    public static void setVisibleOrHidden(View view, boolean visible, int unused, int mask, Object marker) {
        setVisible(view, visible, true);
    }

    /** Shows the view when shown holds, else hides it (GONE): the reports' warnings read it so. */
    public static void setHidden(View view, boolean shown, int invisible, int mask, Object marker) {
        setVisible(view, shown, invisible, mask, marker);
    }

    public static void setOnClick(View view, Function0<Unit> action) {
        if (view != null) {
            view.setOnClickListener(v -> action.invoke());
        }
    }

    public static void setOnClick(View view, Runnable action) {
        if (view != null) {
            view.setOnClickListener(v -> action.run());
        }
    }

    public static void setOnClick(View view, long interval, Function0<Unit> action, int mask, Object marker) {
        setOnSafeClick(view, interval, action, mask, marker);
    }

    public static void onClick(View view, Function0<Unit> action) {
        setOnClick(view, action);
    }

    public static void setOnClickAction(View view, Function0<Unit> action) {
        setOnClick(view, action);
    }

    public static void setClickAction(View view, Function0<Unit> action) {
        setOnClick(view, action);
    }

    public static void setClickAction(View view, Runnable action) {
        setOnClick(view, action);
    }

    public static void setOnClickListener(View view, Function0<Unit> action) {
        setOnClick(view, action);
    }

    /** The interval between two clicks that setOnSafeClick lets through, when none is given. */
    public static final long SAFE_CLICK_INTERVAL = 500;

    public static void setOnSafeClick(View view, long interval, Function0<Unit> action, int mask, Object marker) {
        setOnSafeClick(view, (mask & 1) != 0 ? SAFE_CLICK_INTERVAL : interval, action);
    }

    /** Runs the action on a click, but not again within interval milliseconds of the last one. */
    public static void setOnSafeClick(View view, long interval, Function0<Unit> action) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            private long last = -1;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (last >= 0 && now - last < interval) {
                    return;
                }
                last = now;
                action.invoke();
            }
        });
    }

    /** The whole number typed in the field; 0 when it is blank or not a number. */
    public static int getIntValue(android.widget.EditText editText) {
        try {
            return Integer.parseInt(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Shows the dividers between a layout's children (the layout's divider drawable). */
    public static void showDividers(android.widget.LinearLayout layout) {
        layout.setShowDividers(android.widget.LinearLayout.SHOW_DIVIDER_MIDDLE);
    }

    public static void hideDividers(android.widget.LinearLayout layout) {
        layout.setShowDividers(android.widget.LinearLayout.SHOW_DIVIDER_NONE);
    }

    /**
     * Hands the field's text to onChange after each pause of debounceMillis (300 ms where bit 2 of
     * the Kotlin default mask is set), delayed by delayMillis, on the main thread; the
     * subscription is held in disposables.
     */
    public static void observeTextChanges(android.widget.EditText editText, io.reactivex.disposables.CompositeDisposable disposables,
            long delayMillis, long debounceMillis, kotlin.jvm.functions.Function1<String, Unit> onChange, int mask, Object marker) {
        DebouncedTextWatcher watcher = new DebouncedTextWatcher((mask & 2) != 0 ? 300 : debounceMillis);
        editText.addTextChangedListener(watcher);
        disposables.add(watcher.debouncedChanges().delay(delayMillis, java.util.concurrent.TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(onChange::invoke));
    }

    /** Folds a panel away (GONE); expand shows it again. */
    public static void collapse(View view) {
        view.setVisibility(View.GONE);
    }

    public static void expand(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Runs action on a touch that no child of view took (a touch outside its fields). */
    public static void setOnTouchOutsideListener(View view, kotlin.jvm.functions.Function0<Unit> action) {
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                action.invoke();
            }
            return false;
        });
    }
}
