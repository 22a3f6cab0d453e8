/*
 * EDIT and REVIEW modes; Serializable, which every Java enum already is.
 */
package lozi.loship_merchant.models.defination;

import java.io.Serializable;

public enum  MerchantDetailType implements Serializable {
    EDIT, REVIEW
}
