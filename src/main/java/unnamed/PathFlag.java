/*
 * Pairs a text value with an enabled flag, both set in the constructor and read through getters.
 */
package unnamed;

public class PathFlag {
    public String text;
    public boolean enabled;

    public PathFlag(String text, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
    }

    public String getText() {
        return text;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
