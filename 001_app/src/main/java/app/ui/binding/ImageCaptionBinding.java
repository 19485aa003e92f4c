/*
 * Keeps final references to a frame, an image and three text views, set once by a subclass
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageCaptionBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView footerText;

    /**
     * Only the views are stored here; the component, root view and field count go to the data
     * binding base class.
     */
    public ImageCaptionBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frame,
                                  ImageView image, TextView titleText, TextView captionText,
                                  TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.image = image;
        this.titleText = titleText;
        this.captionText = captionText;
        this.footerText = footerText;
    }
}
