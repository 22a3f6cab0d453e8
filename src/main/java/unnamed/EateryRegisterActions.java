package unnamed;

/**
 * What the new merchant's preview screen asks of EateryRegisterPresenter: show the stored form,
 * and send it to create the eatery.
 */
public interface EateryRegisterActions extends MvpPresenter {
    void loadInitialValues();

    void submitEatery(boolean isPartner);
}
