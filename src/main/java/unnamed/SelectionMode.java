/*
 * Single or multiple selection. getAll returns a new array holding both values on every call.
 */
package unnamed;

public enum SelectionMode {
  SINGLE,
  MULTIPLE;

  public static final SelectionMode[] getAll() {
    return new SelectionMode[]{SINGLE, MULTIPLE};
  }
}
