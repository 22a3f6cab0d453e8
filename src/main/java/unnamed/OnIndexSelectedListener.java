/*
 * Single-method callback that takes an int index, so it can be written as a lambda.
 */
package unnamed;

public interface OnIndexSelectedListener
{
    void onIndexSelected(final int index);
}
