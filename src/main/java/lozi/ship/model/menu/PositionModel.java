/*
 * Mutable holder pairing a hash with a position, and optionally with a group dish id and the hash
 * of the previous group. The two-argument constructor leaves the last two fields null. Every
 * number is a boxed Integer, so any of them can be null.
 */
package lozi.ship.model.menu;

import lozi.loship_merchant.models.BaseModel;

public final class PositionModel extends BaseModel {
    private String hash;
    private Integer position;
    private Integer groupDishId;
    private String hashPreviousGroup;

    public PositionModel(String hash, Integer position) {
        this.hash = hash;
        this.position = position;
    }

    /**
     * Takes position last, unlike the field order, so callers must pass arguments as hash,
     * groupDishId, hashPreviousGroup, position.
     */
    public PositionModel(String hash, Integer groupDishId, String hashPreviousGroup, Integer position) {
        this.hash = hash;
        this.position = position;
        this.groupDishId = groupDishId;
        this.hashPreviousGroup = hashPreviousGroup;
    }

    public final Integer getGroupDishId() {
        return this.groupDishId;
    }

    public final String getHash() {
        return this.hash;
    }

    public final String getHashPreviousGroup() {
        return this.hashPreviousGroup;
    }

    public final Integer getPosition() {
        return this.position;
    }

    public final void setGroupDishId(Integer groupDishId) {
        this.groupDishId = groupDishId;
    }

    public final void setHash(String hash) {
        this.hash = hash;
    }

    public final void setHashPreviousGroup(String hashPreviousGroup) {
        this.hashPreviousGroup = hashPreviousGroup;
    }

    public final void setPosition(Integer position) {
        this.position = position;
    }
}
