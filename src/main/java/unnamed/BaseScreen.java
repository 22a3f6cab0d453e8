/*
 * When the view is destroyed, it posts a DESTROY_VIEW event carrying this screen, clears
 * subscriptions, then lets the parent finish. On resume it reloads data only when the screen is
 * visible to the user.
 */
package unnamed;

public abstract class BaseScreen extends LifecycleScreen {
    @Override
    public void destroyView() {
        SingletonHelper.getSharedInstance().post(new ValueWrapper2<Object>(this) {
            @Override
            public String getEventName() {
                return "DESTROY_VIEW";
            }
        });
        clearSubscriptions();
        super.destroyView();
    }

    @Override
    public void resumeView() {
        super.resumeView();
        if (isVisibleToUser()) {
            loadData();
        }
    }
}
