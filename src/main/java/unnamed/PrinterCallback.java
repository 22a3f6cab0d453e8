/*
 * Binder interface for print status callbacks: an error code with a message, progress as two
 * longs, and completion. Stub receives incoming transactions, checks the interface token, reads
 * the arguments in the order the sender wrote them and calls the matching abstract method. Unknown
 * codes go to Binder's default handling.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PrinterCallback extends IInterface {

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements PrinterCallback {
        /**
         * The token attached in the constructor, returned for interface queries and checked by
         * enforceInterface on each call.
         */
        private static final String DESCRIPTOR = "com.xcheng.printerservice.IPrinterCallback";
        /**
         * Codes are numbered from FIRST_CALL_TRANSACTION in declaration order, and the sending
         * side must use the same numbering.
         */
        static final int TRANSACTION_onPrintError = (FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onPrintProgress = (FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onPrintFinished = (FIRST_CALL_TRANSACTION + 2);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onPrintError: {
                    data.enforceInterface(DESCRIPTOR);
                    // The int is read before the string, matching the order the sender wrote them.
                    onPrintError(data.readInt(), data.readString());
                    return true;
                }
                case TRANSACTION_onPrintProgress: {
                    data.enforceInterface(DESCRIPTOR);
                    // The first long is the total and the second is the progress, as in the
                    // onPrintProgress parameters.
                    onPrintProgress(data.readLong(), data.readLong());
                    return true;
                }
                case TRANSACTION_onPrintFinished: {
                    data.enforceInterface(DESCRIPTOR);
                    onPrintFinished();
                    return true;
                }
            }
            // Codes not handled here fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
    }

    void onPrintError(int errorCode, String msg) throws RemoteException;

    void onPrintProgress(long total, long progress) throws RemoteException;

    void onPrintFinished() throws RemoteException;
}
