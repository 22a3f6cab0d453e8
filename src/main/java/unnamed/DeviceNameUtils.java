package unnamed;

import android.bluetooth.BluetoothAdapter;

public class DeviceNameUtils {

    /**
     * Return the name of this device.
     */
    public static String getDeviceName() {
        // Without a Bluetooth adapter, the fixed fallback name is returned instead.
        if (BluetoothAdapter.getDefaultAdapter() != null) {
            return BluetoothAdapter.getDefaultAdapter().getName();
        } else {
            return getDefaultDeviceName();
        }
    }

    /**
     * Return the fallback name used when no Bluetooth adapter is available.
     */
    public static String getDefaultDeviceName() {
        return "unknown";
    }
}
