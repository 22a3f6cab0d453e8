package lozi.core.model;

import lozi.loship_merchant.models.profile.ProfileModel;
import lozi.loship_merchant.models.response.BaseResponse;

/**
 * The answer of a sign-in or sign-up call: the signed-in profile as data, and the access token
 * that later calls carry.
 */
public class LoginResponse extends BaseResponse<ProfileModel> {
    public String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
