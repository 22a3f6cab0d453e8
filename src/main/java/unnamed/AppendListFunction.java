/*
 * An RxJava Function that passes each incoming list, together with the list given at construction,
 * to SelectCategoryPresenterImpl.appendItems, then returns the incoming list unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.functions.Function;

public final class AppendListFunction implements Function {
	public final ArrayList items;

	public AppendListFunction(ArrayList arrayList) {
		this.items = arrayList;
	}

	@Override
	public final Object apply(Object t) {
		ArrayList arrayList = this.items;
		List list = (List) t;
		SelectCategoryPresenterImpl.appendItems(arrayList, list);
		return list;
	}
}
