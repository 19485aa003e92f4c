package core.ui.support.widget.tag;

/**
 * One tag shown by TagView: its text, text colour and background drawable (0 = the view's
 * default), and its place in the view's list.
 */
public class TagItem {

    public String text;
    public int textColor;
    public int backgroundRes;
    /**
     * Set by setPosition after construction; until then it is 0, the same as the first tag.
     */
    public int position;

    public TagItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
