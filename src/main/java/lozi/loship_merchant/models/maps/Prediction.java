package lozi.loship_merchant.models.maps;

import com.google.gson.annotations.SerializedName;

/**
 * One place of an autocomplete answer. The district and city are filled in by the app after the
 * place has been geocoded.
 */
public class Prediction {

    @SerializedName("description")
    private String description;
    @SerializedName("structured_formatting")
    private StructuredFormatting structuredFormatting;
    private int districtId;
    private int cityId;

    public String getDescription() {
        return description;
    }

    public StructuredFormatting getStructuredFormatting() {
        return structuredFormatting;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }
}
