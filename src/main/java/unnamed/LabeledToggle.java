/*
 * Read-only item with a display label and a selection state.
 */
package unnamed;

public interface LabeledToggle {
    String getLabel();

    boolean isSelected();
}
