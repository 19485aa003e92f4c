/*
 * Delivers one received data chunk to the listener. In streamed mode the first chunk creates the
 * repeater's shared input stream, sized by totalSize, writes itself into it and hands the stream
 * to the listener; later chunks are only appended. Otherwise each chunk is sent as a separate
 * DefaultProgressEvent.
 */
package anetwork.channel.entity;

import android.os.RemoteException;

import anet.channel.bytes.ByteArray;

import anetwork.channel.aidl.DefaultProgressEvent;
import anetwork.channel.aidl.ParcelableNetworkListener;

import ads.ParcelableInputStreamImpl;

class ProgressTask implements Runnable {
    final ByteArray data;
    final ParcelableNetworkListener listener;
    final ListenerRepeater repeater;
    final int statusCode;
    final int totalSize;

    ProgressTask(ListenerRepeater listenerRepeater, int statusCode, ByteArray byteArray, int totalSize, ParcelableNetworkListener listener) {
        this.repeater = listenerRepeater;
        this.statusCode = statusCode;
        this.data = byteArray;
        this.totalSize = totalSize;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (this.repeater.streamed) {
            try {
                if (this.repeater.inputStream == null) {
                    this.repeater.inputStream = new ParcelableInputStreamImpl();
                    this.repeater.inputStream.init(this.repeater.config, this.totalSize);
                    this.repeater.inputStream.write(this.data);
                    this.listener.onInputStreamGet(this.repeater.inputStream);
                    // The return stops the first chunk from being written a second time by the
                    // append below.
                    return;
                }
                this.repeater.inputStream.write(this.data);
            } catch (Exception e) {
                // On any failure the shared stream is closed; a RemoteException from close is
                // ignored.
                if (this.repeater.inputStream != null) {
                    try {
                        this.repeater.inputStream.close();
                    } catch (RemoteException e2) {
                    }
                }
            }
        } else {
            // The event carries the chunk's own length alongside the overall totalSize.
            DefaultProgressEvent progress = new DefaultProgressEvent(this.statusCode, this.data.getDataLength(), this.totalSize, this.data.getBuffer());
            try {
                this.listener.onDataReceived(progress);
            } catch (RemoteException e3) {
            }
        }
    }
}
