/*
 * Lazily builds a LifecycleRegistry and a SavedStateController for a fragment and exposes them
 * through the owner interfaces, together with a ViewModelStore supplied at construction. The three
 * getters call ensureInitialized first; the other methods use the fields directly.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.savedstate.SavedStateRegistry;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;

/**
 * Delegate implementation of LifecycleOwner which can be used by Fragment.
 */
public class FragmentLifecycleDelegate implements SavedStateOwner, ViewModelStoreOwner {
    public LifecycleRegistry mLifecycleRegistry = null;
    public SavedStateController mSavedStateController = null;

    public final ViewModelStore mViewModelStore;

    public FragmentLifecycleDelegate(Fragment fragment,
                              ViewModelStore viewModelStore) {
        mViewModelStore = viewModelStore;
    }

    /**
     * Like performRestore, performSave and setMaxState, this dereferences a lazily created field,
     * so ensureInitialized or one of the getters must run first or it throws NullPointerException.
     */
    public void handleLifecycleEvent(Lifecycle.Event event) {
        mLifecycleRegistry.handleLifecycleEvent(event);
    }

    public void ensureInitialized() {
        // Both objects are created together, so checking the registry alone tells whether the
        // controller exists too; repeated calls keep the first instances.
        if (mLifecycleRegistry == null) {
            mLifecycleRegistry = new LifecycleRegistry(this);
            mSavedStateController = SavedStateController.create(this);
        }
    }

    public boolean isInitialized() {
        return mLifecycleRegistry != null;
    }

    public void performRestore(Bundle savedState) {
        mSavedStateController.performRestore(savedState);
    }

    public void performSave(Bundle outBundle) {
        mSavedStateController.performSave(outBundle);
    }

    public void setMaxState(Lifecycle.State maxState) {
        mLifecycleRegistry.setCurrentState(maxState);
    }

    @Override
    public Lifecycle getLifecycle() {
        ensureInitialized();
        return mLifecycleRegistry;
    }

    @Override
    public SavedStateRegistry getSavedStateRegistry() {
        ensureInitialized();
        return mSavedStateController.getSavedStateRegistry();
    }

    @Override
    public ViewModelStore getViewModelStore() {
        ensureInitialized();
        return mViewModelStore;
    }
}
