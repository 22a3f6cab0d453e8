/*
 * Two loading modes, LOAD_MORE and LOAD, with no attached values.
 */
package lozi.loship_merchant.models.defination;

public enum LoadingMode {
    LOAD_MORE,  LOAD
}
