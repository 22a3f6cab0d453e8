package lozi.loship_merchant.models.returns

/**
 * The state of a return request or line. Only a finished return is told apart.
 */
enum class ReturnStatus {
    DONE
}
