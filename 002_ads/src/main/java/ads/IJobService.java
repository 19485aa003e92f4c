/*
 * Defines a Binder interface for scheduling, cancelling, listing and enqueuing JobInfo entries
 * keyed by an int vuid, with a Stub that serves calls and a Proxy that sends them. The Proxy
 * writes the interface token, then the arguments in declaration order, with a 1/0 marker before
 * each nullable JobInfo or VJobWorkItem, and calls transact with a fixed code. onTransact switches
 * on that code, reads the fields back in the same order and writes an exception header followed by
 * any result, which the Proxy reads in that order. A Proxy turns to a static default
 * implementation only when transact returns false.
 */
package ads;

import android.app.job.JobInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.lody.virtual.remote.VJobWorkItem;

import java.util.List;

public interface IJobService extends IInterface {
    int schedule(int vuid, JobInfo info) throws RemoteException;

    void cancel(int vuid, int jobId) throws RemoteException;

    void cancelAll(int vuid) throws RemoteException;

    List<JobInfo> getAllPendingJobs(int vuid) throws RemoteException;

    JobInfo getPendingJob(int vuid, int jobId) throws RemoteException;

    int enqueue(int vuid, JobInfo info, VJobWorkItem intent) throws RemoteException;

    /**
     * On the serving side, subclasses implement the six methods, and this class turns incoming
     * parcels into calls to them.
     */
    public abstract static class Stub extends Binder implements IJobService {
        private static final String DESCRIPTOR = "com.lody.virtual.server.interfaces.IJobService";

        /**
         * Codes 1 to 6 follow the order of the methods. The Proxy passes these numbers as
         * literals, so both sides must change together.
         */
        static final int TRANSACTION_schedule = 1;
        static final int TRANSACTION_cancel = 2;
        static final int TRANSACTION_cancelAll = 3;
        static final int TRANSACTION_getAllPendingJobs = 4;
        static final int TRANSACTION_getPendingJob = 5;
        static final int TRANSACTION_enqueue = 6;

        public Stub() {
            this.attachInterface(this, "com.lody.virtual.server.interfaces.IJobService");
        }

