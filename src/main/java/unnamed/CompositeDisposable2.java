/*
 * Holds a set of disposables that are added, removed and disposed together; once the container is
 * disposed, any item added later is disposed at once. Every state change uses double-checked
 * locking: the volatile disposed flag is read without the lock, then read again inside
 * synchronized(this) before the lazily created set is touched. clear and dispose both detach the
 * whole set under the lock and dispose its members after releasing it. Only dispose marks the
 * container as finished, so it stays usable after clear.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.util.OpenHashSet;

public final class CompositeDisposable2  implements Disposable, DisposableContainer {

    @Override
    public boolean remove(Disposable disposable) {
        // The item is disposed only if delete found it in the set; a missing item or a disposed
        // container returns false and leaves the item untouched.
        if(delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean add(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "d is null");
        // The unlocked check is a fast path; the second check inside the lock catches a dispose
        // that happens on another thread between the two reads.
        if(!disposed){
            synchronized (this){
                if(!disposed){
                    OpenHashSet<Disposable> set = this.disposables;
                    // The set is created on the first add and reset to null by clear and dispose.
                    if(set == null){
                        set = new OpenHashSet<>();
                        this.disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed, so the item is disposed immediately
        // and false reports that it was not stored.
        disposable.dispose();
        return false;
    }

    /**
     * Removes the item without disposing it.
     */
    @Override
    public boolean delete(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "Disposable item is null");
        if(disposed){
            return false;
        }
        synchronized (this){
            if(disposed){
                return false;
            }
            OpenHashSet<Disposable> set = this.disposables;
            if(set != null && set.remove(disposable)){
                return true;
            }
        }
        return false;
    }

    /**
     * Detaches the current set and disposes its items, but leaves disposed false so later adds are
     * still stored.
     */
    public void clear() {
        if(disposed){
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this){
            if(disposed){
                return;
            }
            set = disposables;
            disposables = null;
        }
        disposeAll(set);
    }


    @Override
    public void dispose() {
        if(disposed){
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this){
            if(disposed){
                return;
            }
            disposed = true;
            set = disposables;
            disposables = null;
        }
        disposeAll(set);
    }

    public void disposeAll(OpenHashSet<Disposable> set){
        if(set == null){
            return;
        }
        List<Throwable> errors = null;
        // The instanceof test also skips null entries in the key array the set exposes.
        for(Object o : set.keys()){
            if(o instanceof Disposable){
                try {
                    ((Disposable) o).dispose();
                }
                catch (Throwable ex){
                    // Fatal errors are rethrown at once and end the loop; any other error is
                    // collected so the remaining items are still disposed.
                    Exceptions.throwIfFatal(ex);
                    if(errors == null){
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        if(errors != null) {
            // One failure is rethrown through wrapOrThrow; two or more are combined, e.g. three
            // failing items produce one CompositeException with three errors.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    public boolean isDisposed() {
        return disposed;
    }

    /**
     * Null until the first add and again after clear or dispose; every access in this class
     * happens under the lock.
     */
    public OpenHashSet<Disposable> disposables;
    /**
     * Volatile so the unlocked fast-path reads see a dispose made on another thread; this class
     * only ever sets it to true.
     */
    public volatile boolean disposed;
}
