/*
 * Display callbacks for redirect info, for a redirect page with its URL, for hiding that page, and
 * for a redirect dialog.
 */
package unnamed;

import lozi.loship_merchant.models.redirect.RedirectInfo;

public interface RedirectView extends BasePresenter2  {
  void showRedirectInfo(RedirectInfo redirectInfo);
  void showRedirectPage(String redirectPage, String url);
  void hideRedirectPage();
  void showRedirectDialog(String Title, String ContentMessage, String btnText);
}
