/*
 * A ContextWrapper that substitutes tint-aware Resources and, when vector tint resources are used,
 * a separate theme copied from the base context's theme. wrap asks shouldWrap whether a context
 * needs wrapping. It keeps a cache of weak references so repeated calls for the same base context
 * return the same wrapper while that wrapper is alive. Cleared entries are purged on each wrap
 * under cacheLock. getResources, getAssets, getTheme and setTheme then route through the
 * substituted objects.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import androidx.appcompat.widget.VectorEnabledTintResources;

/**
 * A wrapping context that supplies its own Resources object and, where supported, its own theme.
 */
public class ResourcesWrapperContext extends ContextWrapper {
    /**
     * Guards every read and write of wrapperCache.
     */
    public static final Object cacheLock = new Object();

    public final Resources resources;
    public final Resources.Theme theme;

    /**
     * Whether {@link #wrap(Context)} should wrap the passed Context.
     */
    public static boolean shouldWrap(Context context) {
        // Skips contexts that are already wrapped or already carry tint resources. On API 21 and
        // above, it wraps only when VectorEnabledTintResources.shouldBeUsed, while below 21 any
        // other context is wrapped.
        return !(context instanceof ResourcesWrapperContext)
                && !(context.getResources() instanceof TintResources)
                && !(context.getResources() instanceof VectorEnabledTintResources)
                && (Build.VERSION.SDK_INT < 21 || VectorEnabledTintResources.shouldBeUsed());
    }

    /**
     * Weak references let unused wrappers be collected while still listed here.
     */
    public static ArrayList<WeakReference<ResourcesWrapperContext>> wrapperCache;

    public static Context wrap(Context context) {
        if (shouldWrap(context)) {
            synchronized (cacheLock) {
                // Clear out old refs
                if (wrapperCache == null) {
                    wrapperCache = new ArrayList<>();
                } else {
                    // Walks backwards so that removing index i does not shift entries not yet
                    // visited.
                    for (int i = wrapperCache.size() - 1; i >= 0; i--) {
                        final WeakReference<ResourcesWrapperContext> ref = wrapperCache.get(i);
                        if (ref == null || ref.get() == null) {
                            wrapperCache.remove(i);
                        }
                    }

                    // Now let's see if any of the contexts we have saved match
                    for (int i = wrapperCache.size() - 1; i >= 0; i--) {
                        final WeakReference<ResourcesWrapperContext> ref = wrapperCache.get(i);
                        final ResourcesWrapperContext wrapperContext = ref != null ? ref.get() : null;
                        // Matched by identity of the base context, not by equals.
                        if (wrapperContext != null && wrapperContext.getBaseContext() == context) {
                            return wrapperContext;
                        }
                    }
                }

                // If we reach here then we didn't have a matching wrapper, so we create one and add it
                // to the cache
                ResourcesWrapperContext wrapper = new ResourcesWrapperContext(context);
                wrapperCache.add(new WeakReference<>(wrapper));
                return wrapper;
            }
        }
        // Contexts that need no wrapping are returned unchanged.
        return context;
    }

    public ResourcesWrapperContext(Context base) {
        super(base);
        if (VectorEnabledTintResources.shouldBeUsed()) {
            resources = new VectorEnabledTintResources(this, base.getResources());
            theme = resources.newTheme();
            // Copies the base theme's attributes, so styles already applied there carry over to
            // the new theme.
            theme.setTo(base.getTheme());
        } else {
            resources = new TintResources(this, base.getResources());
            // With a null theme, getTheme and setTheme defer to the base ContextWrapper.
            theme = null;
        }
    }

    @Override
    public AssetManager getAssets() {
        return resources.getAssets();
    }

    @Override
    public Resources getResources() {
        return resources;
    }

    @Override
    public Resources.Theme getTheme() {
        return theme == null ? super.getTheme() : theme;
    }

    @Override
    public void setTheme(int resId) {
        if (theme == null) {
            super.setTheme(resId);
        } else {
            // force true lets the style override attributes already set on the theme.
            theme.applyStyle(resId, true);
        }
    }
}
