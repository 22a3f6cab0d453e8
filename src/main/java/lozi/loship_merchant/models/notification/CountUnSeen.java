/*
 * Carries a single unseen count. An instance never given a value reports 0, the int default.
 */
package lozi.loship_merchant.models.notification;

import lozi.loship_merchant.models.BaseModel;

public class CountUnSeen extends BaseModel {

    private int unseen;

    public int getUnseen() {
        return unseen;
    }

    public void setUnseen(int unseen) {
        this.unseen = unseen;
    }
}
