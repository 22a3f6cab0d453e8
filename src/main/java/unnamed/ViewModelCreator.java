/*
 * Zero-argument factory that GroupDishPresenter passes to LazyKt.lazy; each call returns the
 * shared PromotionCampaignUseCase from its companion.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ViewModelCreator extends Lambda<PromotionCampaignUseCase> implements Function0<PromotionCampaignUseCase> {

  /**
   * Single shared instance, created once in the static initializer.
   */
  public static final ViewModelCreator INSTANCE;

  @Override
  public final PromotionCampaignUseCase invoke() {
    return PromotionCampaignUseCase.Companion.getInstance();
  }

  static {
    ViewModelCreator instance = new ViewModelCreator();
    INSTANCE = instance;
  }

  public ViewModelCreator() {
    super(0);
  }
}
