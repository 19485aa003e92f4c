package com.seldetia.mh.mvvm.view.adapter;

import android.content.Context;

import com.melvitix.tool.base.BaseRichRecyclerViewAdapter;

/**
 * 类描述：漫画列表adapter
 */
public class HomeRecommendAdapter extends BaseRichRecyclerViewAdapter {

    public HomeRecommendAdapter(Context context) {
        super(context);
    }
}
