/*
 * Process-wide store backed by one private SharedPreferences file. It holds the access token, the
 * OTP and its start time, and the SMS resend wait. The country code and user profile are stored as
 * Gson JSON, and blocked phones as JSON keyed by the phone number. init must run before
 * getInstance, which throws otherwise, and each init replaces the previous instance. Every write
 * uses commit, which writes synchronously. Missing string values read as the empty default, which
 * the object getters turn into null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import lozi.loship_merchant.models.profile.ProfileModel;
import lozi.ship.model.BlockedPhoneModel;
import lozi.ship.model.phone.CountryModel;

public class CorePreferences {

    public SharedPreferences prefs;
    public static CorePreferences instance;


    public CorePreferences(Context context) {
        prefs = context.getSharedPreferences("LOZI-CORE-android", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized with init, so a caller never sees a half-assigned instance.
     */
    public static synchronized CorePreferences getInstance() {
        if (instance == null) {
            throw new NullPointerException("CorePreferences is null!");
        }
        return instance;
    }

    public static synchronized void init(Context context) {
        instance = new CorePreferences(context);
    }

    /**
     * Returns commit's result: true when the removal was written to storage.
     */
    public boolean clearAccessToken() {
        SharedPreferences.Editor edit = prefs.edit();
        edit.remove("ACCESS_TOKEN");

        return edit.commit();
    }

    public String getAccessToken() {
        return prefs.getString("ACCESS_TOKEN", "");
    }

    /**
     * The phone number itself is the preference key; an absent key gives the empty default and so
     * null.
     */
    public BlockedPhoneModel getBlockedPhone(String phone) {
        String objectStr = prefs.getString(phone, "");
        if (objectStr != null && !objectStr.isEmpty()) {
            Gson gson = new Gson();
            return (gson.fromJson(objectStr, BlockedPhoneModel.class));
        }
        return null;
    }

    public CountryModel getCountryCode() {
        String json = prefs.getString("COUNTRY_CODE","");
        // An absent value yields null, and a value Gson cannot parse is also turned into null by
        // the catch below.
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        Gson gson = new Gson();
        try {
            return (gson.fromJson(json, CountryModel.class));
        } catch (Exception e) {
            return null;
        }
    }

    public String getOtp() {
        return prefs.getString("OTP","");
    }

    public Long getOtpStartTime() {
        // Returns 0 when no start time was ever saved.
        return prefs.getLong("TIME_START_SAVED_OTP", 0);
    }

    public long getSmsResendWaitingSeconds(){
        // Defaults to 5 * 60 = 300 seconds when nothing was set.
        return  prefs.getLong("SMS_RESEND_WAITING_SECONDS", 5 * 60);
    }

    public ProfileModel getUserProfile() {
        String json = prefs.getString("USER_PROFILE","");
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        Gson gson = new Gson();
        try {
            return (gson.fromJson(json, ProfileModel.class));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A number with no stored record is saved at once. A stored record is replaced only when the
     * new errorAt exceeds the old one by at least 24*60*60*1000 = 86,400,000. For example, old
     * 1,000 and new 86,401,000 give a difference of 86,400,000, so the record is written. A new
     * value of 86,400,999 gives 86,399,999, so the old record is kept.
     */
    public void saveBlockedPhone(BlockedPhoneModel blockedPhoneModel) {
        if (blockedPhoneModel == null) {
            return;
        }

        SharedPreferences.Editor prefsEditor = prefs.edit();
        BlockedPhoneModel oldPhone = getBlockedPhone(blockedPhoneModel.getPhoneNumber());
        if (oldPhone == null) {
            Gson gson = new Gson();
            String json = gson.toJson(blockedPhoneModel);
            prefsEditor.putString(blockedPhoneModel.getPhoneNumber(), json);
            prefsEditor.commit();
        } else {
            // A new errorAt earlier than the old one gives a negative difference, so nothing is
            // written.
            long diffTime = blockedPhoneModel.getErrorAt() - oldPhone.getErrorAt();

            if (diffTime >= 24 * 60 * 60 * 1000) {
                Gson gson = new Gson();
                String json = gson.toJson(blockedPhoneModel);
                prefsEditor.putString(blockedPhoneModel.getPhoneNumber(), json);
                prefsEditor.commit();
            }
        }
    }

    public void removeKey(String key) {
        prefs.edit().remove(key).commit();
    }

    public boolean clearOtp() {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.remove("OTP");

        return prefsEditor.commit();
    }

    public void setAccessToken(String accessToken) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("ACCESS_TOKEN", accessToken);
        prefsEditor.commit();
    }

    public void setCountryCode(CountryModel object) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(object, CountryModel.class);
        prefsEditor.putString("COUNTRY_CODE", json);
        prefsEditor.commit();
    }

    public void setOtp(String otp) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("OTP", otp);
        prefsEditor.commit();
    }

    public void setOtpStartTime(Long time) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putLong("TIME_START_SAVED_OTP", time);
        prefsEditor.commit();
    }

    public void setSmsResendWaitingSeconds(long seconds){
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putLong("SMS_RESEND_WAITING_SECONDS", seconds);
        prefsEditor.commit();
    }

    public void setUserProfile(ProfileModel profileModel) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(profileModel, ProfileModel.class);
        prefsEditor.putString("USER_PROFILE", json);
        prefsEditor.commit();
    }

    /**
     * Reads the stored profile, updates the nested phone number and writes the whole profile back
     * as JSON.
     */
    public void setPhoneNumber2(String phoneNumber) {
        ProfileModel profile = getInstance().getUserProfile();
        profile.getProfile().setPhoneNumber(phoneNumber);
        setUserProfile(profile);
    }
}
