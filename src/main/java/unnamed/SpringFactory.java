package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes SpringValues and drives the moving ones on the display's frames until each comes to rest.
 */
public class SpringFactory implements Choreographer.FrameCallback {
    private static final SpringFactory instance = new SpringFactory();

    private final List<SpringValue> active = new ArrayList<>();
    private long lastFrameNanos;
    private boolean running;

    public static SpringFactory getInstance() {
        return instance;
    }

    public SpringValue createSpring() {
        return new SpringValue(this);
    }

    void schedule(SpringValue spring) {
        if (!active.contains(spring)) {
            active.add(spring);
        }
        if (!running) {
            running = true;
            lastFrameNanos = 0;
            Choreographer.getInstance().postFrameCallback(this);
        }
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        // the first frame only sets the clock; later ones move by the time since the last
        double seconds = lastFrameNanos == 0 ? 0 : Math.min((frameTimeNanos - lastFrameNanos) / 1e9, 0.064);
        lastFrameNanos = frameTimeNanos;
        for (SpringValue spring : new ArrayList<>(active)) {
            if (!spring.advance(seconds) && spring.isAtRest()) {
                active.remove(spring);
            }
        }
        if (active.isEmpty()) {
            running = false;
        } else {
            Choreographer.getInstance().postFrameCallback(this);
        }
    }
}
