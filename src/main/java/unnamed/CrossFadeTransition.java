/*
 * Animates an image view from its current drawable to a new one by stacking both in a
 * TransitionDrawable that runs for the given duration.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

public class CrossFadeTransition implements Transition2<Drawable> {
    public final int durationMillis;
    public final boolean crossFade;

    public CrossFadeTransition(int durationMillis, boolean crossFade) {
        this.durationMillis = durationMillis;
        this.crossFade = crossFade;
    }

    @Override
    public boolean transition(Drawable current, Transition2.ViewAdapter view) {
        Drawable previous = view.getCurrentDrawable();

        // A TransitionDrawable is given two layers here, so an empty view fades in from a
        // transparent layer.
        if (previous == null) {
            previous = new ColorDrawable(Color.TRANSPARENT);
        }

        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[] { previous, current });
        transitionDrawable.setCrossFadeEnabled(crossFade);
        transitionDrawable.startTransition(durationMillis);

        view.setDrawable(transitionDrawable);

        // Always reports that the transition was applied.
        return true;
    }
}