        /**
         * Returns null for a null binder. If the binder was created in this process and implements
         * IJobService, it returns that local object; otherwise it returns a new Proxy.
         */
        public static IJobService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.lody.virtual.server.interfaces.IJobService");
                return (localInterface != null && localInterface instanceof IJobService) ? (IJobService)localInterface : new Proxy(binder);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * The code parameter is reused to hold the int result of schedule and enqueue before that
         * result is written to the reply.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            JobInfo scheduleInfo;
            switch (code) {
                // INTERFACE_TRANSACTION: answer with the interface descriptor
                case 1598968902:
                    reply.writeString("com.lody.virtual.server.interfaces.IJobService");
                    return true;
                case 1:
                    data.enforceInterface("com.lody.virtual.server.interfaces.IJobService");
                    // Layout for schedule is vuid, then a 1/0 marker, then the JobInfo if the
                    // marker was nonzero. For example, schedule(10, info) arrives as token, 10, 1,
                    // then the info fields.
                    int scheduleUid = data.readInt();
                    if (0 != data.readInt()) {
                        scheduleInfo = JobInfo.CREATOR.createFromParcel(data);
                    } else {
                        scheduleInfo = null;
                    }

                    code = this.schedule(scheduleUid, scheduleInfo);
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 2:
                    data.enforceInterface("com.lody.virtual.server.interfaces.IJobService");
                    // Java evaluates arguments left to right, so the first readInt is vuid and the
                    // second is jobId, matching the write order in Proxy.cancel.
                    this.cancel(data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface("com.lody.virtual.server.interfaces.IJobService");
                    this.cancelAll(data.readInt());
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface("com.lody.virtual.server.interfaces.IJobService");
                    List pendingJobs = this.getAllPendingJobs(data.readInt());
                    reply.writeNoException();
                    // writeTypedList writes the element count before the items, or -1 for a null
                    // list, which createTypedArrayList on the Proxy side turns back into null.
                    reply.writeTypedList(pendingJobs);
                    return true;
                case 5:
                    data.enforceInterface("com.lody.virtual.server.interfaces.IJobService");
                    JobInfo pendingJob = this.getPendingJob(data.readInt(), data.readInt());
                    reply.writeNoException();
                    // The reply uses the same nullable layout as a request: marker 1 and the
                    // JobInfo written with the return-value flag, or marker 0 alone.
                    if (null != pendingJob) {
                        reply.writeInt(1);
                        pendingJob.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case 6:
                    data.enforceInterface("com.lody.virtual.server.interfaces.IJobService");
                    // enqueue carries two nullable parcelables, each with its own marker, read as
                    // vuid, JobInfo, work item. For example, enqueue(10, info, null) arrives as
                    // 10, 1, the info fields, 0.
                    int enqueueUid = data.readInt();
                    JobInfo enqueueInfo;
                    if (0 != data.readInt()) {
                        enqueueInfo = JobInfo.CREATOR.createFromParcel(data);
                    } else {
                        enqueueInfo = null;
                    }

                    VJobWorkItem workItem;
                    if (0 != data.readInt()) {
                        workItem = VJobWorkItem.CREATOR.createFromParcel(data);
                    } else {
                        workItem = null;
                    }

                    code = this.enqueue(enqueueUid, enqueueInfo, workItem);
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * On the caller side, each call obtains two pooled Parcels. The finally block recycles
         * both whether transact returns, throws, or the default implementation takes over.
         */
        private static class Proxy implements IJobService {
            private IBinder remote;
            /**
             * This field is static, so every Proxy shares it; only setDefaultImpl writes it.
             */
            public static IJobService defaultImpl;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return "com.lody.virtual.server.interfaces.IJobService";
            }

            public int schedule(int vuid, JobInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.lody.virtual.server.interfaces.IJobService");
                    data.writeInt(vuid);
                    if (null != info) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    boolean transacted = this.remote.transact(1, data, reply, 0);
                    // If transact returns false and a default implementation is set, the call goes
                    // to it with the same arguments.
                    if (!transacted && IJobService.Stub.getDefaultImpl() != null) {
                        return IJobService.Stub.getDefaultImpl().schedule(vuid, info);
                    }

                    // readException throws any exception the Stub wrote. The int that follows is
                    // the result of schedule, stored back into vuid.
                    reply.readException();
                    vuid = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return vuid;
            }

            public void cancel(int vuid, int jobId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.lody.virtual.server.interfaces.IJobService");
                    // The write order, vuid then jobId, must match the two readInt calls in
                    // onTransact.
                    data.writeInt(vuid);
                    data.writeInt(jobId);
                    boolean transacted = this.remote.transact(2, data, reply, 0);
                    if (!transacted && IJobService.Stub.getDefaultImpl() != null) {
                        IJobService.Stub.getDefaultImpl().cancel(vuid, jobId);
                        return;
                    }

                    // A void call still reads the exception header so that remote failures reach
                    // the caller.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void cancelAll(int vuid) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.lody.virtual.server.interfaces.IJobService");
                    data.writeInt(vuid);
                    boolean transacted = this.remote.transact(3, data, reply, 0);
                    if (!transacted && IJobService.Stub.getDefaultImpl() != null) {
                        IJobService.Stub.getDefaultImpl().cancelAll(vuid);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public List<JobInfo> getAllPendingJobs(int vuid) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                List<JobInfo> result;
                try {
                    data.writeInterfaceToken("com.lody.virtual.server.interfaces.IJobService");
                    data.writeInt(vuid);
                    boolean transacted = this.remote.transact(4, data, reply, 0);
                    if (!transacted && IJobService.Stub.getDefaultImpl() != null) {
                        return IJobService.Stub.getDefaultImpl().getAllPendingJobs(vuid);
                    }

                    reply.readException();
                    // Rebuilds the list from the typed-list encoding. A count of -1 yields null,
                    // so callers must handle a null result as well as an empty list.
                    result = reply.createTypedArrayList(JobInfo.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public JobInfo getPendingJob(int vuid, int jobId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                JobInfo result;
                try {
                    data.writeInterfaceToken("com.lody.virtual.server.interfaces.IJobService");
                    data.writeInt(vuid);
                    data.writeInt(jobId);
                    boolean transacted = this.remote.transact(5, data, reply, 0);
                    if (!transacted && IJobService.Stub.getDefaultImpl() != null) {
                        return IJobService.Stub.getDefaultImpl().getPendingJob(vuid, jobId);
                    }

                    reply.readException();
                    // Marker 0 means the serving side returned null.
                    if (0 != reply.readInt()) {
                        result = JobInfo.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public int enqueue(int vuid, JobInfo info, VJobWorkItem intent) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.lody.virtual.server.interfaces.IJobService");
                    data.writeInt(vuid);
                    if (null != info) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The work item gets its own marker after the JobInfo. So a null info with a
                    // non-null item writes 0, then 1, then the item.
                    if (null != intent) {
                        data.writeInt(1);
                        intent.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }


                    boolean transacted = this.remote.transact(6, data, reply, 0);
                    if (!transacted && IJobService.Stub.getDefaultImpl() != null) {
                        return IJobService.Stub.getDefaultImpl().enqueue(vuid, info, intent);
                    }

                    reply.readException();
                    // The int result reuses the vuid parameter and is read before the finally
                    // block recycles reply.
                    vuid = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return vuid;
            }
        }

        /**
         * The first non-null value wins. Later calls and null arguments return false without
         * replacing it.
         */
        public static boolean setDefaultImpl(IJobService impl) {
            if (Proxy.defaultImpl == null && impl != null) {
                Proxy.defaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static IJobService getDefaultImpl() {
            return Proxy.defaultImpl;
        }
    }


    /**
     * Does nothing on each call: schedule and enqueue return 0, the queries return null, and
     * asBinder returns null.
     */
    class EmptyJobService implements IJobService {
        @Override
        public int schedule(int vuid, JobInfo info) throws RemoteException {
            return 0;
        }

        @Override
        public void cancel(int vuid, int jobId) throws RemoteException {

        }

        @Override
        public void cancelAll(int vuid) throws RemoteException {

        }

        @Override
        public List<JobInfo> getAllPendingJobs(int vuid) throws RemoteException {
            return null;
        }

        @Override
        public JobInfo getPendingJob(int vuid, int jobId) throws RemoteException {
            return null;
        }

        @Override
        public int enqueue(int vuid, JobInfo info, VJobWorkItem intent) throws RemoteException {
            return 0;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
