/*
 * Mutable eatery summary whose only required field is the integer id. Every other property
 * defaults to null, so an instance can be built from the id alone.
 */
package lozi.loship_merchant.models.operation_time

import java.util.ArrayList

import lozi.loship_merchant.models.BaseModel
import lozi.loship_merchant.models.eatery.AddressModel

/**
 * categories is a mutable ArrayList while operatingTime is a read-only List, so only categories
 * can be changed in place.
 */
data class OperationShortEateryInfo(
        var id: Int,

        // eatery id
        var _id: String? = null,
        var name: String? = null,
        var phoneNumber: String? = null,
        var description: String? = null,
        var direction: String? = null,

        var address: AddressModel? = null,
        var priceCouple: Float? = null,
        var capacityInt: Int? = null,
        var countryCode: String? = null,
        var latitude: Float? = null,
        var longitude: Float? = null,
        var categories: ArrayList<String>? = null,

        var operatingTime: List<OperationTimeModel>? = null,

        // eatery's locations
        var cityId: Int?= null,
        var districtId: Int?= null

): BaseModel()
