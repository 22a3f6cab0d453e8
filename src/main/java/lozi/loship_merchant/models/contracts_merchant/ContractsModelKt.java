/*
 * Turns a contract response into a ContractsModel so callers never see nulls: a missing id or join
 * fee becomes 0 and a missing paidByEateryManagerAt becomes an empty string.
 */
package lozi.loship_merchant.models.contracts_merchant;

import kotlin.jvm.internal.Intrinsics;

public final class ContractsModelKt {
	public static final ContractsModel toContractModel(ContractsResponseModel model) {
		Intrinsics.checkNotNullParameter(model, "<this>");

		Integer id = model.getId();
		int contractId = id == null ? 0 : id.intValue();

		Integer joinFee = model.getJoinFee();
		int fee = joinFee == null ? 0 : joinFee.intValue();

		String paidByEateryManagerAt = model.getPaidByEateryManagerAt();

		return new ContractsModel(contractId, fee, paidByEateryManagerAt == null ? "" : paidByEateryManagerAt);
	}
}
