/*
 * Abstract base for a delegate that carries out AppCompat behaviour for an activity or dialog,
 * with the concrete work done by AppCompatDelegateImpl, which the two factory methods return.
 * Besides the abstract lifecycle, view and menu hooks, it keeps a shared registry of live
 * delegates as weak references, guarded by one lock object. addActiveDelegate prunes first, so a
 * delegate appears at most once, and removeDelegate prunes it out again. Cleared references are
 * dropped on either call.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.widget.Toolbar;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class AppCompatDelegate {
    /**
     * Entries are weak references, so the registry does not keep a destroyed activity or dialog
     * reachable. Entries whose referent is gone are removed lazily by pruneDelegates.
     */
    public static final SmallArraySet<WeakReference<AppCompatDelegate>> activeDelegates = new SmallArraySet<>();
    /**
     * Process-wide default, starting at -100, the same value getLocalNightMode returns when a
     * subclass does not override it.
     */
    public static int defaultNightMode = -100;
    public static final Object lock = new Object();

    public abstract void addContentView(View view, ViewGroup.LayoutParams layoutParams);

    @Deprecated
    public void attachBaseContext(Context context) {
    }

    public abstract void dismissPopups();

    public abstract <T extends View> T findViewById(int i);

    public abstract DrawerToggleDelegate getDrawerToggleDelegate();

    public int getLocalNightMode() {
        return -100;
    }

    public abstract MenuInflater getMenuInflater();

    public abstract ActionBar getSupportActionBar();

    public abstract void invalidateOptionsMenu();

    public abstract void onConfigurationChanged(Configuration configuration);

    public abstract void onCreate(Bundle bundle);

    public abstract void onDestroy();

    public abstract void onPostCreate(Bundle bundle);

    public abstract void onPostResume();

    public abstract void onSaveInstanceState(Bundle bundle);

    public abstract void onStart();

    public abstract void onStop();

    public abstract boolean requestWindowFeature(int i);

    public abstract void setContentView(View view);

    public abstract void setContentViewLayout(View view, ViewGroup.LayoutParams layoutParams);

    public void setThemeResource(int i) {
    }

    public abstract void setSupportActionBar(Toolbar toolbar);

    public abstract void setTheme(int i);

    public abstract void setTitle(CharSequence charSequence);

    public abstract ActionModeBase startSupportActionMode(ActionModeBase.Callback callback);

    // Drops the given delegate and any references that have been cleared.
    public static void pruneDelegates(AppCompatDelegate appCompatDelegate) {
        synchronized (lock) {
            Iterator<WeakReference<AppCompatDelegate>> it = activeDelegates.iterator();
            while (it.hasNext()) {
                AppCompatDelegate appCompatDelegate2 = it.next().get();
                if (appCompatDelegate2 == appCompatDelegate || appCompatDelegate2 == null) {
                    it.remove();
                }
            }
        }
    }

    public static AppCompatDelegate createForActivity(Activity activity, DelegateCallback callback) {
        return new AppCompatDelegateImpl(activity, callback);
    }

    public static AppCompatDelegate createForDialog(Dialog dialog, DelegateCallback callback) {
        return new AppCompatDelegateImpl(dialog, callback);
    }

    public static int getDefaultNightMode() {
        return defaultNightMode;
    }

    /**
     * Holding lock across the prune and the add makes the two steps atomic. Java monitors are
     * reentrant, so the nested synchronized block in pruneDelegates does not block. Pruning first
     * removes any earlier entry for the same delegate, so repeated calls leave one entry.
     */
    public static void addActiveDelegate(AppCompatDelegate appCompatDelegate) {
        synchronized (lock) {
            pruneDelegates(appCompatDelegate);
            activeDelegates.add(new WeakReference<>(appCompatDelegate));
        }
    }

    public static void removeDelegate(AppCompatDelegate appCompatDelegate) {
        synchronized (lock) {
            pruneDelegates(appCompatDelegate);
        }
    }

    /**
     * Runs the deprecated attachBaseContext hook for subclasses and returns the same context
     * unchanged.
     */
    public Context wrapBaseContext(Context context) {
        attachBaseContext(context);
        return context;
    }
}
