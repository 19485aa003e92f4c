/*
 * Wraps a supplied item view through BaseItemView and exposes it as an ItemCallback, adding
 * nothing else.
 */
package ui.widget;

import android.annotation.SuppressLint;
import android.view.View;

import ui.api.ItemCallback;
import ui.internal.BaseItemView;

@SuppressLint("ViewConstructor")
public class PrimaryItemView extends BaseItemView implements ItemCallback {
    public PrimaryItemView(View itemView) {
        super(itemView);
    }
}
