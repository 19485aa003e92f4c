/*
 * CardView that forces its height to match its measured width.
 */
package ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public class SquareCardView extends CardView {
    public SquareCardView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec's size, or 0 when the spec is UNSPECIFIED. Both
        // dimensions are then measured EXACTLY at the width, so 300 wide within 500 high gives
        // 300x300.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int measureSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(),
        View.MeasureSpec.EXACTLY);
        super.onMeasure(measureSpec, measureSpec);
    }

    public SquareCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
