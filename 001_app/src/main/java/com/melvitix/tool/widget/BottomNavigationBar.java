/*
 * Builds a horizontal tab bar from parallel arrays given through the chained setters. build makes
 * one Item per title, gives each an equal share of the width and a BottomNavClickListener, then
 * marks position 0 through update without telling the listener. selectItem handles a user's
 * choice: it drops repeats and out-of-range positions, recolours the tabs through update, restarts
 * the chosen tab's frame animation, then reports the position. icons needs an entry for every
 * title, and so does animations when it is set, because update indexes both by item position.
 */
package com.melvitix.tool.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.BottomNavClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar: one icon-over-title item per tab. A tap selects the item, plays its frame
 * animation (if set) and tells the listener the position.
 */
public class BottomNavigationBar extends LinearLayout {

    public int[] icons;
    public AnimationDrawable[] animations;
    public String[] titles;
    public int normalColor;
    public int selectedColor;
    /**
     * -1 means nothing is selected, so any valid position passes the repeat check in selectItem.
     */
    public int selectedPosition = -1;
    public final List<Item> items = new ArrayList<>();
    public OnSelectListener onSelectListener;

    public BottomNavigationBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomNavigationBar setIcons(int[] icons) {
        this.icons = icons;
        return this;
    }

    public BottomNavigationBar setAnimations(AnimationDrawable[] animations) {
        this.animations = animations;
        return this;
    }

    public BottomNavigationBar setTitles(String[] titles) {
        this.titles = titles;
        return this;
    }

    public BottomNavigationBar setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        return this;
    }

    public BottomNavigationBar setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        return this;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /** Creates the items and shows the first one as selected (the listener is not called). */
    public void build() {
        // Clearing old views and items first lets build run again after the arrays change without
        // leaving duplicate tabs.
        removeAllViews();
        items.clear();
        for (int i = 0; i < titles.length; i++) {
            Item item = new Item(getContext(), i);
            item.title.setText(titles[i]);
            item.setOnClickListener(new BottomNavClickListener(this, item));
            // Width 0 with weight 1 splits the bar evenly; with 4 titles each tab gets a quarter
            // of the width.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            items.add(item);
        }
        // update is called directly here, so no animation plays and onSelectListener is not called
        // for the first tab. With zero titles, selectedPosition still becomes 0 although no item
        // exists.
        selectedPosition = -1;
        update(0);
    }

    /** Selects the item at position and reports it, unless it is already selected. */
    public void selectItem(int position) {
        // A tap on the current tab, or on a position outside the items, returns before any
        // recolouring or callback. With 4 tabs, both -1 and 4 are ignored.
        if (position == selectedPosition || position < 0 || position >= items.size()) {
            return;
        }
        update(position);
        // update has just left this tab's drawable alone, so the animation is installed here.
        // Stopping before starting makes it replay from its first frame even if it was still
        // running.
        if (animations != null && animations[position] != null) {
            Item item = items.get(position);
            item.icon.setImageDrawable(animations[position]);
            animations[position].stop();
            animations[position].start();
        }
        if (onSelectListener != null) {
            onSelectListener.onSelect(position);
        }
    }

    public final void update(int position) {
        selectedPosition = position;
        for (Item item : items) {
            boolean selected = item.position == position;
            item.title.setTextColor(selected ? selectedColor : normalColor);
            item.icon.setSelected(selected);
            // A selected tab that has an animation keeps its current drawable, so update does not
            // overwrite the animation that selectItem puts in. Every other tab goes back to its
            // static icon.
            if (!selected || animations == null || animations[item.position] == null) {
                item.icon.setImageResource(icons[item.position]);
            }
        }
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }

    /** One tab: icon above its title. */
    public static class Item extends LinearLayout {
        public final int position;
        public final ImageView icon;
        public final TextView title;

        public Item(Context context, int position) {
            super(context);
            this.position = position;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            icon = new ImageView(context);
            // Converts 24 dp to pixels for the screen's density; at density 3 the icon is 72 by 72
            // px.
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
            addView(icon, new LayoutParams(size, size));
            title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
