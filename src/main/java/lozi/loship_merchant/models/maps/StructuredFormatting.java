package lozi.loship_merchant.models.maps;

import com.google.gson.annotations.SerializedName;

/**
 * The name part of a predicted place, shown as the first line of its row.
 */
public class StructuredFormatting {

    @SerializedName("main_text")
    private String mainText;

    public String getMainText() {
        return mainText;
    }
}
