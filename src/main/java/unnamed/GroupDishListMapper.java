/*
 * An RxJava function that hands the stored group dish and each incoming list to
 * GroupDishUtils.applyGroupDishWithList, then emits that same list object downstream.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.losupply.GroupDishModel;
import io.reactivex.functions.Function;

public final class GroupDishListMapper implements Function {

    public final GroupDishModel dish;

    public GroupDishListMapper(GroupDishModel groupDishModel) {
        this.dish = groupDishModel;
    }

    @Override
    public final Object apply(Object obj) {
        GroupDishModel groupDishModel = this.dish;
        // The input is cast to a raw List; any other type throws ClassCastException.
        List list = (List) obj;

        GroupDishUtils.applyGroupDishWithList(groupDishModel, list);
        return list;
    }
}
