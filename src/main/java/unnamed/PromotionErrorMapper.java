/*
 * Maps numeric server error codes to Android string resource ids. getErrorMessageRes sends most
 * campaign codes on to getCampaignErrorRes and gives special cases a renewal string.
 * getPromotionErrorRes covers promotion codes on its own. Every method ends in a default string,
 * so any int yields a resource id.
 */
package unnamed;

import lozi.loship_merchant.R;

public class PromotionErrorMapper {
    public static int widthThreshold = 600;
    public static int heightThreshold = 800;
    public static int minimumSize = 200;
    public static int pageSize = 9;
    public static int maxRetries = 12;
    public static String[] monthNames = {"MỘT", "HAI", "BA", "BỐN", "NĂM", "SÁU"};

    /**
     * Codes 400711–400715 and 400718–400720 are passed to getCampaignErrorRes, and 400716 gets its
     * own renewal string. Any other code, 400717 included, returns the generic renewal string
     * rather than err_code_400717.
     */
    public static int getErrorMessageRes(final int errCode) {
        switch (errCode) {
            // Campaign Related Errors
            case 400711:
            case 400712:
            case 400713:
            case 400714:
            case 400715:
            case 400718:
            case 400719:
            case 400720:
                return getCampaignErrorRes(errCode);

            case 400716: {
                return R.string.err_code_400716_renew;
            }

            default: {
                return R.string.err_code_campaign_renew_magic;
            }
        }
    }

    /**
     * Code 400712 maps to the same string as in getCampaignErrorRes; every unlisted code returns
     * the promotion renewal error.
     */
    public static int getPromotionErrorRes(final int errCode) {
        switch (errCode) {
            case 202: {
                return R.string.promotion_active_range;
            }

            case 203: {
                return R.string.promotion_date_range;
            }

            case 209: {
                return R.string.promotion_code_exist;
            }

            case 210: {
                return R.string.promotion_code_cannot_delete;
            }

            case 400712: {
                return R.string.err_code_400712;
            }

            default: {
                return R.string.promotion_renew_error;
            }
        }
    }

    /**
     * Each code from 400711 to 400720 maps to its own string; anything else gets the generic
     * campaign string.
     */
    public static int getCampaignErrorRes(final int errCode) {
        switch (errCode) {
            case 400711: {
                return R.string.err_code_400711;
            }

            case 400712: {
                return R.string.err_code_400712;
            }

            case 400713: {
                return R.string.err_code_400713;
            }

            case 400714: {
                return R.string.err_code_400714;
            }

            case 400715: {
                return R.string.err_code_400715;
            }

            case 400716: {
                return R.string.err_code_400716;
            }

            case 400717: {
                return R.string.err_code_400717;
            }

            case 400718: {
                return R.string.err_code_400718;
            }

            case 400719: {
                return R.string.err_code_400719;
            }

            case 400720: {
                return R.string.err_code_400720;
            }

            default: {
                return R.string.err_code_campaign_magic;
            }
        }
    }
}
