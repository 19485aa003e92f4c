package app.ipc.bridge;

import android.os.RemoteException;

import app.ipc.core.engine.base.callback.RemoteIntProvider;
import app.ipc.core.engine.base.provider.IntProvider;

/**
 * Adapts a {@link RemoteIntProvider} to the {@link IntProvider} interface.
 * <p>
 * Used by {@link BinderAdapters#unwrapSession} to convert remote binder proxies
 * back into local interface implementations.
 * <p>
 * <b>Error handling:</b> if the Binder call fails, {@link #getInt} logs the
 * exception and returns 0 rather than propagating the {@link RemoteException}.
 */
public final class IntProviderAdapter implements IntProvider
{
    /** The remote delegate to which all calls are forwarded. */
    public final RemoteIntProvider remote;

    /**
     * Creates a new adapter that forwards calls to {@code remote}.
     *
     * @param remote the remote int provider to wrap
     */
    public IntProviderAdapter(RemoteIntProvider remote)
    {
        this.remote = remote;
    }

    /**
     * Forwards the call to the remote provider.
     * <p>
     * Returns 0 if a {@link RemoteException} occurs.
     */
    @Override
    public int getInt(long key)
    {
        // A zero result cannot be told apart from a failed Binder call, because a failure is
        // printed and 0 returned.
        try {
            return remote.getInt(key);
        }
        catch (RemoteException ex) {
            ex.printStackTrace();
            return 0;
        }
    }
}
