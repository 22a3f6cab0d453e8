package unnamed;

import lozi.loship_merchant.models.redirect.TypeApi;

/**
 * Presenter of the landing screen: while it shows, the app browses with the public API (no
 * merchant signed in), so the type is stored where the screens that ask getTypeApi read it.
 */
public class LandingPresenter extends BasePresenter<MvpView> implements RedirectView2 {

    public LandingPresenter(MvpView view) {
        super(view);
    }

    @Override
    public void setTypeApi(TypeApi api) {
        LoshipPreferences.requireInstance().setTypeApi(api);
    }
}
