/*
 * Adds spaceSize of spacing above the items in the first row and below the last items of a
 * RecyclerView. The row width comes from the column count cached on the given SpaceRecyclerView.
 */
package app.comic.ui.panel;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.seldetia.mh.mvvm.view.widget.SpaceRecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Holds the shared settings. Its spaceMargin field serves as the cached column count, and 0
     * means the count has not been computed yet.
     */
    public final SpaceRecyclerView spaceView;

    public SpaceItemDecoration(SpaceRecyclerView spaceView) {
        this.spaceView = spaceView;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        //先判断是否初始化了列数
        if (spaceView.spaceMargin == 0) {
            //没初始化列数则设置为1
            spaceView.spaceMargin = 1;
            // The column count is worked out once and cached in spaceView.spaceMargin. A layout
            // manager that is not a grid keeps the value 1.
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                spaceView.spaceMargin = ((GridLayoutManager) layoutManager).getSpanCount();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                spaceView.spaceMargin = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            }
        }
        // 设置首行item的上间距和末行item的下间距
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // getChildAdapterPosition returns -1 for a view that has no adapter position. That is also
        // below the count, so such a view gets the top spacing.
        if (childAdapterPosition < spaceView.spaceMargin) {
            outRect.top = spaceView.spaceSize;
        } else if (parent.getAdapter() != null) {
            // Marks the last spaceMargin positions. Example: 4 columns and 10 items give a bound
            // of 10 - 4 - 1 = 5, so positions 6 to 9 get bottom spacing. Items already in the
            // first row never reach this check.
            if (parent.getChildAdapterPosition(view)
                    > parent.getAdapter().getItemCount() - spaceView.spaceMargin - 1) {
                outRect.bottom = spaceView.spaceSize;
            }
        }
    }
}
