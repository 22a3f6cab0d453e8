/*
 * Immutable pair of non-null integers: the record's own id and a section id.
 */
package lozi.loship_merchant.models.notification

import lozi.loship_merchant.models.BaseModel

data class AdNotiModel (
    val id: Int,
    val sectionId: Int
) : BaseModel()
