/*
 * Simulates a damped spring. setEndValue or setVelocity wakes a resting value and hands it to
 * SpringFactory, whose frame callback calls advance() until both the distance and the speed drop
 * under the rest threshold. Listeners are told from a copy of the list, so one may add or remove
 * listeners while it is being notified.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A value pulled toward its end value by a damped spring. SpringFactory advances it frame by
 * frame; listeners see every step.
 */
public class SpringValue {
    /**
     * One bound for both the speed and the distance to the end value; both must be below it for
     * the spring to settle.
     */
    private static final double REST_THRESHOLD = 0.005;

    private final SpringFactory factory;
    private final List<SpringValueListener> listeners = new ArrayList<>();
    private SpringSettings config = new SpringSettings(40, 7);
    private double currentValue;
    private double endValue;
    private double velocity;
    private boolean atRest = true;

    SpringValue(SpringFactory factory) {
        this.factory = factory;
    }

    public SpringValue addListener(SpringValueListener listener) {
        listeners.add(listener);
        return this;
    }

    public SpringValue setConfig(SpringSettings config) {
        this.config = config;
        return this;
    }

    public double getCurrentValue() {
        return currentValue;
    }

    public double getEndValue() {
        return endValue;
    }

    /**
     * Puts the spring at rest at this value (the end value follows), telling listeners.
     */
    public SpringValue setCurrentValue(double value) {
        currentValue = value;
        endValue = value;
        velocity = 0;
        atRest = true;
        for (SpringValueListener listener : new ArrayList<>(listeners)) {
            listener.onUpdate(this);
        }
        return this;
    }

    public SpringValue setEndValue(double value) {
        // Only a value already resting at this end is skipped; a moving spring notifies listeners
        // again even for the same end.
        if (endValue == value && isAtRest()) {
            return this;
        }
        endValue = value;
        for (SpringValueListener listener : new ArrayList<>(listeners)) {
            listener.onEndStateChange(this);
        }
        activate();
        return this;
    }

    public SpringValue setVelocity(double velocity) {
        if (this.velocity == velocity) {
            return this;
        }
        this.velocity = velocity;
        activate();
        return this;
    }

    public boolean isAtRest() {
        return atRest;
    }

    private void activate() {
        // A change that leaves the spring within the threshold does not wake it.
        if (atRest && !settled()) {
            atRest = false;
            for (SpringValueListener listener : new ArrayList<>(listeners)) {
                listener.onActivate(this);
            }
            factory.schedule(this);
        }
    }

    private boolean settled() {
        return Math.abs(velocity) < REST_THRESHOLD && Math.abs(endValue - currentValue) < REST_THRESHOLD;
    }

    /**
     * Moves the spring on by seconds; returns whether it is still moving.
     */
    boolean advance(double seconds) {
        if (atRest) {
            return false;
        }
        // small fixed steps keep stiff springs stable
        double step = 0.001;
        // The frame time is cut into 1 ms steps, the last one shorter, so a 16 ms frame runs 16
        // steps. With tension 40, end 1, current 0 and velocity 0, the first step gives
        // acceleration 40, velocity 0.04 and value 0.00004.
        for (double t = 0; t < seconds; t += step) {
            double h = Math.min(step, seconds - t);
            double acceleration = config.tension * (endValue - currentValue) - config.friction * velocity;
            // Velocity is updated before position, so the new velocity already moves the value in
            // the same step.
            velocity += acceleration * h;
            currentValue += velocity * h;
        }
        boolean rest = settled();
        if (rest) {
            // Snapping to the end removes the leftover gap that is under the threshold.
            currentValue = endValue;
            velocity = 0;
            atRest = true;
        }
        for (SpringValueListener listener : new ArrayList<>(listeners)) {
            listener.onUpdate(this);
        }
        if (rest) {
            for (SpringValueListener listener : new ArrayList<>(listeners)) {
                listener.onAtRest(this);
            }
        }
        // SpringFactory drops the spring from its frame loop once this is false.
        return !atRest;
    }
}
