/*
 * Declares four constants with no fields or methods; they carry only their identity and ordinal.
 */
package lozi.loship_merchant.models.menu;

public enum TypeSortDrag {
    DEFAULT, SORT, BACK, CREATE
}
