/*
 * Answers getLong for the local session by calling a Binder provider with the same total and
 * current counts. unwrapSession installs it as longProvider.
 */
package app.ipc.bridge;

import android.os.RemoteException;

import app.ipc.core.engine.base.callback.RemoteLongProvider;
import app.ipc.core.engine.base.provider.LongProvider;

public final class LongProviderAdapter implements LongProvider
{
    public final RemoteLongProvider remote;

    public LongProviderAdapter(RemoteLongProvider remote)
    {
        this.remote = remote;
    }

    @Override
    public long getLong(int total, int current)
    {
        try {
            return remote.getLong(total, current);
        } catch (RemoteException ex) {
            ex.printStackTrace();
            // A failed Binder call returns 0, which callers cannot tell apart from a real zero.
            return 0;
        }
    }
}
