/*
 * RxJava mapping step that hands a save response, together with the dish parameters it was created
 * with, to DishEditPresenter.applyGroupDishResponse and then passes those same parameters
 * downstream.
 */
package unnamed;

import lozi.loship_merchant.models.request.DishParam;
import lozi.loship_merchant.models.response.BaseResponse;
import io.reactivex.functions.Function;

public final class DishSaveMapper implements io.reactivex.functions.Function {
	public final DishEditPresenter presenter;
	public final DishParam dishParam;

	public DishSaveMapper(DishEditPresenter presenter, DishParam dishParam) {
		this.presenter = presenter;
		this.dishParam = dishParam;
	}

	@Override
	public final Object apply(Object response) {
		DishEditPresenter.applyGroupDishResponse(presenter, dishParam, (BaseResponse) response);
		return dishParam;
	}
}
