package core.ui.support.widget.swipe;

/** Marks a screen that can be swiped back (SwipeBackActivity); its callers call no member of it. */
public interface SwipeBackable {
}
