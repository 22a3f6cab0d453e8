package unnamed;

/**
 * Whether the ads purchase may go on with a promotion: AdsBuyFragment reads it from its arguments
 * (a paid COD leaves it usable), AdsPaymentPresenter weighs it for the COD agreement box.
 */
public enum PromotionUsability {
    CAN_USE,
    CAN_NOT_USE
}
