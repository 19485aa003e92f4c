/*
 * Receives the network callbacks of one request and relays each one to a remote listener as a
 * task: ResponseCodeTask, ProgressTask or FinishTask. The tasks share this object's package
 * fields. ProgressTask creates inputStream and FinishTask ends it, streamed picks the data
 * delivery mode, and config decides between inline and executor dispatch. Async tasks with the
 * same key go to the same single-thread executor and so run in posting order. Once onFinished has
 * been handled, the listener is cleared and later callbacks post nothing.
 */
package anetwork.channel.entity;

import android.os.RemoteException;

import anet.channel.bytes.ByteArray;
import anet.channel.util.ALog;

import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.aidl.ParcelableNetworkListener;

import java.util.List;
import java.util.Map;

import ads.NetworkCallback;
import ads.ParcelableInputStreamImpl;

public class ListenerRepeater implements NetworkCallback {
    private ParcelableNetworkListener listener;
    RequestConfig config = null;
    ParcelableInputStreamImpl inputStream = null;
    boolean streamed = false;
    String tag;

    public ListenerRepeater(ParcelableNetworkListener listener, RequestConfig requestConfig) {
        this.listener = listener;
        this.config = requestConfig;
        if (listener != null) {
            try {
                // The listener has streamed mode when its state has bit 8 set. If the state query
                // throws RemoteException, streamed stays false.
                if ((listener.getListenerState() & 8) != 0) {
                    this.streamed = true;
                }
            } catch (RemoteException e) {
            }
        }
    }

    @Override
    public void onResponseCode(int code, Map<String, List<String>> headers) {
        if (ALog.isPrintLog(2)) {
            ALog.i("anet.Repeater", "[onResponseCode]", this.tag);
        }
        if (this.listener != null) {
            postTask(new ResponseCodeTask(this, this.listener, code, headers));
        }
    }

    @Override
    public void onDataReceived(int statusCode, int totalSize, ByteArray dataArray) {
        if (this.listener != null) {
            postTask(new ProgressTask(this, statusCode, dataArray, totalSize, this.listener));
        }
    }

    @Override
    public void onFinished(DefaultFinishEvent finishEvent) {
        if (ALog.isPrintLog(2)) {
            ALog.i("anet.Repeater", "[onFinish] ", this.tag);
        }
        if (this.listener != null) {
            postTask(new FinishTask(this, finishEvent, this.listener));
        }
        // Cleared even when it was already null, so nothing is relayed after the finish task.
        this.listener = null;
    }

    // Sync requests run callbacks inline; async ones go to a thread chosen by the tag
    private void postTask(Runnable task) {
        if (this.config.isSyncRequest()) {
            task.run();
            return;
        }
        // The key is the tag's hash when a tag is set, otherwise this object's identity hash.
        // RepeaterExecutor reduces the key to one of two executors.
        int taskKey;
        if (this.tag != null) {
            taskKey = this.tag.hashCode();
        } else {
            taskKey = hashCode();
        }
        RepeaterExecutor.submit(taskKey, task);
    }

    /**
     * The tag feeds log lines and the executor key, so changing it mid-request can send later
     * tasks to the other executor.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }
}
