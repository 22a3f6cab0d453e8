/*
 * Defines a binder interface for a printer service. Stub.asInterface returns the local
 * implementation when the binder lives in this process; otherwise it wraps the binder in a Proxy.
 * Each Proxy method writes the interface token and its arguments into a Parcel, makes a
 * synchronous transact with a fixed code, and then reads back any exception the remote side raised
 * and any result. If transact returns false and a static default implementation is set, the call
 * goes to that implementation instead.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

public interface PrinterService extends IInterface {
    int getStatus(PrinterCallback printerCallback) throws RemoteException;

    void printBitmap(Bitmap bitmap, Map map, PrinterCallback printerCallback) throws RemoteException;

    void printText(String str, PrinterCallback printerCallback) throws RemoteException;

    void registerCallback(PrinterCallback printerCallback) throws RemoteException;

    public static abstract class Stub extends Binder implements PrinterService {
        public static PrinterService asInterface(IBinder binder) {
            // A null binder gives null instead of a proxy.
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.xcheng.printerservice.IPrinterService");
            // queryLocalInterface returns the object itself only for a same-process binder, so a
            // remote binder, or a local one of another type, is wrapped in a Proxy.
            if (localInterface == null || !(localInterface instanceof PrinterService)) {
                return new Proxy(binder);
            }
            return (PrinterService) localInterface;
        }

        public static PrinterService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static class Proxy implements PrinterService {
            /**
             * Static, so it is shared by every proxy. It is used only when transact returns false.
             */
            public static PrinterService sDefaultImpl;
            public IBinder mRemote;

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public Proxy(IBinder binder) {
                this.mRemote = binder;
            }

            @Override
            public void registerCallback(PrinterCallback printerCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // Both parcels come from the shared pool and are recycled in finally, even when
                // the call throws.
                try {
                    // The token is written first so the receiving side can check the interface
                    // descriptor before it reads any arguments.
                    data.writeInterfaceToken("com.xcheng.printerservice.IPrinterService");
                    // A null callback is sent as a null binder rather than skipped, so the
                    // argument positions stay fixed.
                    data.writeStrongBinder(printerCallback != null ? printerCallback.asBinder() : null);
                    // Flag 0 makes this a blocking two-way call. readException throws again, in
                    // this process, any exception the remote side wrote into the reply.
                    if (this.mRemote.transact(4, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().registerCallback(printerCallback);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void printText(String str, PrinterCallback printerCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.xcheng.printerservice.IPrinterService");
                    data.writeString(str);
                    data.writeStrongBinder(printerCallback != null ? printerCallback.asBinder() : null);
                    if (this.mRemote.transact(7, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().printText(str, printerCallback);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getStatus(PrinterCallback printerCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.xcheng.printerservice.IPrinterService");
                    data.writeStrongBinder(printerCallback != null ? printerCallback.asBinder() : null);
                    // The same fallback rule as the other methods, with the condition reversed so
                    // the delegated result can be returned early.
                    if (!this.mRemote.transact(16, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getStatus(printerCallback);
                    }
                    reply.readException();
                    // The int result follows the exception header, so the two reads must stay in
                    // this order.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void printBitmap(Bitmap bitmap, Map map, PrinterCallback printerCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.xcheng.printerservice.IPrinterService");
                    if (bitmap != null) {
                        // A 1 or 0 presence flag comes before the bitmap so the reader knows
                        // whether to unparcel one. The token, flag, bitmap, map and callback must
                        // be read in the same order they are written.
                        data.writeInt(1);
                        bitmap.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeMap(map);
                    data.writeStrongBinder(printerCallback != null ? printerCallback.asBinder() : null);
                    if (this.mRemote.transact(11, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().printBitmap(bitmap, map, printerCallback);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
