/*
 * Lets a caller obtain the signed-in user id from a bound service, in the same process or across
 * processes. A client turns the IBinder it receives from binding into an interface with
 * asInterface. In the same process that returns the service object itself; otherwise it returns a
 * Proxy that sends the call as a binder transaction. Stub.onTransact then calls the service's
 * getUserId and writes the result back.
 */
package com.quatavel.imb;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder interface through which a chat row asks the host app's service for the signed-in user
 * id (the Java an AIDL compiler makes of {@code String getUserId();}).
 */
public interface IMyAidlInterface extends IInterface {
    String getUserId() throws RemoteException;

    /** Service side: turns incoming transactions into calls. */
    abstract class Stub extends Binder implements IMyAidlInterface {
        /**
         * The interface token: both sides must use the same string, or enforceInterface rejects
         * the call.
         */
        private static final String DESCRIPTOR = "com.quatavel.imb.IMyAidlInterface";
        /**
         * The call code both Proxy and onTransact use to identify getUserId.
         */
        static final int TRANSACTION_getUserId = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Registering the descriptor is what lets queryLocalInterface find this object when
            // the caller is in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IMyAidlInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Non-null only when the binder lives in this process, so the call can skip parceling
            // entirely.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IMyAidlInterface) {
                return (IMyAidlInterface) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answers the platform's descriptor query with the interface token.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_getUserId) {
                // Checks the token the proxy wrote first; a mismatch throws instead of running the
                // call.
                data.enforceInterface(DESCRIPTOR);
                String result = getUserId();
                // The status is written before the result because the proxy reads them in that
                // order: readException first, then readString.
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        /** Client side: sends calls to a remote service. */
        private static class Proxy implements IMyAidlInterface {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getUserId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must be written before any argument, matching the enforceInterface
                    // check on the service side.
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getUserId, data, reply, 0);
                    // Rethrows any exception the service reported, so a failure surfaces as an
                    // exception here rather than as a null id.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Parcels come from a shared pool and are returned in finally, even when the
                    // transaction throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
