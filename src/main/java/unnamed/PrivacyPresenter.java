package unnamed;

/**
 * What the policy screen asks of its presenter: send the merchant's acceptance.
 */
public interface PrivacyPresenter extends BasePresenter2 {
    void acceptPolicy();
}
