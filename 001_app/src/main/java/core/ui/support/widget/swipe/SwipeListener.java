package core.ui.support.widget.swipe;

/** Told by the swipe layout when its content has been swiped fully off: closes the helper's screen. */
public class SwipeListener {
    public final SwipeBackHelper helper;

    public SwipeListener(SwipeBackHelper helper) {
        this.helper = helper;
    }

    public void onSwipedOut() {
        // finish comes first, because overridePendingTransition must follow it to replace the exit
        // animation.
        helper.activity.finish();
        // the content has already slid away: no closing animation
        helper.activity.overridePendingTransition(0, 0);
    }
}
