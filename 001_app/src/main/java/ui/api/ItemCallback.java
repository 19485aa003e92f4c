package ui.api;

/** The type ui.widget.PrimaryItemView implements; its callers call no member of it. */
public interface ItemCallback {
}
