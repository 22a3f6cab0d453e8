/*
 * Stand-in for the receipt printer driver (a device this machine does not have). It takes the
 * bitmaps and text the print service sends, keeps them in order in memory and reports the
 * printer's status: 1 while connected and initialised, 0 otherwise. No device is driven.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PrinterManager {

    public interface ConnectionListener {
        void onConnected();
    }

    /** What was sent since the process started: Bitmap or String items, in order. */
    public static final List<Object> printed = new ArrayList<>();

    private final ConnectionListener listener;
    private boolean connected;
    private boolean initialised;

    public PrinterManager(Context context, ConnectionListener listener) {
        this.listener = listener;
    }

    public void connect() {
        connected = true;
        listener.onConnected();
    }

    public void disconnect() {
        connected = false;
        initialised = false;
    }

    public void initPrinter() {
        if (connected) initialised = true;
    }

    public int getStatus() {
        return connected && initialised ? 1 : 0;
    }

    public void printBitmap(Bitmap bitmap, Map<String, Integer> attributes) {
        if (getStatus() != 1) throw new IllegalStateException("printer not connected");
        synchronized (printed) {
            printed.add(bitmap);
        }
    }

    public void printText(String text) {
        if (getStatus() != 1) throw new IllegalStateException("printer not connected");
        synchronized (printed) {
            printed.add(text);
        }
    }
}
