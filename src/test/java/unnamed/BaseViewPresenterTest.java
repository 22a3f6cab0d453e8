/*
 * Checks that BaseViewPresenter.onDestroy disposes what addDisposable registered, using whether
 * the PublishSubject still has observers as the sign.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.subjects.PublishSubject;
import org.junit.Test;

public class BaseViewPresenterTest {

    @Test
    public void destroyDisposesEverySubscriptionThePresenterHolds() {
        BaseViewPresenter presenter = new BaseViewPresenter(new ListenerMarker() {
        });
        PublishSubject<String> updates = PublishSubject.create();
        // This subscription is the subject's only observer, so hasObservers turns false once it is
        // disposed.
        presenter.addDisposable(updates.subscribe(value -> {
        }));
        assertTrue(updates.hasObservers());

        presenter.onDestroy();

        assertFalse(updates.hasObservers());
    }
}
