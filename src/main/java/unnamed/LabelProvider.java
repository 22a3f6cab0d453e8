/*
 * An interface adding a single label-returning method to BaseLabelProvider.
 */
package unnamed;

public interface LabelProvider<T> extends BaseLabelProvider {
     String getLabel();
}
