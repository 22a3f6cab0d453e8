/*
 * Lazily builds a view binding for a FragmentActivity by handing the activity's LayoutInflater to
 * the initializer callback, and makes the binding's root the activity's content view. The
 * constructor registers the delegate as a lifecycle observer so that onCreate runs at ON_CREATE.
 * onCreate reuses a binding that getValue already built, or builds one itself, then unregisters.
 * getValue acts as a property-delegate accessor that builds the binding on first access. Both
 * paths store into and read the one shared binding field.
 */
package lozi.loship_merchant.common.delegate;

import android.os.Looper;
import android.view.LayoutInflater;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.OnLifecycleEvent;
import unnamed.ValueCallback;
import unnamed.RootProvider;
import kotlin.reflect.KProperty;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public final class ActivityViewBindingDelegate implements LifecycleObserver {
    public final FragmentActivity activity;
    public final ValueCallback initializer;
    /**
     * Null until the first getValue or onCreate call; once set it is never cleared, so both paths
     * share one instance.
     */
    public RootProvider binding;
    public ActivityViewBindingDelegate(FragmentActivity ref, ValueCallback initializer) {
        Intrinsics.checkNotNullParameter(ref, "ref");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.activity = ref;
        this.initializer = initializer;
        // Without this registration onCreate would never run and no content view would be set.
        ref.getLifecycle().addObserver(this);
    }
    public RootProvider getValue(FragmentActivity thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        if (this.binding == null) {
            // Only the first, building call is tied to the main thread; once binding exists,
            // getValue returns it from any thread.
            if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                throw new IllegalThreadStateException("Call on main thread please");
            } else {
                ValueCallback init = initializer;
                LayoutInflater layoutInflater = thisRef.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "thisRef.layoutInflater");
                this.binding = (RootProvider) init.invoke(layoutInflater);
            }
        }
        RootProvider existing = this.binding;
        Intrinsics.checkNotNull(existing);
        return existing;
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        if (this.binding == null) {
            ValueCallback init = initializer;
            LayoutInflater layoutInflater = this.activity.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "ref.layoutInflater");
            this.binding = (RootProvider) init.invoke(layoutInflater);
        }
        ComponentActivity activity = this.activity;
        RootProvider existing = this.binding;
        Intrinsics.checkNotNull(existing);
        activity.setContentView(existing.getRoot());
        // Unregistering means the content view is set once, even if the lifecycle passes ON_CREATE
        // again.
        activity.getLifecycle().removeObserver(this);
    }
}
