/*
 * Generic key-value pair; as a data class, equality and hashing use both key and value.
 */
package lozi.loship_merchant.models.pair

import lozi.loship_merchant.models.BaseModel

data class PairModel<K, T> (
    val key: K,
    val value: T
) : BaseModel()
