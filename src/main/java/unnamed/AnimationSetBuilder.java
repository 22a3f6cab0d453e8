/*
 * Collects Animator2 objects, gives them a shared duration, interpolator and listener at start,
 * then starts them all together. One internal listener counts finished animators and reports the
 * set's start once and its end once. It then clears started so the set can run again.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public class AnimationSetBuilder {
    public long duration = -1L;
    public Interpolator interpolator;
    public AnimatorListener listener;

    /**
     * Shared by every animator in the set, so its counters track the whole set rather than any one
     * animator.
     */
    public final AnimatorEventListener internalListener = new AnimatorEventListener() {
        public boolean startNotified = false;
        public int finishedCount = 0;

        @Override
        public void onAnimationEnd(View animator) {
            finishedCount++;

            // With three animators, the third end call makes finishedCount 3, which fires the
            // outer end and resets the counters for the next run.
            if (finishedCount == animators.size()) {
                if (listener != null) listener.onAnimationEnd(null);
                resetState();
            }
        }

        @Override
        public void onAnimationStart(View animator) {
            // Every animator fires its own start, and only the first is passed on.
            if (startNotified) return;
            startNotified = true;

            if (listener != null) listener.onAnimationStart(null);
        }

        public void resetState() {
            finishedCount = 0;
            startNotified = false;
            reset();
        }
    };

    public final ArrayList<Animator2> animators = new ArrayList<>();
    public boolean started;
    private final ArrayList<Animator2> listenedAnimators = new ArrayList<>();

    public AnimationSetBuilder() {
    }

    public void cancel() {
        if (!started) return;

        for (Animator2 animator : animators) {
            animator.cancel();
        }

        started = false;
    }

    public void reset() {
        started = false;
    }

    public AnimationSetBuilder append(Animator2 animator) {
        if (!started) animators.add(animator);
        return this;
    }

    public AnimationSetBuilder playSequentially(Animator2 animator1, Animator2 animator2) {
        animators.add(animator1);
        // The second animator starts once the first one's current duration has passed; unlike
        // append, this adds even while started.
        animator2.setStartDelay(animator1.getDuration());
        animators.add(animator2);
        return this;
    }

    public AnimationSetBuilder setDuration(long value) {
        if (!started) duration = value;
        return this;
    }

    public AnimationSetBuilder setInterpolator(Interpolator value) {
        if (!started) interpolator = value;
        return this;
    }

    public AnimationSetBuilder setListener(AnimatorListener listener) {
        if (!started) this.listener = listener;
        return this;
    }

    public void start() {
        if (started) return;

        for (Animator2 animator : animators) {
            // A negative duration, such as the default -1, keeps each animator's own duration;
            // zero is applied.
            if (duration >= 0L) animator.setDuration(duration);
            if (interpolator != null) animator.setInterpolator(interpolator);
            // The internal listener is attached only when an outer listener exists, and
            // listenedAnimators stops it being added twice on a restart.
            if (listener != null && !listenedAnimators.contains(animator)) {
                animator.addListener(internalListener);
                listenedAnimators.add(animator);
            }
            animator.start();
        }

        started = true;
    }
}
