/*
 * Callback interface with a single method that signals that ad handling has finished.
 */
package com.elleria.ad;

public interface AdDoneListener {
    void onDone();
}
