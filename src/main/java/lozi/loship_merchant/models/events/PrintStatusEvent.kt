/*
 * Carries one print status as a value event keyed by PRINT_KEY.
 */
package lozi.loship_merchant.models.events

data class PrintStatusEvent(val status: PrintStatus) : ValueEvent<PrintStatus>("PRINT_KEY", status)
