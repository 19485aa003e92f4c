/*
 * Holds typed references to the views of a comic reading screen, so callers can reach them without
 * findViewById. A subclass finds the views in the inflated layout and passes them to the
 * constructor, which stores them in public final fields that are never reassigned. The base
 * ViewDataBinding keeps the root view and the rebind machinery. Once the binding exists, callers
 * read fields such as pageRecycler, refreshLayout or the two seek bars directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seldetia.mh.mvvm.view.widget.ComicView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ComicReadBinding extends ViewDataBinding {
    /**
     * Arguments are matched by position, so ComicReadBindingImpl must pass each cast slot in
     * exactly this order. Swapping two arguments of the same type, such as two ImageViews, would
     * still compile but would wire the wrong view into the field.
     */
    public ComicReadBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout sidePanel, LinearLayout leftPanel, LinearLayout rightPanel, LinearLayout bottomPanel, LinearLayout settingsPanel, ConstraintLayout toolbar, ComicView pageRecycler, LinearLayout topPanel, ImageView brightnessButton, ImageView modeButton, ImageView backButton, ImageView bookmarkButton, ImageView catalogButton, ImageView fontButton, ImageView menuButton, ImageView nextButton, ImageView prevButton, FrameLayout overlayFrame, SeekBar brightnessSeekBar, SeekBar progressSeekBar, SmartRefreshLayout refreshLayout, LinearLayout chapterPanel, FrameLayout adFrame, ImageView coverImage, TextView chapterTitle, TextView pageText, View dimView) {
        // The base class sizes its observer slots from _localFieldCount. ComicReadBindingImpl
        // passes 0, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.sidePanel = sidePanel;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.bottomPanel = bottomPanel;
        this.settingsPanel = settingsPanel;
        this.toolbar = toolbar;
        this.pageRecycler = pageRecycler;
        this.topPanel = topPanel;
        this.backButton = backButton;
        this.bookmarkButton = bookmarkButton;
        this.catalogButton = catalogButton;
        this.fontButton = fontButton;
        this.menuButton = menuButton;
        this.nextButton = nextButton;
        this.prevButton = prevButton;
        this.overlayFrame = overlayFrame;
        this.brightnessSeekBar = brightnessSeekBar;
        this.progressSeekBar = progressSeekBar;
        this.refreshLayout = refreshLayout;
        this.adFrame = adFrame;
        this.coverImage = coverImage;
        this.chapterTitle = chapterTitle;
        this.pageText = pageText;
        this.dimView = dimView;
    }

    @NonNull
    public final LinearLayout bottomPanel;

    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final View dimView;

    /**
     * The SmartRefreshLayout comes from slot 1 of the mapped view array in ComicReadBindingImpl.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout topPanel;

    @NonNull
    public final ImageView bookmarkButton;

    @NonNull
    public final LinearLayout settingsPanel;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final ImageView backButton;

    /**
     * The page list is a ComicView, taken from slot 2 of the mapped view array.
     */
    @NonNull
    public final ComicView pageRecycler;

    @NonNull
    public final LinearLayout sidePanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final SeekBar brightnessSeekBar;

    @NonNull
    public final ImageView catalogButton;

    @NonNull
    public final FrameLayout adFrame;

    @NonNull
    public final ImageView menuButton;

    @NonNull
    public final SeekBar progressSeekBar;

    @NonNull
    public final TextView pageText;

    @NonNull
    public final ImageView fontButton;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView chapterTitle;

    @NonNull
    public final ImageView prevButton;
}
