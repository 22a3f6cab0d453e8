/*
 * Abstract type whose static b builds a qe from an owner that is both wd and ke, passing the
 * owner's view-model store; the nested interface a<D> declares three se<D> callbacks.
 */
package unnamed;

import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class pe {
    @Deprecated
    public abstract void a(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    public abstract <D> se<D> c(int id, Bundle args, a<D> callbacks);

    public abstract void d();

    public static <T extends wd & ke> pe b(T owner) {
        return new qe(owner, owner.getViewModelStore());
    }

    public interface a<D> {
        se<D> b(int id, Bundle args);

        void a(se<D> loader, D data);

        void c(se<D> loader);
    }
}
