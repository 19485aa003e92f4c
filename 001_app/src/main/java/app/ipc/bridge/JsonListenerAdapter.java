/*
 * Sends JSON updates, and tag and id queries, from the local session to a listener in another
 * process. Each object crosses the Binder as its string form, not as a JSONObject. unwrapSession
 * installs this adapter when the remote listener is non-null.
 */
package app.ipc.bridge;

import android.os.RemoteException;

import app.ipc.core.engine.base.callback.JsonListener;
import app.ipc.core.engine.base.callback.RemoteJsonListener;

import org.json.JSONObject;

public final class JsonListenerAdapter extends JsonListener {
    public final RemoteJsonListener remote;

    public JsonListenerAdapter(RemoteJsonListener remote) {
        this.remote = remote;
    }

    @Override
    public void update(JSONObject object) {
        // A null object is skipped, not sent.
        if (object == null) {
            return;
        }

        try {
            remote.update(object.toString());
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public String getTag() {
        try {
            return remote.getTag();
        } catch (RemoteException ex) {
            ex.printStackTrace();
            // After a failed call, the tag reads as an empty string, while getIds below returns
            // null.
            return "";
        }
    }

    @Override
    public int[] getIds() {
        try {
            return remote.getIds();
        } catch (RemoteException ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
