package com.seldetia.mh.mvvm.view.adapter;

import android.content.Context;

import com.melvitix.tool.base.BaseRichRecyclerViewAdapter;

public class ComicCommentDetailsAdapter extends BaseRichRecyclerViewAdapter {

    public ComicCommentDetailsAdapter(Context context) {
        super(context);
    }
}
