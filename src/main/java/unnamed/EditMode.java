/*
 * Two modes for an edit: update an existing entry or create one.
 */
package unnamed;

public enum EditMode {
    UPDATE,
    CREATE
}
