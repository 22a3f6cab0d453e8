/*
 * Carries an Android Address plus district and city ids through a Parcel so they can pass between
 * Android components. writeToParcel writes the address, then the two ints, and the Parcel
 * constructor, which CREATOR calls, reads them back in that same order. equals and hashCode both
 * use the same three fields, so equal models hash alike.
 */
package lozi.loship_merchant.models.address

import android.location.Address
import android.os.Parcel
import android.os.Parcelable

data class AddressModel(
    var address: Address?,
    var districtId: Int,
    var cityId: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the reads in the Parcel constructor, or the ids would land in
        // the wrong properties.
        parcel.writeParcelable(address, flags)
        parcel.writeInt(districtId)
        parcel.writeInt(cityId)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Address::class.java.classLoader),
        parcel.readInt(),
        parcel.readInt()
    )

    companion object CREATOR : Parcelable.Creator<AddressModel> {
        override fun createFromParcel(parcel: Parcel): AddressModel {
            return AddressModel(parcel)
        }

        override fun newArray(size: Int): Array<AddressModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressModel) return false

        if (address != other.address) return false
        if (districtId != other.districtId) return false
        return cityId == other.cityId
    }

    override fun hashCode(): Int {
        // A null address adds 0, e.g. null, district 2, city 3 gives (0*31+2)*31+3 = 65.
        var result = address?.hashCode() ?: 0
        result = 31 * result + districtId
        result = 31 * result + cityId
        return result
    }

    override fun toString(): String {
        return "AddressModel(" +
                "address=$address, " +
                "districtId=$districtId, " +
                "cityId=$cityId" +
                ")"
    }
}
