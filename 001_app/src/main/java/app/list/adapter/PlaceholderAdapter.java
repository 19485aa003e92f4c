/*
 * Multi-type adapter that adds nothing to BaseMultiTypeAdapter beyond passing it the context.
 */
package app.list.adapter;

import android.content.Context;

import app.ui.base.BaseMultiTypeAdapter;

public class PlaceholderAdapter extends BaseMultiTypeAdapter {

    public PlaceholderAdapter(Context context) {
        super(context);
    }


}
