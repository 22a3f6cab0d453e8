/*
 * Has the same single field as LandingConfig, but nullable, so a missing value fits.
 */
package lozi.loship_merchant.models.eatery

data class LandingConfigResponse(
    val landingCoverImage: String?
)
