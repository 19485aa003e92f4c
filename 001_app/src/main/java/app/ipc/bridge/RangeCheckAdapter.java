/*
 * Runs range checks for the local session through a range check in another process. wrapRangeCheck
 * does the reverse conversion on the publishing side.
 */
package app.ipc.bridge;

import android.os.RemoteException;

import app.ipc.core.engine.base.callback.LocalCompletion;
import app.ipc.core.engine.base.callback.LocalRangeCheck;
import app.ipc.core.engine.base.callback.RemoteRangeCheck;

public final class RangeCheckAdapter implements LocalRangeCheck {

    public final RemoteRangeCheck remote;

    public RangeCheckAdapter(RemoteRangeCheck remote) {
        this.remote = remote;
    }

    @Override
    public boolean check(long start, long end, LocalCompletion completion) {
        try {
            // The completion goes across as a Binder stub, so the remote check can call complete
            // back in this process. A null completion is sent as null.
            return remote.check(start, end, BinderAdapters.wrapCompletion(completion));
        } catch (RemoteException ex) {
            ex.printStackTrace();
            // A failed call reports the range as not passing.
            return false;
        }
    }
}
