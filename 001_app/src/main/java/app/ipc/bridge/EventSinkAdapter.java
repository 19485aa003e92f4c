/*
 * Passes engine events from the local session to an event sink in another process over Binder.
 * unwrapSession installs it as the session's eventSink when the remote sink is non-null.
 */
package app.ipc.bridge;

import android.os.RemoteException;

import app.ipc.core.engine.base.callback.LocalEventSink;
import app.ipc.core.engine.base.callback.RemoteEventSink;
import app.ipc.core.engine.base.error.LaunchException;
import app.ipc.core.engine.base.session.SessionToken;

public final class EventSinkAdapter implements LocalEventSink {

    public final RemoteEventSink remote;

    public EventSinkAdapter(RemoteEventSink remote) {
        this.remote = remote;
    }

    @Override
    public void onEvent(SessionToken session, LaunchException error, int event) {
        // Events without a session token are dropped before any Binder call.
        if (session == null) {
            return;
        }

        try {
            remote.onEvent(session, error, event);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
    }
}
