package unnamed;

import com.google.gson.Gson;

import lozi.loship_merchant.models.EateryModel;
import lozi.ship.model.request.RegisterParam;

/** Signs in to the stand-in server as the seed's merchant and stores the session and eatery 501. */
final class MerchantSession {
    private MerchantSession() {
    }

    static void signIn() {
        String token = ApiClient2.createService(ConfigService.class)
                .login(SignInTest.LOGIN, new RegisterParam("0901234567", "matkhau123", "84"))
                .blockingFirst().getAccessToken();
        ApiClient2.setAccessToken(token);
        LoshipPreferences.requireInstance().setAccessToken(token);
        LoshipPreferences.requireInstance().saveEatery(
                new Gson().fromJson("{\"id\":501,\"name\":\"Bún Bò Cô Lan\"}", EateryModel.class));
    }
}
