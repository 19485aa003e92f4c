/*
 * Runs a filter that lives in another process. unwrapSession creates this adapter, and wrapFilter
 * casts local filters back to it when it publishes them again.
 */
package app.ipc.bridge;

import android.os.RemoteException;

import app.ipc.core.engine.base.callback.LocalFilter;
import app.ipc.core.engine.base.callback.LocalListListener;
import app.ipc.core.engine.base.callback.RemoteFilter;

public final class FilterAdapter implements LocalFilter {
    public final RemoteFilter remote;

    public FilterAdapter(RemoteFilter remote) {
        this.remote = remote;
    }

    public boolean filter(LocalListListener items) {
        try {
            // The local list is sent as a Binder stub, so the remote filter can call setItems and
            // hasItems back in this process.
            return remote.filter(BinderAdapters.toRemoteListListener(items));
        } catch (RemoteException ex) {
            ex.printStackTrace();
            // A failed call counts as the filter rejecting.
            return false;
        }
    }
}
