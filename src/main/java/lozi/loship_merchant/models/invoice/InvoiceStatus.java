/*
 * Two-state switch for an invoice, either enabled or disabled.
 */
package lozi.loship_merchant.models.invoice;

public enum InvoiceStatus {
    ENABLE,
    DISABLE
}
