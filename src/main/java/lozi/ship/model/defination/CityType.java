/*
 * Two constants that Gson reads and writes as "district" and "city".
 */
package lozi.ship.model.defination;

import com.google.gson.annotations.SerializedName;

public enum CityType {
      @SerializedName("district") DISTRICT,
      @SerializedName("city") CITY;
}
