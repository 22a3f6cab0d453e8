/*
 * Reorders a past order. loadOrder sends the order to the OrderUseCase reorder call and acts on
 * the cart status it returns. CartOK opens the order review. A removed-dishes status shows a
 * dialog listing up to five removed dishes, and CartDontHaveDish lists up to five of the order's
 * own dishes. Every status first posts a DISH_UPDATED event. Starting a reorder also subscribes
 * once to the EventBus, after which a SHOW_ORDER_DETAIL event makes the view reload with the order
 * id it carries.
 */
package unnamed;

import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.cart.CartStatus;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.events.ValueEvent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import io.reactivex.Observable;
import kotlin.LazyKt;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public final class OrderDetailPresenter2 extends BasePresenter<OrderReorderView> implements OrderReorderActions
{
  /**
   * Lazy holder with AccountServiceProvider.instance as its initializer; it runs on the first
   * getService call, and the value is reused after that.
   */
  public final Lazy service$delegate = LazyKt.lazy(AccountServiceProvider.instance);

  /**
   * Kept so subscribeToEvents can tell whether a live subscription already exists.
   */
  private Disposable eventSubscription;
  
  public OrderDetailPresenter2(OrderReorderView view)
  {
    super(view);
    Intrinsics.checkNotNullParameter(view, "view");
  }
  
  /**
   * Static bridges used by the local callback class in loadOrder.
   */
  public static final BaseView accessView(OrderDetailPresenter2 presenter) {
    return presenter.view;
  }
  
  public static final OrderUseCase accessService(OrderDetailPresenter2 presenter) {
    return presenter.getService();
  }
  
  public static final void accessSubscribeToEvents(OrderDetailPresenter2 presenter) {
    presenter.subscribeToEvents();
  }
  
  public static final void handleEvent(OrderDetailPresenter2 this$0, Event event) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(event, "event");
    if (Intrinsics.areEqual(event.getKey(), "SHOW_ORDER_DETAIL")) {
      // Expects every SHOW_ORDER_DETAIL event to be a ValueEvent that carries a String order id;
      // events with other keys are ignored.
      this$0.view.reloadWithOrderId((String) ((ValueEvent) event).getValue());
    }
  }
  
  public final OrderUseCase getService() {
    return (OrderUseCase)service$delegate.getValue();
  }
  
  public final void subscribeToEvents() {
    // A live subscription is reused, so repeated reorders do not stack duplicate handlers; a
    // disposed one is replaced.
    if (eventSubscription != null && !eventSubscription.isDisposed()) {
      return;
    }
    OrderDetailPresenter2 presenter = this;
    eventSubscription = EventBus.getInstance().subscribe(event -> handleEvent(presenter, event));
    // Also added to the presenter's disposables along with its other subscriptions.
    addDisposable(eventSubscription);
  }
  
  @Override
  public void loadOrder(OrderModel order)
  {
    final class OrderUpdateCallback extends Lambda<Unit> implements Function1<OrderModel, Unit> {
      public static final void onCartStatus(OrderDetailPresenter2 this$0, OrderModel $this_null, CartStatus status) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_null, "$this_null");
        // Posted for every cart status, before the branch below.
        EventBus.getInstance().post(new ValueEvent<>("DISH_UPDATED", "DISH_UPDATED_VALUE"));
        if (status instanceof CartStatus.CartOK) {
          ((OrderReorderView) OrderDetailPresenter2.accessView(this$0)).showReviewOrder($this_null.getEateryId());
        } else {
          // Example: seven removed names A to G give "- A,\n - B,\n - C,\n - D,\n - E,..." and two
          // names give "- A,\n - B".
          boolean hasRemovedDishes = status instanceof CartStatus.CartHaveDishRemove;
          int i = 0;
          String names = "";
          if (hasRemovedDishes) {
            CartStatus.CartHaveDishRemove remove = (CartStatus.CartHaveDishRemove) status;
            // At most five dish names are listed
            int min = Math.min(5, remove.getListNameDishRemove().size());
            // With no removed names the loop is skipped and the dialog still opens with an empty
            // string.
            if (min > 0) {
              names = "";
              while (true) {
                int next = i + 1;
                names = Intrinsics.stringPlus(names + "- " + remove.getListNameDishRemove().get(i),
                        i < min - 1 ? ",\n " : remove.getListNameDishRemove().size() > min ? ",..." : "");
                if (next >= min) {
                  break;
                }
                i = next;
              }
            }
            ((OrderReorderView) OrderDetailPresenter2.accessView(this$0)).showDishNotExistDialog(names, $this_null.getEateryId());
          } else if (status instanceof CartStatus.CartDontHaveDish) {
            // Names come from the order's own lines, not from the status; for example, two lines
            // give "A, B" and six give "A, B, C, D, E,...".
            int min = Math.min(5, $this_null.getLines().size());
            if (min > 0) {
              names = "";
              while (true) {
                int next = i + 1;
                names = Intrinsics.stringPlus(Intrinsics.stringPlus(names, $this_null.getLines().get(i).getName()),
                        i < min - 1 ? ", " : $this_null.getLines().size() > min ? ",..." : "");
                if (next >= min) {
                  break;
                }
                i = next;
              }
            }
            ((OrderReorderView) OrderDetailPresenter2.accessView(this$0)).showAllDishNotExistDialog(names);
          }
        }
      }
      
      /**
       * Reorder failures are only logged; the view gets no callback.
       */
      public static final void onError(Throwable e) {
        e.printStackTrace();
      }
      
      @Override
      public Unit invoke(OrderModel o) {
        onOrder(o);
        return Unit.INSTANCE;
      }
      
      public final void onOrder(OrderModel $this$null) {
        Intrinsics.checkNotNullParameter($this$null, "$this$null");
        // Subscribes to events unless an active subscription already exists.
        OrderDetailPresenter2.accessSubscribeToEvents(OrderDetailPresenter2.this);
        OrderDetailPresenter2 presenter = OrderDetailPresenter2.this;
        // The reorder request runs on the default scheduler, and its subscription is added to the
        // presenter's disposables.
        Observable request = OrderDetailPresenter2.accessService(presenter).reorder($this$null);
        Observable scheduled = request.compose(SchedulerProvider.defaultScheduler());
        OrderDetailPresenter2 owner = OrderDetailPresenter2.this;
        presenter.addDisposable(scheduled.subscribe((Consumer<CartStatus>) status -> onCartStatus(owner, $this$null, status), (Consumer<Throwable>) e -> onError(e)));
      }
      
      public OrderUpdateCallback() {
        super(1);
      }
    }
    ContextUtils.runIfNotNull(order, new OrderUpdateCallback());
  }
}
