/*
 * Contract for passing an activity result to a handler; Factory.create returns a new
 * DefaultActivityResultHandler on every call.
 */
package unnamed;

import android.content.Intent;

public interface ActivityResultHandler {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    public final static class Factory {
        public static final ActivityResultHandler create() {
            return new DefaultActivityResultHandler();
        }
    }
}
