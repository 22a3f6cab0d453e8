/*
 * Holds one username string in an immutable data class extending BaseModel.
 */
package lozi.loship_merchant.models

data class UsernameParam(
    val username: String
) : BaseModel()
