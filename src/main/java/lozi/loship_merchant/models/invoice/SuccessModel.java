/*
 * Holds a single message text; the class gives a getter for it but no setter.
 */
package lozi.loship_merchant.models.invoice;

import lozi.loship_merchant.models.BaseModel;

public class SuccessModel extends BaseModel {
    private String message;

    public String getMessage() {
        return message;
    }
}
