/*
 * Base binding for a layout that is a single FrameLayout, exposed as the final field rootFrame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameRootBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootFrame;

    public FrameRootBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootFrame ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
    }
}
