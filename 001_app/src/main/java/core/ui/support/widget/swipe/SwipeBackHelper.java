package core.ui.support.widget.swipe;

import android.app.Activity;

import com.melvitix.tool.widget.swipeback.SwipeBackLayout;

/** What a swipe-back screen holds: its activity and the swipe layout wrapped around its content. */
public class SwipeBackHelper {
    public final Activity activity;
    /**
     * Not final: set after construction, once the content is wrapped; null until then.
     */
    public SwipeBackLayout layout;

    public SwipeBackHelper(Activity activity) {
        this.activity = activity;
    }
}
