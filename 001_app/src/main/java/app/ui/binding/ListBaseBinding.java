/*
 * Abstract holder for a frame container, an image view and a recycler view. Each is assigned once
 * by the constructor from views a subclass has already found, and the class adds no behaviour
 * beyond what ViewDataBinding provides.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;

    public ListBaseBinding(Object el, View root, int localFieldCount, FrameLayout frameContainer, ImageView imageView, RecyclerView recyclerView) {
        super(el, root, localFieldCount);
        this.frameContainer = frameContainer;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

}
