/*
 * Adds no behaviour of its own; construction just passes the context to BaseMultiTypeAdapter.
 */
package com.seldetia.mh.mvvm.view.adapter;

import android.content.Context;

import app.ui.base.BaseMultiTypeAdapter;

/**
 * 类描述：漫画列表adapter
 */
public class HomeRecommendAdapter extends BaseMultiTypeAdapter {

    public HomeRecommendAdapter(Context context) {
        super(context);
    }
}
