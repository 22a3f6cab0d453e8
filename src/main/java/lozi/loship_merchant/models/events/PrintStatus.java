/*
 * Six printer states as a plain enum with no fields or methods.
 */
package lozi.loship_merchant.models.events;

public enum PrintStatus {
    PRINTING,
    PRINT_DONE,
    CONNECTED,
    ERROR,
    LOST_PAPER,
    DISCONNECTED
}
