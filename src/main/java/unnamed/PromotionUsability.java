package unnamed;

/**
 * Two states: a promotion can be used or cannot.
 */
public enum PromotionUsability {
    CAN_USE,
    CAN_NOT_USE;

}
