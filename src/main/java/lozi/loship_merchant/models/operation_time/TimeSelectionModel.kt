/*
 * One time string and whether it can be selected, true by default.
 */
package lozi.loship_merchant.models.operation_time

data class TimeSelectionModel(var time: String, var canBeSelect: Boolean = true)
