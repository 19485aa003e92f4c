/*
 * A RecyclerView that adds a SpaceItemDecoration built from itself in both constructors; when
 * inflated from XML, it also reads an item spacing from its styleable attributes into spaceSize.
 */
package com.seldetia.mh.mvvm.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.mh.R;

import app.comic.ui.panel.SpaceItemDecoration;

/**
 * des RecyclerView item带间隔
 */
public class SpaceRecyclerView extends RecyclerView {

    public int spaceMargin;
    //从布局属性读取的Item间距
    public int spaceSize;

    public SpaceRecyclerView(@NonNull Context context) {
        super(context);
        addItemDecoration(new SpaceItemDecoration(this));
    }

    public SpaceRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpaceRecyclerView);
        // Index 0 is the first attribute of the SpaceRecyclerView styleable; if that attribute is
        // absent the value is 0 pixels, which is also what the code-only constructor leaves.
        spaceSize = typedArray.getDimensionPixelSize(0, 0);
        addItemDecoration(new SpaceItemDecoration(this));
    }
}
