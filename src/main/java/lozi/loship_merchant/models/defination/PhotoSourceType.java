/*
 * Two photo sources, BITMAP and PATH, carrying no extra data.
 */
package lozi.loship_merchant.models.defination;

public enum PhotoSourceType {
    BITMAP, PATH
}
