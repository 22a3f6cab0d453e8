/*
 * Rx mapping step that casts each element to DishModel, passes it to QueryBuilder.updateQuantity
 * with the held presenter, and emits the same model.
 */
package unnamed;

import lozi.loship_merchant.models.losupply.DishModel;
import io.reactivex.functions.Function;

public final class QuantityMapper implements Function {
  public final QueryBuilder presenter;

  public QuantityMapper(QueryBuilder presenter) {
    this.presenter = presenter;
  }

  @Override
  public final Object apply(Object value) {
    // Any element that is not a DishModel throws ClassCastException.
    DishModel model = (DishModel) value;
    QueryBuilder.updateQuantity(presenter, model);
    return model;
  }
}
