/*
 * Picks and runs the animations used when a fragment's view enters or leaves its container.
 * loadTransitionAnimation tries the fragment's onCreateAnimation, then its onCreateAnimator, then
 * an animation resource, and wraps whichever succeeds in a TransitionAnimation. animateTransition
 * plays an exiting fragment's Animation or Animator while the container keeps drawing the removed
 * view, and it reports start and completion to a TransitionHandler. The fragment's animating-away
 * view and animator are shared state: the end paths clear them, and whichever clears them first
 * keeps completion from running twice.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import unnamed.FragmentTransitions.TransitionHandler;

public class FragmentTransitionHelper {
    
    /**
     * {@link Fragment Fragments} can be animated using either {@link Animation} or
     * {@link Animator}. This class handles logic for both types in a single transition.
     */
    public static class TransitionAnimation {
        /**
         * Exactly one of animation and animator is non-null. Each constructor sets the other field
         * to null and throws IllegalStateException when given null.
         */
        public final Animation animation;
        public final Animator animator;
        
        public TransitionAnimation(Animation animation) {
            this.animation = animation;
            this.animator = null;
            
            if (animation == null) {
                throw new IllegalStateException("Animation cannot be null");
            }
        }
        
        public TransitionAnimation(Animator animator) {
            this.animation = null;
            this.animator = animator;
            
            if (animator == null) {
                throw new IllegalStateException("Animator cannot be null");
            }
        }
    }
    
    /**
     * Wraps an {@link Animation} and waits one frame after it has ended before ending
     * the view transition on the container.
     */
    public static class DelayedAnimationSet extends AnimationSet implements Runnable {
        public final ViewGroup container;
        public final View view;
        /**
         * waitingForFrame is set by every draw and cleared by run. ended marks that the wrapped
         * animation stopped, and finished marks that endViewTransition was called.
         */
        public boolean waitingForFrame = true;
        public boolean ended;
        public boolean finished;
        
        public DelayedAnimationSet(Animation realAnimation, ViewGroup container,
                            View view) {
            // Passing false keeps the wrapped animation's own interpolator instead of sharing the
            // set's.
            super(false);
            
            this.container = container;
            this.view = view;
            
            addAnimation(realAnimation);
            // Posting right away starts the frame check in run even if the view is never drawn.
            container.post(this);
        }
        
        @Override
        public boolean getTransformation(long currentTime, Transformation t) {
            // Each draw records that a frame happened, which keeps run from ending the transition
            // early.
            waitingForFrame = true;
            
            // Once the wrapped animation has ended, the set keeps returning true until run has
            // ended the view transition, so the view stays drawn for the extra frame.
            if (ended) {
                return !finished;
            }
            
            // The first time the wrapped animation reports it is done, the set marks itself ended
            // and hands itself to ViewTreeHelper.scheduleEndTransition. It still returns true for
            // this frame.
            if (!super.getTransformation(currentTime, t)) {
                ended = true;
                ViewTreeHelper.scheduleEndTransition(container, this);
            }
            
            return true;
        }
        
        @Override
        public boolean getTransformation(long currentTime, Transformation outTransformation,
                                         float scale) {
            // Same steps as the two-argument overload, for the variant with a scale factor.
            waitingForFrame = true;
            
            if (ended) {
                return !finished;
            }
            
            if (!super.getTransformation(currentTime, outTransformation, scale)) {
                ended = true;
                ViewTreeHelper.scheduleEndTransition(container, this);
            }
            
            return true;
        }
        
        @Override
        public void run() {
            // Ends the transition when the animation has ended or when no frame was drawn since
            // the last run. Otherwise it clears the flag and checks again on the next post.
            // Example: the view is detached mid-animation, so no draw sets waitingForFrame; the
            // next run sees false and calls endViewTransition.
            if (ended || !waitingForFrame) {
                container.endViewTransition(view);
                finished = true;
            } else {
                waitingForFrame = false;
                container.post(this);
            }
        }
    }
    
    /**
     * Animate the view to disappear. The animation is responsible for calling
     * {@link Animation.AnimationListener#onAnimationEnd}.
     *
     * @param fragment   the fragment to animate.
     * @param transition the transition animations to run.
     * @param handler    the handler responsible for performing transitions.
     */
    public static void animateTransition(final Fragment fragment,
                                         TransitionAnimation transition,
                                         TransitionHandler handler) {
        final View fragmentView = fragment.mView;
        final ViewGroup container = fragment.mContainer;
        // startViewTransition keeps the view drawn in the container even after it is removed,
        // until one of the end paths calls endViewTransition.
        container.startViewTransition(fragmentView);
        final TransitionCallback callback = new TransitionCallback();
        // On completion, this clears the animating-away view (clearing its animation) and the
        // animator, so later end events find null and skip handler.complete.
        callback.addListener(new TransitionCallback.Listener() {
            @Override
            public void onComplete() {
                if (fragment.getAnimatingAway() != null) {
                    View animatingView = fragment.getAnimatingAway();
                    fragment.setAnimatingAway(null);
                    animatingView.clearAnimation();
                }
                fragment.setAnimator(null);
            }
        });
        // The handler is told the transition started before any animation runs.
        handler.start(fragment, callback);
        
        if (transition.animation != null) {
            DelayedAnimationSet animationSet = new DelayedAnimationSet(transition.animation, container,
                    fragmentView);
            // Marking the view as animating away is what lets FragmentRemoveRunnable complete the
            // transition after the set ends.
            fragment.setAnimatingAway(fragment.mView);
            animationSet.setAnimationListener(
                    new FragmentAnimationListener(container, fragment, handler, callback));
            fragment.mView.startAnimation(animationSet);
        } else {
            Animator animator = transition.animator;
            fragment.setAnimator(transition.animator);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator anim) {
                    // The view transition always ends here. Completion also needs two things: the
                    // fragment must still hold the animator, meaning nothing cleared it first, and
                    // the view must already be out of the container.
                    container.endViewTransition(fragmentView);
                    Animator animator = fragment.getAnimator();
                    fragment.setAnimator(null);
                    if (animator != null && container.indexOfChild(fragmentView) < 0) {
                        handler.complete(fragment, callback);
                    }
                }
            });
            animator.setTarget(fragment.mView);
            animator.start();
        }
    }
    
    /**
     * Returns the fragment's animation resource for the given direction.
     *
     * @param fragment     the fragment to read the animation from.
     * @param enter        true if animating an entering transition, false otherwise.
     * @param isPop        true if this transition is part of a pop animation, false otherwise.
     * @return The animation resource to run.
     */
    public static int getTransitionStyle(Fragment fragment, boolean enter, boolean isPop) {
        // Four cases. For example, enter false with isPop true returns the pop-exit animation, and
        // enter true with isPop false returns the enter animation.
        if (isPop) {
            if (enter) {
                return fragment.getPopEnterAnim();
            } else {
                return fragment.getPopExitAnim();
            }
        } else {
            if (enter) {
                return fragment.getEnterAnim();
            } else {
                return fragment.getExitAnim();
            }
        }
    }
    
    public static TransitionAnimation loadTransitionAnimation(Context context,
                                                               Fragment fragment,
                                                               boolean enter,
                                                               boolean isPop) {
        // The transition and resource are read before setAnimations clears all four values to 0,
        // so each is used once and a later transition does not reuse them.
        int transit = fragment.getNextTransition();
        int nextAnim = getTransitionStyle(fragment, enter, isPop);
        
        fragment.setAnimations(0, 0, 0, 0);
        if (fragment.mContainer != null
                && fragment.mContainer.getTag(FragmentIds.visible_removing_fragment_view_tag) != null) {
            fragment.mContainer.setTag(FragmentIds.visible_removing_fragment_view_tag, null);
        }
        
        if (fragment.mContainer != null && fragment.mContainer.getLayoutTransition() != null) {
            // The container already runs a LayoutTransition; don't run both at once.
            return null;
        }
        
        // The fragment's own onCreateAnimation takes precedence over onCreateAnimator, which takes
        // precedence over the resource lookup below.
        Animation animation = fragment.onCreateAnimation(transit, enter, nextAnim);
        if (animation != null) {
            return new TransitionAnimation(animation);
        }
        
        Animator animator = fragment.onCreateAnimator(transit, enter, nextAnim);
        if (animator != null) {
            return new TransitionAnimation(animator);
        }
        
        // With no explicit resource, the transit constant picks a fallback. For example,
        // TRANSIT_FRAGMENT_OPEN with enter true gives FragmentAnimRes.OPEN_ENTER.
        if (nextAnim == 0 && transit != 0) {
            nextAnim = getFallbackAnimation(transit, enter);
        }
        if (nextAnim != 0) {
            // The resource type name decides which loader is tried first: anim resources go to
            // AnimationUtils, all others to AnimatorInflater.
            boolean isAnimResource = "anim".equals(context.getResources().getResourceTypeName(nextAnim));
            boolean successfulLoad = false;
            if (isAnimResource) {
                try {
                    animation = AnimationUtils.loadAnimation(context, nextAnim);
                    if (animation != null) {
                        return new TransitionAnimation(animation);
                    }
                    // Loaded as an Animation resource, so don't try it as an Animator
                    successfulLoad = true;
                } catch (Resources.NotFoundException e) {
                    throw e; // Rethrow to prevent the NotFoundException being swallowed
                } catch (RuntimeException e) {
                    // Fallthrough to try again with a Animator
                }
            }
            // Reached when the resource is not of type anim, or when loading it as an Animation
            // threw a RuntimeException other than NotFoundException.
            if (!successfulLoad) {
                try {
                    animator = AnimatorInflater.loadAnimator(context, nextAnim);
                    if (animator != null) {
                        return new TransitionAnimation(animator);
                    }
                } catch (RuntimeException e) {
                    if (isAnimResource) {
                        // Rethrow if it is actually an animation resource
                        throw e;
                    }
                    // Otherwise try loading it as an Animation
                    animation = AnimationUtils.loadAnimation(context, nextAnim);
                    if (animation != null) {
                        return new TransitionAnimation(animation);
                    }
                }
            }
        }
        
        // Null means no animation: there was no resource, or every loader returned null.
        return null;
    }
    
    /**
     * Maps the three standard transit constants to enter or exit resources; any other value gives
     * -1.
     */
    public static int getFallbackAnimation(int transit, boolean enter) {
        switch (transit) {
            case FragmentTransaction.TRANSIT_FRAGMENT_OPEN:
                return enter ? FragmentAnimRes.OPEN_ENTER : FragmentAnimRes.OPEN_EXIT;
            case FragmentTransaction.TRANSIT_FRAGMENT_FADE:
                return enter ? FragmentAnimRes.FADE_ENTER : FragmentAnimRes.FADE_EXIT;
            case FragmentTransaction.TRANSIT_FRAGMENT_CLOSE:
                return enter ? FragmentAnimRes.CLOSE_ENTER : FragmentAnimRes.CLOSE_EXIT;
            default:
                return -1;
        }
    }
}
