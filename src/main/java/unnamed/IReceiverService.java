/*
 * Binder IPC contract with one call, sendBundle, which passes a Bundle to another process and
 * returns an int. Stub is the receiving side: subclasses implement sendBundle, and onTransact
 * unpacks transaction code 1 into it. Proxy is the calling side: it writes the descriptor token, a
 * 0/1 presence marker and the Bundle, transacts code 1, then reads the result. asInterface returns
 * the in-process object when the binder has one, and otherwise wraps the binder in a Proxy.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IReceiverService extends IInterface {

    int sendBundle(Bundle bundle) throws RemoteException;

    public abstract static class Stub extends Binder implements IReceiverService {

        public Stub() {
            // Registers this object under the descriptor, so asInterface in the same process finds
            // it through queryLocalInterface and skips the Proxy.
            attachInterface(this, "com.facebook.ppml.receiver.IReceiverService");
        }

        /**
         * A null binder gives null. A local object of another type still gets wrapped in a Proxy.
         */
        public static IReceiverService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
            if (localInterface != null && (localInterface instanceof IReceiverService)) {
                return (IReceiverService) localInterface;
            }
            return new Proxy(iBinder);
        }

        public static IReceiverService getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        /** Answers the Proxy's sendBundle call (code 1): a 1 marker means a Bundle follows. */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws if the caller did not write the same descriptor token that Proxy.sendBundle
            // writes first.
            data.enforceInterface("com.facebook.ppml.receiver.IReceiverService");
            int result = sendBundle(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
            // The no-exception header, then the int, matches the readException and readInt order
            // in Proxy.sendBundle.
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        public static class Proxy implements IReceiverService {

            /**
             * Used only when the remote transact returns false. It stays null until other code
             * assigns it.
             */
            public static IReceiverService defaultImpl;
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int sendBundle(Bundle bundle) throws RemoteException {
                // Both parcels come from the pool and go back in the finally block, including when
                // transact or the fallback throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The reply is read when the remote handled the call, and also when no default
                    // implementation exists to fall back to.
                    if (this.remote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    // The remote side did not handle the call, so use the default implementation
                    return Stub.getDefaultImpl().sendBundle(bundle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
