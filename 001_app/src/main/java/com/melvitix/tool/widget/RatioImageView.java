package com.melvitix.tool.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.seldetia.mh.R;

/**
 * An image whose height follows its width by the ratio attribute (height / width); with no ratio
 * it measures as a plain image.
 */
public class RatioImageView extends AppCompatImageView {

    public float ratio;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        // Missing attribute reads as 0, which means plain measuring. The one-argument constructor
        // leaves ratio 0 too.
        ratio = a.getFloat(R.styleable.RatioImageView_image_ratio, 0f);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0) {
            // Width comes from super, so it respects the parent's spec; the height ignores
            // heightMeasureSpec.
            int width = getMeasuredWidth();
            // e.g. width 300 and ratio 1.4 give height 420; the cast truncates.
            setMeasuredDimension(width, (int) (width * ratio));
        }
    }
}
