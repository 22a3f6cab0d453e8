package unnamed;

/**
 * How stiff and how damped a SpringValue is: the pull toward the end value grows with tension,
 * the drag on its velocity with friction.
 */
public class SpringSettings {
    public final double tension;
    public final double friction;

    public SpringSettings(double tension, double friction) {
        this.tension = tension;
        this.friction = friction;
    }
}
