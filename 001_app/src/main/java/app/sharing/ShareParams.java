/*
 * Bundles a share thumbnail, a width and height, and an extras Bundle; the constructor assigns
 * each argument to a public mutable field.
 */
package app.sharing;

import android.graphics.Bitmap;
import android.os.Bundle;

public class ShareParams {
    public Bitmap thumbnail;
    public int width;
    public int height;
    public Bundle extras;

    public ShareParams(Bitmap thumbnail, int width, int height, Bundle extras) {
        this.thumbnail = thumbnail;
        this.width = width;
        this.height = height;
        this.extras = extras;
    }
}
