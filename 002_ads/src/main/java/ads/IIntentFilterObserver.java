/*
 * Defines a Binder interface with three calls (exchange an Intent, register an observer binder,
 * fetch a binder), with a Stub for the serving side and a Proxy for callers. asInterface hands
 * back the local object when the binder lives in this process; otherwise it wraps the binder in a
 * Proxy. The Proxy writes the interface token and arguments into a Parcel and calls transact.
 * onTransact reads the same layout in the same order, calls the abstract method and writes the
 * reply. Both sides must agree on the codes, the token and the 1/0 marker that precedes each
 * nullable Intent.
 */
package ads;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IIntentFilterObserver extends IInterface {
    Intent exchangeIntent(Intent intent) throws RemoteException;

    void registerObserver(IBinder binder) throws RemoteException;

    IBinder getBinder() throws RemoteException;

    public abstract static class Stub extends Binder implements IIntentFilterObserver {
        private static final String DESCRIPTOR = "com.lody.virtual.server.interfaces.IIntentFilterObserver";

        /**
         * Each code pairs a method with a case in onTransact. The Proxy passes the same numbers as
         * literals, so changing a value on one side alone breaks dispatch.
         */
        static final int TRANSACTION_exchangeIntent = 1;
        static final int TRANSACTION_registerObserver = 2;
        static final int TRANSACTION_getBinder = 3;

        /**
         * Attaching this object under the descriptor lets queryLocalInterface find it, which is
         * how asInterface skips the Proxy within one process.
         */
        public Stub() {
            this.attachInterface(this, "com.lody.virtual.server.interfaces.IIntentFilterObserver");
        }

        /**
         * A null binder gives null. A binder from another process has no local interface, so
         * queryLocalInterface returns null and a new Proxy is built around it. A Stub in this
         * process is returned as itself.
         */
        public static IIntentFilterObserver asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.lody.virtual.server.interfaces.IIntentFilterObserver");
                return (localInterface != null && localInterface instanceof IIntentFilterObserver) ? (IIntentFilterObserver)localInterface : new IIntentFilterObserver.Stub.Proxy(binder);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * A return of true marks the code as handled. Any code not listed goes to Binder's own
         * handler.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Intent intent;
            switch (code) {
                // INTERFACE_TRANSACTION: answer with the interface descriptor
                case 1598968902:
                    reply.writeString("com.lody.virtual.server.interfaces.IIntentFilterObserver");
                    return true;
                case 1:
                    // enforceInterface checks the token the Proxy wrote first and throws on a
                    // mismatch, so a parcel for another interface is never read as this one.
                    data.enforceInterface("com.lody.virtual.server.interfaces.IIntentFilterObserver");
                    // A leading 0 stands for a null Intent; any other value means an Intent
                    // follows.
                    if (0 != data.readInt()) {
                        intent = Intent.CREATOR.createFromParcel(data);
                    } else {
                        intent = null;
                    }

                    // The local variable is reused for the result. writeNoException must come
                    // before the payload because the Proxy calls readException before it reads the
                    // marker.
                    intent = this.exchangeIntent(intent);
                    reply.writeNoException();
                    if (null != intent) {
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the Intent
                        // as a return value.
                        intent.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case 2:
                    data.enforceInterface("com.lody.virtual.server.interfaces.IIntentFilterObserver");
                    this.registerObserver(data.readStrongBinder());
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface("com.lody.virtual.server.interfaces.IIntentFilterObserver");
                    IBinder binder = this.getBinder();
                    reply.writeNoException();
                    reply.writeStrongBinder(binder);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Caller side: each method obtains two pooled Parcels, sends a synchronous transact with
         * flags 0 and reads the reply. The finally block recycles both Parcels even when transact
         * or readException throws.
         */
        private static class Proxy implements IIntentFilterObserver {
            private IBinder remote;
            public static IIntentFilterObserver defaultImpl;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return "com.lody.virtual.server.interfaces.IIntentFilterObserver";
            }

            public Intent exchangeIntent(Intent intent) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                Intent result;
                try {
                    data.writeInterfaceToken("com.lody.virtual.server.interfaces.IIntentFilterObserver");
                    if (null != intent) {
                        data.writeInt(1);
                        intent.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    boolean transacted = this.remote.transact(1, data, reply, 0);
                    // When transact returns false and a default implementation is set, the call is
                    // handed to it with the original argument. The finally block still recycles
                    // the Parcels.
                    if (!transacted && IIntentFilterObserver.Stub.getDefaultImpl() != null) {
                        return IIntentFilterObserver.Stub.getDefaultImpl().exchangeIntent(intent);
                    }

                    // readException rethrows an exception the serving side wrote into the reply;
                    // only after it may the marker and Intent be read.
                    reply.readException();
                    if (0 != reply.readInt()) {
                        result = Intent.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public void registerObserver(IBinder binder) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.lody.virtual.server.interfaces.IIntentFilterObserver");
                    data.writeStrongBinder(binder);
                    boolean transacted = this.remote.transact(2, data, reply, 0);
                    if (!transacted && IIntentFilterObserver.Stub.getDefaultImpl() != null) {
                        IIntentFilterObserver.Stub.getDefaultImpl().registerObserver(binder);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public IBinder getBinder() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                IBinder result;
                try {
                    data.writeInterfaceToken("com.lody.virtual.server.interfaces.IIntentFilterObserver");
                    boolean transacted = this.remote.transact(3, data, reply, 0);
                    if (!transacted && IIntentFilterObserver.Stub.getDefaultImpl() != null) {
                        return IIntentFilterObserver.Stub.getDefaultImpl().getBinder();
                    }

                    reply.readException();
                    result = reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }

        /**
         * Only the first non-null implementation is kept. Later calls, or a null argument, return
         * false and leave the stored one in place.
         */
        public static boolean setDefaultImpl(IIntentFilterObserver impl) {
            if (Proxy.defaultImpl == null && impl != null) {
                Proxy.defaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static IIntentFilterObserver getDefaultImpl() {
            return Proxy.defaultImpl;
        }
    }

    /**
     * Does nothing on each call: the getters and asBinder return null, so there is no Binder
     * behind it.
     */
    class EmptyIntentFilterObserver implements IIntentFilterObserver {
        @Override
        public Intent exchangeIntent(Intent s) throws RemoteException {
            return null;
        }

        @Override
        public void registerObserver(IBinder binder) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public IBinder getBinder() throws RemoteException {
            return null;
        }
    }
}
