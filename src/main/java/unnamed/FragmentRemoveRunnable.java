/*
 * Deferred step that finishes a fragment's exit Animation on the UI thread.
 */
package unnamed;

public class FragmentRemoveRunnable implements Runnable {
        public final FragmentAnimationListener listener;
        
        public FragmentRemoveRunnable(FragmentAnimationListener listener) {
            this.listener = listener;
        }
        
        @Override
        public void run() {
            // A null animating-away view means the callback's onComplete already finished the
            // transition, so this check keeps handler.complete from running twice.
            if (listener.fragment.getAnimatingAway() != null) {
                listener.fragment.setAnimatingAway(null);
                listener.handler.complete(listener.fragment, listener.callback);
            }
        }
    }
