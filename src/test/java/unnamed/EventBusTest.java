/*
 * Subscribes to EventBus, publishes through EventPublisher, and idles the main looper after each
 * publish so any delivery posted there runs. Only the event published before dispose should
 * arrive.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    @Test
    public void publishedEventReachesSubscriberOnMainThreadUntilDisposed() {
        List<String> keys = new ArrayList<>();
        Disposable subscription = EventBus.getInstance().subscribe(event -> keys.add(event.getKey()));

        EventPublisher.publishOrderSuccess();
        shadowOf(Looper.getMainLooper()).idle();
        // Disposed between the two publishes, so the cancel event must not reach keys.
        subscription.dispose();
        EventPublisher.publishCancelOrder();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("ORDER_SUCCESS"), keys);
    }
}
