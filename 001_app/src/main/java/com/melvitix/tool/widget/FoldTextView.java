/*
 * Folds text in two passes. Each setter stores its value and calls show, which puts the full
 * content back and requests a layout. onLayout then runs while folded, and only when the shown
 * text is still the full content. It finds where line max ends and replaces the text with a cut
 * prefix followed by the ellipsis and the suffix.
 */
package com.melvitix.tool.widget;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * A text that shows at most max lines while folded: a longer text is cut at the end of the last
 * line, followed by "…" and the suffix in the suffix colour. toggle() unfolds and folds it.
 */
public class FoldTextView extends AppCompatTextView {

    public int max;
    public String suffix = "";
    public int suffixColor;
    public String content = "";
    public boolean expanded;

    public FoldTextView(Context context) {
        super(context);
    }

    public FoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
        show();
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix == null ? "" : suffix;
        show();
    }

    /** The suffix colour, a colour resource. */
    public void setSuffixColor(int colorRes) {
        this.suffixColor = colorRes;
        show();
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        expanded = false;
        show();
    }

    public void toggle() {
        expanded = !expanded;
        show();
    }

    private void show() {
        setText(content);
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Layout layout = getLayout();
        // The last test stops folding once the folded text is shown, since it no longer equals
        // content; without it, the setText below would fold again on each layout.
        if (expanded || max <= 0 || layout == null || layout.getLineCount() <= max
                || !content.contentEquals(getText())) {
            return;
        }
        String tail = "…" + suffix;
        // The cut leaves room for the tail plus one character. With max 3, the third line ending
        // at offset 120 and suffix "more", the tail is 5 long and end is 120 - 5 - 1 = 114.
        // Math.max keeps end at 0 or above when the lines are shorter than the tail.
        int end = Math.max(0, layout.getLineEnd(max - 1) - tail.length() - 1);
        SpannableStringBuilder folded = new SpannableStringBuilder(content.substring(0, end)).append(tail);
        // The colour applies only when a colour resource was set and the suffix isn't empty. The
        // span covers the last suffix.length() characters, which is the suffix after the ellipsis.
        if (suffixColor != 0 && !suffix.isEmpty()) {
            folded.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), suffixColor)),
                    folded.length() - suffix.length(), folded.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(folded);
    }
}
