/*
 * Sensor listener that compares the magnitude of each three-axis reading against 2.3 g and calls
 * the registered OnShakeListener above it. Each entry point first asks ki0.d(this) and returns
 * early when it is true, and throwables from the body go to ki0.b. There is no debounce, so every
 * reading above the threshold fires onShake again.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class ShakeDetector implements SensorEventListener {

  public ShakeDetector.OnShakeListener listener;

  public final void setListener(ShakeDetector.OnShakeListener listener) {
    if (ki0.d(this)) {
      return;
    }
    try {
      this.listener = listener;
    } catch (Throwable e) {
      ki0.b(e, this);
    }
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int i) {
    if (ki0.d(this)) {
      return;
    }
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    if (ki0.d(this)) {
      return;
    }
    try {
      ShakeDetector.OnShakeListener listener = this.listener;
      if (listener != null) {
        // Total acceleration in units of standard gravity
        double value1 =
            (double) (event.values[0] / 9.80665F) * (double) (event.values[0] / 9.80665F)
                + (double) (event.values[1] / 9.80665F) * (double) (event.values[1] / 9.80665F)
                + (double) (event.values[2] / 9.80665F) * (double) (event.values[2] / 9.80665F);
        // Readings of 20, 10 and 5 give about 2.04, 1.02 and 0.51 g. Then sqrt(4.16 + 1.04 + 0.26)
        // is about 2.34, so onShake fires; a device at rest reads about 1.
        if (Math.sqrt(value1) > 2.3d) {
          listener.onShake();
        }
      }

    } catch (Throwable e) {
      ki0.b(e, this);
    }
  }

  public interface OnShakeListener {

    void onShake();
  }
}
