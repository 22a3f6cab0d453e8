/*
 * The three states that EaterySojuModel.getConsiderateStatus chooses between.
 */
package lozi.loship_merchant.models.eatery;

import java.io.Serializable;

public enum ConsiderateStatus implements Serializable {
    VISIBLE, INVISIBLE, UNAVAILABLE
}
