/*
 * Tracks a dish's stock and sold counts, with who created and last updated the record and when.
 */
package lozi.loship_merchant.models

import lozi.loship_merchant.models.profile.ProfileModel

/**
 * Timestamps are kept as plain strings, not parsed dates.
 */
data class StockWalletModel(val id: Int,
                            val dishId: Int,
                            val stockCount: Int,
                            val soldCount: Int,
                            val lastStockAddedAt: String,
                            val createdBy: ProfileModel,
                            val updatedBy: ProfileModel,
                            val createdAt: String,
                            val updatedAt: String)
