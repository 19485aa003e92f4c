/*
 * Base activity that clears its window backgrounds and wraps its content in an inflated swipe
 * layout, so the screen underneath shows while swiping. onCreate builds the helper and layout,
 * onPostCreate attaches the layout, and findViewById also searches that layout.
 */
package com.melvitix.tool.widget.swipeback;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.melvitix.tool.R;

import core.ui.support.widget.swipe.SwipeBackable;
import core.ui.support.widget.swipe.SwipeListener;
import core.ui.support.widget.swipe.SwipeBackHelper;

public class SwipeBackActivity extends FragmentActivity implements SwipeBackable {

    public SwipeBackHelper helper;

    /**
     * When the window's own hierarchy has no view with this id, the swipe layout is searched
     * instead; before onCreate sets helper, only the window is searched.
     */
    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        if (v == null && helper != null && helper.layout != null) {
            return helper.layout.findViewById(id);
        }
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new SwipeBackHelper(this);
        // transparent window so the previous screen shows while swiping
        helper.activity.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        helper.activity.getWindow().getDecorView().setBackgroundDrawable(null);
        helper.layout = (SwipeBackLayout) LayoutInflater.from(helper.activity).inflate(R.layout.swipeback_layout, null);
        helper.layout.addSwipeListener(new SwipeListener(helper));
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Attaching waits until onCreate has fully returned, including any subclass's onCreate
        // that sets the content view.
        helper.layout.attachToActivity(helper.activity);
    }
}
