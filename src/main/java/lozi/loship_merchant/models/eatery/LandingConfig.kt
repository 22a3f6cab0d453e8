/*
 * Holds one required, non-null landingCoverImage string and does not extend BaseModel.
 */
package lozi.loship_merchant.models.eatery

data class LandingConfig(
    val landingCoverImage: String
)
