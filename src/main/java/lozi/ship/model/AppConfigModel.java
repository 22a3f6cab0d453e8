/*
 * Application settings as Gson maps them: a list of countries and the number of seconds to wait
 * before an SMS can be resent.
 */
package lozi.ship.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lozi.loship_merchant.models.BaseModel;
import lozi.ship.model.phone.CountryModel;

public class AppConfigModel extends BaseModel {

    /**
     * Stays null until Gson fills it from the "countries" key; the class has no setter for it.
     */
    @SerializedName("countries")
    @Expose
    private List<CountryModel> countries = null;

    /**
     * Public, with no annotation, so Gson matches it by its field name; callers can read it
     * directly or through the getter.
     */
    public int smsResendWaitingSeconds;

    public List<CountryModel> getCountries() {
        return countries;
    }

    public int getSmsResendWaitingSeconds() {
        return smsResendWaitingSeconds;
    }

    public void setSmsResendWaitingSeconds(int smsResendWaitingSeconds) {
        this.smsResendWaitingSeconds = smsResendWaitingSeconds;
    }
}
