package unnamed;

import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

public final class TouchListenerFactory {

  /**
   * Returns null when the crash shield has flagged this class or construction throws; callers must
   * handle null.
   */
  public static final MappedTouchListener createListener(EventMapping mapping,
      View rootView, View hostView) {
    if (CrashShieldHandler.isObjectCrashing(TouchListenerFactory.class)) {
      return null;
    }

    MappedTouchListener listener;
    try {
      listener = new MappedTouchListener(mapping, rootView, hostView);
    } catch (Throwable e) {
      CrashShieldHandler.handleThrowable(e, TouchListenerFactory.class);
      return null;
    }

    return listener;
  }

  public static final class MappedTouchListener implements android.view.View.OnTouchListener {

    public final View.OnTouchListener originalListener;
    public final WeakReference<View> hostView;
    public final WeakReference<View> rootView;
    public final EventMapping mapping;
    public boolean initialized;

    /**
    * @return the flag that is set once this listener has been created.
    */
    public final boolean isAttached() {
      return initialized;
    }

    /**
    * Handle touch events.
    * @param view The view that the event is happened on.
    * @param motionEvent The motion event.
    * @return True if the original listener handled the event, false otherwise.
    */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
      // Views are held weakly, so logging stops once either view is collected.
      View rootView = this.rootView.get();
      View hostView = this.hostView.get();
      // Action 1 is ACTION_UP, so one event is logged per completed touch.
      if (rootView != null && hostView != null && motionEvent.getAction() == 1) {
        EventLoggerImpl.logEvent(this.mapping, rootView, hostView);
      }

      android.view.View.OnTouchListener originalListener = this.originalListener;
      // When there is no earlier listener, the event is left unconsumed.
      return originalListener != null ? originalListener.onTouch(view, motionEvent) : false;
    }

    public MappedTouchListener(EventMapping mapping, View rootView,
        View hostView) {
      this.mapping = mapping;
      this.hostView = new WeakReference<>(hostView);
      this.rootView = new WeakReference<>(rootView);
      // The earlier listener is captured once here; later changes on the host view are not seen.
      this.originalListener = TouchListenerHelper.getOriginalTouchListener(hostView);
      this.initialized = true;
    }
  }
}
