/*
 * Same shape as AdNotiModel: a non-null integer id plus a section id.
 */
package lozi.loship_merchant.models.notification

import lozi.loship_merchant.models.BaseModel

data class AdSectionModel (
    val id: Int,
    val sectionId: Int
) : BaseModel()
