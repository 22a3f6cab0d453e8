/*
 * Wraps a nullable list of integer category ids, which defaults to null.
 */
package lozi.loship_merchant.models.request

import java.util.ArrayList

import lozi.loship_merchant.models.BaseModel

data class MerchantInfoCategoriesParam(var categories: ArrayList<Int>? = null): BaseModel()
