/*
 * Carries app events through one shared PublishSubject. post pushes an event into it, and
 * subscribers added through observe or subscribe get each later event on the Android main thread.
 * Nothing is replayed, so a subscriber never sees an event posted before it subscribed.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import lozi.loship_merchant.models.events.Event;

/**
 * The app's event bus: events posted from anywhere reach every current subscriber, on the main
 * thread.
 */
public class EventBus {
    public static final EventBus instance = new EventBus();

    /**
     * Serialized so that posts from several threads reach subscribers one at a time.
     */
    private final Subject<Event> subject = PublishSubject.<Event>create().toSerialized();

    public static EventBus getInstance() {
        return instance;
    }

    /**
     * These three accessors hand out the raw subject without the main-thread hop of observe, so
     * their subscribers run on the posting thread.
     */
    public static Subject<Event> events() {
        return instance.subject;
    }

    public static Observable<Event> toObservable() {
        return instance.subject;
    }

    public static Observable<Event> getEvents() {
        return instance.subject;
    }

    public void post(Event event) {
        subject.onNext(event);
    }

    public Observable<Event> observe() {
        return subject.observeOn(AndroidSchedulers.mainThread());
    }

    public Disposable subscribe(Consumer<? super Event> onEvent) {
        return observe().subscribe(onEvent);
    }

    public Disposable subscribe(Consumer<? super Event> onEvent, Consumer<? super Throwable> onError) {
        return observe().subscribe(onEvent, onError);
    }
}
