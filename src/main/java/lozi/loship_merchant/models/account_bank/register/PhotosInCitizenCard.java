/*
 * Pairs the front and back images of an identity card as two separate photo references. Either one
 * can be null, and each setter replaces only its own side.
 */
package lozi.loship_merchant.models.account_bank.register;

import lozi.loship_merchant.models.BaseModel;
import lozi.ship.model.LoziPhotoModel;

public class PhotosInCitizenCard extends BaseModel {
    private LoziPhotoModel back;
    private LoziPhotoModel front;

    public LoziPhotoModel getBack() {
        return this.back;
    }

    public LoziPhotoModel getFront() {
        return this.front;
    }

    public void setBack(LoziPhotoModel loziPhotoModel) {
        this.back = loziPhotoModel;
    }

    public void setFront(LoziPhotoModel loziPhotoModel) {
        this.front = loziPhotoModel;
    }
}
