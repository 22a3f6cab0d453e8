/*
 * Ends a fragment's exit Animation. When the animation finishes, it posts a FragmentRemoveRunnable
 * to the container, which completes the transition through the stored handler and callback. Start
 * and repeat events are ignored.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;

import unnamed.FragmentTransitions.TransitionHandler;

public class FragmentAnimationListener implements Animation.AnimationListener {
        public final ViewGroup container;
        public final Fragment fragment;
        public final TransitionHandler handler;
        public final TransitionCallback callback;
        
        public FragmentAnimationListener(ViewGroup container,
                                         Fragment fragment,
                                         TransitionHandler handler,
                                         TransitionCallback callback) {
            this.container = container;
            this.fragment = fragment;
            this.handler = handler;
            this.callback = callback;
        }
        
        @Override
        public void onAnimationEnd(Animation animation) {
            // Completion is posted to the container's message queue rather than run inside this
            // callback, so it happens on a later pass of the UI thread.
            container.post(new FragmentRemoveRunnable(this));
        }
        
        @Override
        public void onAnimationStart(Animation animation) {
            // Nothing to do here.
        }
        
        @Override
        public void onAnimationRepeat(Animation animation) {
            // Nothing to do here.
        }
    }
