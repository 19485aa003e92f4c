package ui.internal;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Base of the item views in ui.widget: a frame that holds the item's own view.
 */
public class BaseItemView extends FrameLayout {
    public BaseItemView(View itemView) {
        // Uses the item view's context, so the frame and its child share one context and theme.
        super(itemView.getContext());
        addView(itemView);
    }
}
