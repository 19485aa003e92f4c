/*
 * Wraps a supplied item view through BaseItemView and exposes it as an ItemRenderer, adding
 * nothing else.
 */
package ui.widget;

import android.annotation.SuppressLint;
import android.view.View;

import ui.api.ItemRenderer;
import ui.internal.BaseItemView;

@SuppressLint("ViewConstructor")
public class SecondaryItemView extends BaseItemView implements ItemRenderer {
    public SecondaryItemView(View itemView) {
        super(itemView);
    }
}
