/*
 * Stores the frame of an inflated layout as a non-null field and forwards the component, view and
 * local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout frame;

    public FrameBase(Object component, View view, int localFieldCount, FrameLayout frame, LinearLayout layout) {
        super(component, view, localFieldCount);
        this.frame = frame;
    }
}
