/*
 * Reference subclass whose copy method builds another instance of this same class from the current
 * one's fields. Clone delegates to that copy method.
 */
package unnamed;

import javax.annotation.Nullable;
import com.facebook.common.references.ResourceReleaser;
import com.facebook.common.references.SharedReference;

public class ResultWrapper2<T> extends CloseableReference<T> {
    public ResultWrapper2(T value, ResourceReleaser<T> resourceReleaser, CloseableReference.LeakHandler leakHandler, @Nullable Throwable throwable) {
        super(value, resourceReleaser, leakHandler, throwable);
    }

    public ResultWrapper2(SharedReference<T> sharedReference, CloseableReference.LeakHandler leakHandler, @Nullable Throwable throwable) {
        super(sharedReference, leakHandler, throwable);
    }

    @Override
    public CloseableReference<T> b_4() {
        Preconditions.i(o());
        // Returning this subclass, not the base type, keeps copies of a copy on the same override.
        return new ResultWrapper2<>(this.c, this.d, this.e);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Cloning and copying share one path, so both give the same result.
        return b_4();
    }
}
