/*
 * Four load priorities, declared in order IMMEDIATE, HIGH, NORMAL, LOW.
 */
package unnamed;

public enum Priority {
    IMMEDIATE,

    HIGH,
    NORMAL,
    LOW,
}
