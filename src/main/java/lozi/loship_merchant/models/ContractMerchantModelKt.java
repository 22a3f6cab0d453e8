/*
 * Converts a ContractMerchantResponseModel into a ContractMerchantModel by turning each of its
 * three nullable Boolean flags into a primitive boolean.
 */
package lozi.loship_merchant.models;

public final class ContractMerchantModelKt {

    public static final ContractMerchantModel toContractMerchantModel(
            ContractMerchantResponseModel model
    ) {
        // missing flags default to false
        Boolean value = model.isAllowedToPay();
        boolean isAllowedToPay = value != null ? value : false;

        value = model.isHavingActiveContract();
        boolean isHavingActiveContract = value != null ? value : false;

        value = model.isPaid();
        boolean isPaid = value != null ? value : false;

        // Arguments go in the order allowed-to-pay, active contract, paid; swapping two of them
        // would still compile, because all three are boolean.
        return new ContractMerchantModel(
                isAllowedToPay,
                isHavingActiveContract,
                isPaid

        );
    }
}
