/*
 * Holds one shipper's profile as an immutable value: identity, contact numbers, city, online and
 * lock state, fee, distance, and which gear items such as helmet, jacket, bag or raincoat they
 * have.
 */
package lozi.loship_merchant.models.ads

import lozi.loship_merchant.models.BaseModel

/**
 * Every property is nullable and defaults to null, so any subset can be supplied; only
 * isCovid19Tested defaults to false instead. Equality, hashing and copy cover all listed
 * properties.
 */
data class ShipperModel(
    val active: Boolean? = null,
    val avatar: String? = null,
    val bag: Boolean? = null,
    val citizenCard: CitizenCard? = null,
    val cityId: Int? = null,
    val countryCode: String? = null,
    val createdAt: String? = null,
    val deactiveAfterFinishProcessingOrder: Boolean? = null,
    val distance: Int? = null,
    val helmet: Boolean? = null,
    val isBad: Boolean? = null,
    val isOnline: Boolean? = null,
    val jacket: Boolean? = null,
    val lock: Boolean? = null,
    val lockAfterFinishProcessingOrder: Boolean? = null,
    val membershipFee: Int? = null,
    val name: String? = null,
    val note: String? = null,
    val phone: String? = null,
    val raincoat: Boolean? = null,
    val secondaryCountryCode: String? = null,
    val secondaryPhone: String? = null,
    val tShirt: Boolean? = null,
    val type: String? = null,
    val userId: Int? = null,
    val username: String? = null,
    val isCovid19Tested: Boolean? = false
) : BaseModel()
