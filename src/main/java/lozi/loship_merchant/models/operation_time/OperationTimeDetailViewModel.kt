/*
 * Holds one start and finish string pair; OperationTimeViewModel.toModel converts each one.
 */
package lozi.loship_merchant.models.operation_time

import lozi.loship_merchant.models.BaseModel

data class OperationTimeDetailViewModel(
    var start: String,
    var finish: String
) : BaseModel()
