package unnamed;

/**
 * What a referral code row (ReferralCodeItem) asks of its screen (ReferralFragment): copy the code,
 * or share it with a friend, each with the reward the friend gets.
 */
public interface ReferralShareView {
    void copyReferralCode(String refCode, double discountPrice);

    void inviteFriend(String refCode, double discountPrice);
}
