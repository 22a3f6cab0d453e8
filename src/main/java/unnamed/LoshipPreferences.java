/*
 * Keeps session data and settings in one private SharedPreferences file, either as primitives or
 * as JSON written and read through a new Gson on every call. One instance lives in a static field:
 * getInstance creates it on first use, and requireInstance throws until that has happened, so
 * getInstance has to run earlier in the process. Most object getters return a fallback (null, an
 * empty model or a default) when their key is missing. logout erases the whole file but first
 * reads language, city id, city list and API type, and writes them back afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import lozi.loship_merchant.models.ConfirmedCheckModel;
import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.MerchantRegisterModel;
import lozi.loship_merchant.models.PromotionUnsupportedModel;
import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.invoice.InvoiceModel;
import lozi.loship_merchant.models.invoice.InvoiceStatus;
import lozi.loship_merchant.models.language.LanguagesModel;
import lozi.loship_merchant.models.print.PrintBillModel;
import lozi.loship_merchant.models.profile.ProfileModel;
import lozi.loship_merchant.models.redirect.TypeApi;
import lozi.loship_merchant.models.referral.ConfigReferralModel;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;
import lozi.ship.model.AdministrationModel;

public class LoshipPreferences {

    /**
     * Name of the single file that every accessor reads and writes; data already stored under
     * another name is not seen.
     */
    public static String prefFileName = "LOSHIP_MERCHANT";

    /**
     * Keys used through these fields; all other keys are string literals repeated in each getter
     * and setter, so a save and its matching get must spell them the same way.
     */
    public static String accessTokenKey = "ACCESS_TOKEN";
    public static String profileModelKey = "PROFILE_MODEL";
    public static String eateryModelKey = "EATERY_MODEL";
    public static String eaterySojuModelKey = "EATERY_SOJU_MODEL";
    public static String readyReceiveOrderKey = "IS_READY_RECEIVE_ORDER";
    public static String paymentFeeMethodKey = "PAYMENT_FEE_METHOD";
    public static String recentGalleryIdKey = "recent_gallery_id";

    /**
     * Process-wide instance; it stays null until getInstance runs, and requireInstance depends on
     * that.
     */
    public static LoshipPreferences instance = null;

    /**
     * Backing store shared by all accessors; each write opens its own Editor.
     */
    public SharedPreferences preferences;

    /**
     * MODE_PRIVATE restricts the file to this app's user id.
     */
    public LoshipPreferences(Context context) {
        this.preferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized on the class, so two threads cannot each create an instance. Only the first
     * call's Context is used to open the file; later Context arguments are ignored.
     */
    public synchronized static LoshipPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new LoshipPreferences(context);
        }
        return instance;
    }

    /**
     * For callers without a Context: throws NullPointerException when getInstance has not run yet
     * in this process.
     */
    public synchronized static LoshipPreferences requireInstance() {
        if (instance == null) {
            throw new NullPointerException("LoshipPreferences is null!");
        }

        return instance;
    }

    public String getAccessToken() {
        // Returns the empty string, not null, when no token is stored.
        return preferences.getString(accessTokenKey, "");
    }

    public void setAccessToken(String accessToken) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(accessTokenKey, accessToken);
        // commit writes to disk on the calling thread and returns whether it succeeded. Setters
        // that use apply return immediately and write in the background. Both update the in-memory
        // values at once, so a get right after a set sees the new value.
        editor.commit();
    }

    public void logout() {
        // The values to keep are read before clear(), because clear() erases every key. If the
        // stored language JSON fails to parse, getLanguage throws here and nothing is cleared.
        LanguagesModel language = getLanguage();
        int cityId = getCityId();
        List<AdministrationModel> administrationModelList = getCityList();
        TypeApi typeApi = getTypeApi();

        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();

        // Restores run after the clear, so they survive it. Keys that were absent are written with
        // their defaults; for example, with no city stored, CITY_ID becomes 50 and CITY_LIST
        // becomes "[]".
        saveLanguage(language);
        setCityId(cityId);
        saveCityList(administrationModelList);
        setTypeApi(typeApi);
    }

    /**
     * Returns null when the key is missing or empty, or when the JSON fails to parse, because Gson
     * errors are caught.
     */
    public ProfileModel getProfileModel() {
        String jsonStr = preferences.getString(profileModelKey, "");
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        Gson gson = new Gson();
        ProfileModel data = null;
        try {
            data = gson.fromJson(jsonStr, ProfileModel.class);
        } catch (Exception e) {
            data = null;
        }

        return data;
    }

    /**
     * If serialization throws, the empty string is stored, and getProfileModel reads that as no
     * profile. A null model is written as "null", which Gson reads back as null.
     */
    public void saveProfileModel(ProfileModel model) {
        SharedPreferences.Editor editor = preferences.edit();

        Gson gson = new Gson();
        String jsonStr = "";
        try {
            jsonStr = gson.toJson(model);
        } catch (Exception e) {

        }

        editor.putString(profileModelKey, jsonStr);
        editor.commit();
    }

    public EateryModel getEatery() {
        String jsonStr = preferences.getString(eateryModelKey, "");
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        Gson gson = new Gson();
        EateryModel data = null;
        try {
            data = gson.fromJson(jsonStr, EateryModel.class);
        } catch (Exception e) {
            data = null;
        }

        return data;
    }

    /**
     * Same storage pattern as saveProfileModel. It also copies the eatery's city id into CITY_ID,
     * so getCityId follows the saved eatery. The model must be non-null, because getCityId is
     * called on it outside the try.
     */
    public void saveEatery(EateryModel model) {
        SharedPreferences.Editor editor = preferences.edit();

        Gson gson = new Gson();
        String jsonStr = "";
        try {
            jsonStr = gson.toJson(model);
        } catch (Exception e) {

        }

        editor.putString(eateryModelKey, jsonStr);
        editor.putInt("CITY_ID", model.getCityId());
        editor.commit();
    }

    public int getCityId() {
        // Returns 50 when neither saveEatery nor setCityId has written a value.
        return preferences.getInt("CITY_ID", 50);
    }

    public void setCityId(int cityId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("CITY_ID", cityId);
        editor.apply();
    }

    /**
     * Returns null on a missing, empty or unparseable value; getEaterySojuId depends on this null
     * to report 0.
     */
    public EaterySojuModel getEaterySoju() {
        String jsonStr = preferences.getString(eaterySojuModelKey, "");
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        Gson gson = new Gson();
        EaterySojuModel data = null;
        try {
            data = gson.fromJson(jsonStr, EaterySojuModel.class);
        } catch (Exception e) {
            data = null;
        }

        return data;
    }

    public void saveEaterySoju(EaterySojuModel model) {
        SharedPreferences.Editor editor = preferences.edit();

        Gson gson = new Gson();
        String jsonStr = "";
        try {
            jsonStr = gson.toJson(model);
        } catch (Exception e) {

        }

        editor.putString(eaterySojuModelKey, jsonStr);
        editor.commit();
    }

    public int getEateryId() {
        // Returns 0 when no eatery id has been stored.
        return preferences.getInt("eatery_id", 0);
    }

    public void setEateryId(int eateryId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("eatery_id", eateryId);
        editor.commit();
    }

    public CartModel getCarts() {
        // Starts from an empty CartModel, so a missing key or a parse error still gives the caller
        // a non-null cart.
        CartModel currentCarts = new CartModel();
        try {
            String jsonStr = preferences.getString("CARTS", "");
            if (!TextUtils.isEmpty(jsonStr)) {
                Gson gson = new Gson();
                currentCarts = gson.fromJson(jsonStr, new TypeToken<CartModel>() {
                }.getType());
            }
        } catch (Exception ignored) {

        }

        return currentCarts;
    }

    /**
     * A null cart is stored as the empty string, which getCarts reads back as an empty cart.
     * clearCarts removes the key instead.
     */
    public void saveCarts(CartModel carts) {
        SharedPreferences.Editor editor = preferences.edit();

        String jsonStr = "";
        try {
            if (carts != null) {
                Gson gson = new Gson();
                jsonStr = gson.toJson(carts);
            }
        } catch (Exception e) {

        }

        editor.putString("CARTS", jsonStr);
        editor.commit();
    }

    public void clearCarts() {
        preferences.edit().remove("CARTS").commit();
    }

    /**
     * Returns an empty model when the key is unset. Unlike the eatery getters, a parse error is
     * not caught and reaches the caller.
     */
    public ConfirmedCheckModel getNeedConfirmedCall() {
        String data = preferences.getString("IS_NEED_CONFIRMED_CALL", "");
        if (data.isEmpty()) {
            return new ConfirmedCheckModel();
        }

        Gson gson = new Gson();
        return gson.fromJson(data, ConfirmedCheckModel.class);
    }

    public void saveConfirmedCall(ConfirmedCheckModel confirmed) {
        preferences.edit().putString("IS_NEED_CONFIRMED_CALL", new Gson().toJson(confirmed)).apply();
    }

    /**
     * Becomes true once saveConfirmedCall has run, even for an empty model. It turns false again
     * only after clearNeedConfirmedCall or logout.
     */
    public Boolean hasNeedConfirmedCall() {
        return preferences.contains("IS_NEED_CONFIRMED_CALL");
    }

    public void clearNeedConfirmedCall() {
        preferences.edit().remove("IS_NEED_CONFIRMED_CALL").apply();
    }

    public boolean isRatedApp() {
        return preferences.getBoolean("RATED_APP", false);
    }

    public void setRatedApp(boolean rated) {
        preferences.edit().putBoolean("RATED_APP", rated).commit();
    }

    public void hideRatingApp() {
        preferences.edit().putBoolean("SHOULD_SHOW_RATING_APP", false).commit();
    }

    public boolean shouldShowRatingApp() {
        // Defaults to true, so the prompt is allowed until hideRatingApp stores false. A logout
        // clears the flag, which brings back the default of true.
        return preferences.getBoolean("SHOULD_SHOW_RATING_APP", true);
    }

    public void setLastTimeShowRatingApp(long lastTimeShowRatingApp) {
        preferences.edit().putLong("LAST_TIME_SHOW_RATING_APP", lastTimeShowRatingApp).commit();
    }

    public long getLastTimeShowRatingApp() {
        // Returns 0 when no time has been stored.
        return preferences.getLong("LAST_TIME_SHOW_RATING_APP", 0);
    }

    public void setLastOrderCodeRatingHint(String orderCode) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LAST_ORDER_CODE_RATING_HINT", orderCode);
        editor.commit();
    }

    public String getLastOrderCodeRatingHint() {
        return preferences.getString("LAST_ORDER_CODE_RATING_HINT", "");
    }

    /**
     * putLong unboxes the Long, so a null argument throws NullPointerException; the same applies
     * to setDiffServerTime.
     */
    public void setTimeStartSession(Long startTime) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("TIME_START_SESSION", startTime);
        editor.commit();
    }

    public Long getTimeStartSession() {
        return preferences.getLong("TIME_START_SESSION", 0L);
    }

    public void setDiffServerTime(Long diffTime) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("DIFF_SERVER_TIME", diffTime);
        editor.commit();
    }

    public Long getDiffServerTime() {
        return preferences.getLong("DIFF_SERVER_TIME", 0);
    }

    /**
     * The default given to getString is DISABLE serialized to JSON, so an unset key parses to
     * DISABLE. A parse error also returns DISABLE.
     */
    public InvoiceStatus getLastInvoiceStatus() {
        try {
            Gson gson = new Gson();
            String jsonStatus = preferences.getString("LAST_INVOICE_LOSEND_STATUS", gson.toJson(InvoiceStatus.DISABLE));
            return gson.fromJson(jsonStatus, InvoiceStatus.class);
        } catch (Exception e) {
            return InvoiceStatus.DISABLE;
        }
    }

    public void saveLastInvoiceStatus(InvoiceStatus invoiceStatus) {
        preferences.edit().putString("LAST_INVOICE_LOSEND_STATUS", new Gson().toJson(invoiceStatus)).commit();
    }

    /**
     * Returns null on a missing, empty or unparseable value.
     */
    public InvoiceModel getInvoiceInfo() {
        String jsonStr = preferences.getString("INVOICE_INFO", "");
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        Gson gson = new Gson();
        InvoiceModel data = null;
        try {
            data = gson.fromJson(jsonStr, InvoiceModel.class);
        } catch (Exception e) {
            data = null;
        }

        return data;
    }

    public void saveInvoiceInfo(InvoiceModel model) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("INVOICE_INFO", new Gson().toJson(model, InvoiceModel.class));
        editor.apply();
    }

    /**
     * Returns the result of commit, which is true once the removal has been written to disk.
     */
    public boolean clearInvoiceInfo() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("INVOICE_INFO");
        return editor.commit();
    }

    /**
     * Falls back to LanguageDefaults.DEFAULT only when nothing is stored. Parse errors are
     * not caught.
     */
    public LanguagesModel getLanguage() {
        LanguagesModel languagesModel = LanguageDefaults.DEFAULT;
        String jsonStr = preferences.getString("CURRENT_LANGUAGE", "");
        if (TextUtils.isEmpty(jsonStr)) {
            return languagesModel;
        }

        Gson gson = new Gson();

        return gson.fromJson(jsonStr, LanguagesModel.class);
    }

    public void saveLanguage(LanguagesModel languagesModel) {
        SharedPreferences.Editor editor = preferences.edit();

        Gson gson = new Gson();
        // Serializing against LanguagesModel.class matches the type getLanguage parses back.
        String jsonStr = gson.toJson(languagesModel, LanguagesModel.class);
        editor.putString("CURRENT_LANGUAGE", jsonStr);
        editor.commit();
    }

    public void setTypeApi(TypeApi typeApi) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("TYPE_API", new Gson().toJson(typeApi));
        editor.apply();
    }

    /**
     * Returns TypeApi.PRIVATE when the key is unset; parse errors are not caught. logout preserves
     * this value.
     */
    public TypeApi getTypeApi() {
        String jsonStr = preferences.getString("TYPE_API", "");
        if (jsonStr.isEmpty()) {
            return TypeApi.PRIVATE;
        }

        return new Gson().fromJson(jsonStr, new TypeToken<TypeApi>() {
        }.getType());
    }

    /**
     * The list is stored as a JSON array. A null list is written as "null", which getCityList
     * would return as null rather than as an empty list.
     */
    public void saveCityList(List<AdministrationModel> cityList) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("CITY_LIST", new Gson().toJson(cityList));
        editor.commit();
    }

    /**
     * Returns an empty list when the key is unset. The TypeToken keeps the element type, so Gson
     * builds AdministrationModel objects rather than maps.
     */
    public List<AdministrationModel> getCityList() {
        Gson gson = new Gson();
        String data = preferences.getString("CITY_LIST", "");
        if (data.isEmpty()) {
            return new ArrayList<>();
        }

        return gson.fromJson(data, new TypeToken<List<AdministrationModel>>() {
        }.getType());
    }

    public void clearPromotionUnsupported() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("PROMOTION_UNSUPPORTED");
        editor.apply();
    }

    /**
     * Same JSON-array pattern as saveCityList; clearPromotionUnsupported removes the key, after
     * which getPromotionUnsupported returns an empty list.
     */
    public void savePromotionUnsupported(List<PromotionUnsupportedModel> promotionUnsupportedModels) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PROMOTION_UNSUPPORTED", new Gson().toJson(promotionUnsupportedModels));
        editor.commit();
    }

    public List<PromotionUnsupportedModel> getPromotionUnsupported() {
        Gson gson = new Gson();
        String data = preferences.getString("PROMOTION_UNSUPPORTED", "");
        if (data.isEmpty()) {
            return new ArrayList<>();
        }

        return gson.fromJson(data, new TypeToken<List<PromotionUnsupportedModel>>() {
        }.getType());
    }

    public void clearNewMerchantRegister() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("NEW_MERCHANT_REGISTER");
        editor.apply();
    }

    /**
     * Saves a registration draft as its builder; clearNewMerchantRegister discards it.
     */
    public void saveNewMerchantRegister(MerchantRegisterModel.MerchantRegisterBuilder merchantRegisterModel) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("NEW_MERCHANT_REGISTER", new Gson().toJson(merchantRegisterModel));
        editor.apply();
    }

    /**
     * A missing, empty or unparseable value each yields a new empty builder.
     */
    public MerchantRegisterModel.MerchantRegisterBuilder getNewMerchantRegister() {
        String jsonStr = preferences.getString("NEW_MERCHANT_REGISTER", "");
        if (TextUtils.isEmpty(jsonStr)) {
            return new MerchantRegisterModel.MerchantRegisterBuilder();
        }
        Gson gson = new Gson();
        MerchantRegisterModel.MerchantRegisterBuilder data = null;
        try {
            data = gson.fromJson(jsonStr, MerchantRegisterModel.MerchantRegisterBuilder.class);
        } catch (Exception e) {
            data = new MerchantRegisterModel.MerchantRegisterBuilder();
        }
        return data;
    }

    public void saveNewMerchantCityName(String cityName) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("NEW_MERCHANT_CITY_NAME", cityName);
        editor.apply();
    }

    public String getNewMerchantCityName() {
        // Returns the empty string when no city name is stored.
        return preferences.getString("NEW_MERCHANT_CITY_NAME", "");
    }

    /**
     * Both tip flags default to false and have only enabling setters here; logout's clear sets
     * them back to false.
     */
    public boolean isShowActiveDishTip() {
        return preferences.getBoolean("SHOW_ACTIVE_DISH_TIP", false);
    }

    public void enableShowActiveDishTip() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("SHOW_ACTIVE_DISH_TIP", true);
        editor.commit();
    }

    public boolean isShowActiveGroupDishTip() {
        return preferences.getBoolean("SHOW_ACTIVE_GROUP_DISH_TIP", false);
    }

    public void enableShowActiveGroupDishTip() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("SHOW_ACTIVE_GROUP_DISH_TIP", true);
        editor.commit();
    }

    /**
     * Returns null on a missing, empty or unparseable value.
     */
    public ConfigReferralModel getReferralReferee() {
        String jsonStr = preferences.getString("USER_REFERRAL_REFEREE", "");
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        Gson gson = new Gson();
        ConfigReferralModel configReferralModel = null;
        try {
            configReferralModel = gson.fromJson(jsonStr, ConfigReferralModel.class);
        } catch (Exception e) {
            configReferralModel = null;
        }
        return configReferralModel;
    }

    public void saveReferralReferee(ConfigReferralModel configReferralModel) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("USER_REFERRAL_REFEREE", new Gson().toJson(configReferralModel, ConfigReferralModel.class));
        editor.commit();
    }

    public boolean isAskBluetoothPermissionBefore() {
        // Defaults to false, and logout's clear resets it.
        return preferences.getBoolean("IS_ASK_BLUETOOTH_PERMISSION_BEFORE", false);
    }

    public void setAskBluetoothPermissionBefore(boolean isAsk) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("IS_ASK_BLUETOOTH_PERMISSION_BEFORE", isAsk);
        editor.apply();
    }

    public void setTotalBranchMerchant(int total) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("TOTAL_BRANCH_MERCHANT", total);
        editor.commit();
    }

    public int getTotalBranchMerchant() {
        // Returns 0 when no total has been stored.
        return preferences.getInt("TOTAL_BRANCH_MERCHANT", 0);
    }

    public boolean isReadyReceiveOrder() {
        // Defaults to false, so after a logout this reads false until it is set again.
        return preferences.getBoolean(readyReceiveOrderKey, false);
    }

    public void setReadyReceiveOrder(boolean isReadyReceiveOrder) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(readyReceiveOrderKey, isReadyReceiveOrder);
        editor.commit();
    }

    public boolean shouldRemoveOldChannel() {
        // Defaults to true, so it reads true after install or logout until false is stored.
        return preferences.getBoolean("SHOULD_REMOVE_OLD_CHANNEL_ON_FIRST_TIME_UPDATE", true);
    }

    public void setShouldRemoveOldChannel(boolean value) {
        preferences.edit().putBoolean("SHOULD_REMOVE_OLD_CHANNEL_ON_FIRST_TIME_UPDATE", value).commit();
    }

    public void setPrintMode(String printMode) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PRINT_MODE", printMode);
        editor.apply();
    }

    public String getPrintMode() {
        // Returns "PRINT_OFF" when no mode has been stored.
        return preferences.getString("PRINT_MODE", "PRINT_OFF");
    }

    public void savePrintBill(PrintBillModel printBillModel) {
        // A null bill is ignored, so any bill stored earlier stays in place.
        if (printBillModel == null) {
            return;
        }

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PRINT_MODEL", new Gson().toJson(printBillModel));
        editor.apply();
    }

    /**
     * Returns null when the key is unset; parse errors are not caught.
     */
    public PrintBillModel getPrintBill() {
        String jsonStr = preferences.getString("PRINT_MODEL", "");
        if (jsonStr.isEmpty()) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(jsonStr, PrintBillModel.class);
    }

    /**
     * Returns null when the key is unset; parse errors are not caught.
     */
    public @Nullable
    PaymentFeeMethod getPaymentFeeMethod() {
        String jsonData = preferences.getString(paymentFeeMethodKey, "");

        if (TextUtils.isEmpty(jsonData)) {
            return null;
        }

        Gson gson = new Gson();
        return gson.fromJson(jsonData, PaymentFeeMethod.class);
    }

    public void savePaymentFeeMethod(PaymentFeeMethod paymentFeeMethod) {
        SharedPreferences.Editor editor = preferences.edit();

        Gson gson = new Gson();
        String jsonStr = gson.toJson(paymentFeeMethod, PaymentFeeMethod.class);

        editor.putString(paymentFeeMethodKey, jsonStr);
        editor.commit();
    }

    public int getRecentGalleryId() {
        // Returns -1 when no gallery id has been stored.
        return preferences.getInt(recentGalleryIdKey, -1);
    }

    public void setRecentGalleryId(int recentGalleryId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(recentGalleryIdKey, recentGalleryId);
        editor.commit();
    }

    /** The id of the stored eatery (getEaterySoju), 0 when none is stored. */
    public int getEaterySojuId() {
        // Parses the stored JSON again on every call.
        EaterySojuModel eatery = getEaterySoju();
        return eatery == null ? 0 : eatery.getId();
    }
}
