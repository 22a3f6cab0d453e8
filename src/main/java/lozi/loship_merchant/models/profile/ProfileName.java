/*
 * Carries the parts of a person's name (first, middle, last, full and short forms) as public
 * fields that also have plain getters and setters, so both access paths read and write the same
 * value.
 */
package lozi.loship_merchant.models.profile;

import com.google.gson.annotations.SerializedName;

import lozi.loship_merchant.models.BaseModel;

public class ProfileName extends BaseModel {
    public String first;
    public String full;
    public String last;
    public String middle;
    /**
     * short is a Java keyword, so the field is named _short, and this annotation makes Gson read
     * and write it under the JSON key "short".
     */
    @SerializedName("short")
    public String _short;

    public String getFirst() {
        return first;
    }

    public String getFull() {
        return full;
    }

    public String getLast() {
        return last;
    }

    public String getMiddle() {
        return middle;
    }

    public String get_short() {
        return _short;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setFull(String full) {
        this.full = full;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public void setMiddle(String middle) {
        this.middle = middle;
    }

    public void set_short(String _short) {
        this._short = _short;
    }
}
