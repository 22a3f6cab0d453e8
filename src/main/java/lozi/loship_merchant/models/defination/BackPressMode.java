/*
 * Two plain states, VISIBLE and HIDE, carrying no extra data.
 */
package lozi.loship_merchant.models.defination;

public enum BackPressMode {
    VISIBLE, HIDE
}
