package ui.api;

/** The type ui.widget.SecondaryItemView implements; its callers call no member of it. */
public interface ItemRenderer {
}
