/*
 * Forwards the response status code and headers to the listener inside a ParcelableHeader built
 * from the same code and header map, and ignores a RemoteException from the listener.
 * ListenerRepeater posts this task from onResponseCode.
 */
package anetwork.channel.entity;

import android.os.RemoteException;

import anetwork.channel.aidl.ParcelableHeader;
import anetwork.channel.aidl.ParcelableNetworkListener;

import java.util.Map;

class ResponseCodeTask implements Runnable {
    final int code;
    final Map headers;
    final ParcelableNetworkListener listener;
    final ListenerRepeater repeater;

    ResponseCodeTask(ListenerRepeater listenerRepeater, ParcelableNetworkListener listener, int code, Map headers) {
        this.repeater = listenerRepeater;
        this.listener = listener;
        this.code = code;
        this.headers = headers;
    }

    @Override
    public void run() {
        try {
            this.listener.onResponseCode(this.code, new ParcelableHeader(this.code, this.headers));
        } catch (RemoteException e) {
        }
    }
}
