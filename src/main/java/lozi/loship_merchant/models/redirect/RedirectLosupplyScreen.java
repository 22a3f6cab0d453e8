/*
 * Screens a redirect can point to, as plain constants with no attached values.
 */
package lozi.loship_merchant.models.redirect;

public enum RedirectLosupplyScreen {
    MAIN,
    SEARCH,
    DISH_DETAIL,
    GROUP_DISH,
    BANNER,
    WHOLE_SALE,
    NEW
}
