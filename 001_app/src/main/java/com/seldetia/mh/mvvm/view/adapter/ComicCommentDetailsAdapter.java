/*
 * Multi-type adapter that only passes the context through to BaseMultiTypeAdapter.
 */
package com.seldetia.mh.mvvm.view.adapter;

import android.content.Context;

import app.ui.base.BaseMultiTypeAdapter;

public class ComicCommentDetailsAdapter extends BaseMultiTypeAdapter {

    public ComicCommentDetailsAdapter(Context context) {
        super(context);
    }
}
