/*
 * Reads a boolean flag from a Binder provider for the local session. wrapFlagProvider casts local
 * providers to this type when it republishes them.
 */
package app.ipc.bridge;

import android.os.RemoteException;

import app.ipc.core.engine.base.callback.LocalFlagProvider;
import app.ipc.core.engine.base.callback.RemoteFlagProvider;

public final class FlagProviderAdapter implements LocalFlagProvider {

    public final RemoteFlagProvider remote;

    public FlagProviderAdapter(RemoteFlagProvider remote)
    {
        this.remote = remote;
    }

    public boolean getFlag()
    {
        try {
            return remote.getFlag();
        }
        catch(RemoteException ex) {
            ex.printStackTrace();
            // A failed Binder call reads as false.
            return false;
        }
    }
}
