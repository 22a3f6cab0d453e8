/*
 * Names the seven weekdays with their JSON strings and two numberings, one for display and one for
 * the API.
 */
package lozi.loship_merchant.models.operation_time;

import com.google.gson.annotations.SerializedName;

public enum WeekDay {
    @SerializedName("mon")
    MON(2, 3),


    @SerializedName("tue")
    TUE(3, 4),


    @SerializedName("wed")
    WED(4, 5),


    @SerializedName("thu")
    THU(5, 6),


    @SerializedName("fri")
    FRI(6, 7),


    @SerializedName("sat")
    SAT(7, 8),


    @SerializedName("sun")
    SUN(8, 2);

    private final int sttForUI;
    private final int sttForAPI;

    WeekDay(int sttForUI, int sttForAPI) {
        this.sttForUI = sttForUI;
        this.sttForAPI = sttForAPI;
    }

    public final int getSttForAPI() {
        return sttForAPI;
    }

    public final int getSttForUI() {
        return sttForUI;
    }
}
