/*
 * Two plain constants, VISIBLE and HIDE, with no fields or serialized names.
 */
package lozi.ship.model.defination;

public enum BackPressMode {
    VISIBLE,
    HIDE
}
