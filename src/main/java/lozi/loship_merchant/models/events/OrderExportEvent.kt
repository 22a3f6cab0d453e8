/*
 * Wraps an order as a value event under the fixed key EXPORT_KEY_ORDER.
 */
package lozi.loship_merchant.models.events

import lozi.loship_merchant.models.OrderModel

data class OrderExportEvent(
    val order: OrderModel
) : ValueEvent<OrderModel>("EXPORT_KEY_ORDER", order)
