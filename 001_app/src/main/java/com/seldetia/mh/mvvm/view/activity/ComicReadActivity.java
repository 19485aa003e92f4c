/*
 * Hosts the comic reader. It reads the comic id, chapter id and an optional JSON comic and
 * catalogue from the extras, loads whatever is missing through the presenters, and opens one
 * chapter through openChapter. The pages of every loaded chapter sit in one adapter list, and
 * loaded and starts record each chapter and the adapter index of its first page. onChapter resets
 * both lists, onPrevChapter prepends a chapter and shifts every start, and onNextChapter appends
 * one. updatePosition maps the first visible page back to its chapter to drive the counter, the
 * seek bar and the saved history.
 */
package com.seldetia.mh.mvvm.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.bean.Bean;
import com.seldetia.mh.R;
import com.seldetia.mh.mvvm.model.bean.ChapterDetails;
import com.seldetia.mh.mvvm.model.bean.ChapterList;
import com.seldetia.mh.mvvm.model.bean.Comic;
import com.seldetia.mh.mvvm.model.bean.dto.DtoComicHistory;
import com.seldetia.mh.mvvm.view.adapter.ComicImageAdapter;

import java.util.ArrayList;
import java.util.List;

import api.ComicService;
import app.callback.ChapterDetailsCallback;
import app.callback.ComicCallback;
import app.comic.ui.panel.ChapterPanel;
import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import app.model.Pair;
import app.mvp.presenter.ChapterPresenter;
import app.mvp.presenter.ComicDetailPresenter;
import app.state.AppState;
import app.ui.DialogBuilder;
import app.ui.activity.handler.BrightnessSeekBarListener;
import app.ui.activity.handler.ChapterPageListener;
import app.ui.activity.handler.ComicBuyCallback;
import app.ui.activity.handler.ComicReadBrightnessListener;
import app.ui.activity.handler.ComicReadGestureListener;
import app.ui.activity.handler.ComicReadScrollListener;
import app.ui.activity.handler.NightModeListener;
import app.ui.base.BaseBindingActivity;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.ComicReadBinding;
import app.ui.binding.IconListBinding;
import app.util.JsonUtils;

/**
 * The reader (missing from the first commit; written from its callers: the details screen, the
 * shelf's history, MainActivity's resume and open-book event, and the reader's own handlers).
 * Extras: "comicId", "chapterId", and optionally "comic" and "chapterList" as JSON. The pages of
 * the loaded chapters stand in one list: pull loads the previous chapter, load-more the next.
 */
public class ComicReadActivity extends BaseBindingActivity<ComicReadBinding>
        implements ChapterDetailsCallback, ComicCallback {

    /**
     * Filled from the extras in initView. comic and chapters stay null until either the extras or
     * the presenter callbacks supply them.
     */
    public String comicId;
    public String chapterId;
    public Comic comic;
    public List<ChapterList> chapters;

    /**
     * viewModel and buyPresenter are the same ChapterPresenter instance, so chapter loads and
     * purchases share one presenter.
     */
    public ChapterPresenter viewModel;
    public ChapterPresenter buyPresenter;
    public ComicDetailPresenter comicPresenter;
    /**
     * chapterHelper is the same object as chapterPanel, and showChapters sets both. Both stay null
     * until the catalogue is known, which is why the click handlers check them.
     */
    public ChapterPanel chapterPanel;
    public ChapterPanel chapterHelper;
    public DialogBuilder buyDialog;
    public ComicImageAdapter adapter;
    public LinearLayoutManager layoutManager;

    /** The chapters whose pages are in the list, in reading order, and where each one starts. */
    public List<ChapterDetails> loaded = new ArrayList<>();
    /**
     * starts.get(i) is the adapter index of the first page of loaded.get(i). The two lists always
     * change together, so the same index refers to the same chapter in both.
     */
    public List<Integer> starts = new ArrayList<>();
    /**
     * The chapter last reported by updatePosition. It is compared by reference to detect a change
     * of chapter.
     */
    public ChapterDetails current;

    /**
     * Read from the "autoBuy" int preference, where 1 means on; the buy dialog's checkbox also
     * changes it.
     */
    public boolean autoBuy;
    public boolean nightMode;
    /**
     * brightness uses the seek bar's 0 to 255 range. brightnessMode 1 applies that value; any
     * other mode follows the system setting.
     */
    public int brightness;
    public int brightnessMode;
    public boolean scrolled, tapScrolled;
    /**
     * The menu counts as showing at start; settingShowing and catalogShowing start false.
     */
    public boolean menuShowing = true, settingShowing, catalogShowing;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comic_read;
    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            comicId = extras.getString("comicId");
            chapterId = extras.getString("chapterId");
            // When the comic or chapterList extra is absent, fromJson gets a null string and
            // returns null. The field stays null and is loaded below.
            comic = JsonUtils.gson.fromJson(extras.getString("comic"), Comic.class);
            chapters = JsonUtils.gson.fromJson(extras.getString("chapterList"), new TypeToken<List<ChapterList>>() {}.getType());
        }
        // Defaults when nothing is stored: night mode off, brightness mode 0 (system), brightness
        // 127, auto-buy off.
        nightMode = ViewModelHelper.getBoolean(this, "night");
        brightnessMode = ViewModelHelper.getInt(this, "brightnessMode", 0);
        brightness = ViewModelHelper.getInt(this, "brightness", 127);
        autoBuy = ViewModelHelper.getInt(this, "autoBuy", 0) == 1;

        layoutManager = new LinearLayoutManager(this);
        adapter = new ComicImageAdapter(this);
        binding.pageRecycler.setLayoutManager(layoutManager);
        binding.pageRecycler.setAdapter(adapter);
        // The scroll listener reports page movement, the gesture listener handles taps on the
        // pages, and ChapterPageListener turns pull and load-more into loads of the previous and
        // next chapters.
        binding.pageRecycler.addOnScrollListener(new ComicReadScrollListener(this));
        binding.pageRecycler.setOnEventListener(new ComicReadGestureListener(this));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new ChapterPageListener(this));

        viewModel = ViewModelHelper.getViewModel(this, ChapterPresenter.class);
        buyPresenter = viewModel;
        comicPresenter = ViewModelHelper.getViewModel(this, ComicDetailPresenter.class);
        // Marks a reading session. onPause clears the mark only when the activity is finishing.
        ViewModelHelper.putBoolean(this, "readStatus", true);
        // The comic and the catalogue load independently. showChapters runs at once only when the
        // catalogue came with the extras; otherwise onChapters runs it.
        if (comic == null) {
            comicPresenter.loadComic(comicId);
        }
        if (chapters == null) {
            comicPresenter.loadChapters(comicId);
        } else {
            showChapters();
        }
    }

    @Override
    public void initData() {
        binding.backButton.setOnClickListener(this);
        binding.catalogButton.setOnClickListener(this);
        binding.menuButton.setOnClickListener(this);
        binding.prevButton.setOnClickListener(this);
        binding.nextButton.setOnClickListener(this);
        binding.bookmarkButton.setOnClickListener(new NightModeListener(this));
        binding.fontButton.setOnClickListener(new ComicReadBrightnessListener(this));
        // Matches the 0 to 255 range that brightness is stored in.
        binding.brightnessSeekBar.setMax(255);
        binding.brightnessSeekBar.setProgress(brightness);
        binding.brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this));
        binding.progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser keeps the setProgress calls in updatePosition from scrolling the list
                // back. current is null until the first chapter has loaded.
                if (fromUser && current != null) {
                    // Turns a page within the current chapter into an adapter index. With starts
                    // [0, 12] and current as the second chapter, progress 3 scrolls to item 15.
                    int index = loaded.indexOf(current);
                    layoutManager.scrollToPositionWithOffset(starts.get(index) + progress, 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Applies the stored night mode and brightness once the views and listeners are set up.
        refreshNightMode();
        refreshBrightness();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.backButton) {
            finish();
        } else if (v == binding.catalogButton) {
            // The catalogue button does nothing until showChapters has built the panel.
            if (chapterPanel != null) {
                chapterPanel.scrollToCurrentChapter();
                chapterPanel.dialog.dialog.show();
                catalogShowing = true;
            }
        } else if (v == binding.menuButton) {
            if (settingShowing) {
                hideSetting(this);
            } else {
                binding.settingsPanel.setVisibility(View.VISIBLE);
                settingShowing = true;
            }
        } else if ((v == binding.prevButton || v == binding.nextButton) && chapterHelper != null) {
            // Neighbouring chapters come from the catalogue panel; a null result opens nothing.
            ChapterList chapter = v == binding.prevButton ? chapterHelper.getPrevChapter() : chapterHelper.getNextChapter();
            if (chapter != null) {
                openChapter(chapter);
            }
        }
    }

    /** The catalog is known: set up the panel and load the chapter asked for (or the first). */
    public final void showChapters() {
        chapterPanel = new ChapterPanel(this);
        chapterHelper = chapterPanel;
        chapterPanel.showComicInfo(comic);
        chapterPanel.setChapters(chapters);
        // Tapping a catalogue entry closes the panel and opens that chapter from its first page.
        chapterPanel.adapter.listener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object binder, Object item, int position) {
                chapterPanel.hide();
                catalogShowing = false;
                openChapter((ChapterList) item);
            }
        };
        // A negative index becomes 0, so the first chapter opens when chapterId is not matched.
        int index = Math.max(0, chapterPanel.indexOfChapter(chapterId));
        // An empty catalogue opens nothing, and the reader stays blank.
        if (!chapters.isEmpty()) {
            openChapter(chapters.get(index));
        }
    }

    /** Reads a chapter from its first page, replacing what is shown. */
    public final void openChapter(ChapterList chapter) {
        // The catalogue selection moves even when the chapter turns out to be locked and is not
        // loaded.
        chapterPanel.adapter.setSelected(chapterPanel.indexOfChapter(chapter.getChapter_id()));
        // direction 0: a blocked load has no pull or load-more spinner to stop.
        if (canLoadChapter(this, chapter, 0)) {
            viewModel.loadChapter(chapter.getWork_id(), chapter.getChapter_id());
        }
    }

    /**
     * A locked chapter (paid, not bought, no VIP) is not loaded: logged out asks for login;
     * with auto-buy on it is bought at once, otherwise the buy dialog asks. {@code direction} is
     * -1 for the previous chapter, 0 for the current one, 1 for the next.
     */
    public static boolean canLoadChapter(ComicReadActivity activity, ChapterList chapter, int direction) {
        // VIP means isvip greater than 1, so a value of 1 does not count.
        boolean vip = AppState.userInfo != null && AppState.userInfo.getIsvip() > 1;
        // A free chapter (status other than 1), a bought one, or any chapter for a VIP loads
        // normally.
        if (chapter.getStatus() != 1 || chapter.getIs_buy() == 1 || vip) {
            return true;
        }
        // Stops the spinner of the pull or load-more that asked for this chapter, since no load
        // follows from here.
        activity.finishRefresh(direction);
        if (AppState.userInfo == null) {
            BarUtils.toLogin(activity);
        } else if (activity.autoBuy) {
            // With auto-buy on, the purchase request goes out at once. ComicBuyCallback gets the
            // direction and chapter so it can act on the result.
            ViewModelHelper.execute(activity, new ComicService().api.buyChapter(chapter.getWork_id(), chapter.getChapter_id()),
                    new ComicBuyCallback(activity, direction, chapter));
        } else {
            activity.showBuyDialog(chapter, direction);
        }
        // false tells the caller not to load the chapter now.
        return false;
    }

    /** The buy dialog: price, balance, buy (or recharge when short), auto-buy. */
    public final void showBuyDialog(ChapterList chapter, int direction) {
        IconListBinding dialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_buy_chapter, null, false);
        View root = dialogBinding.getRoot();
        // userInfo must be non-null here; canLoadChapter calls this only after checking it.
        int balance = AppState.userInfo.getScore();
        // With a balance of 50 and a price of 30, left is 20 and the button offers the purchase.
        // With a price of 60, left is -10 and it offers a recharge.
        int left = balance - chapter.getPrice();
        ((TextView) root.findViewById(R.id.buy_price_text)).setText("本章价格：" + chapter.getPrice() + "金币");
        ((TextView) root.findViewById(R.id.buy_balance_text)).setText("余额：" + balance + "金币");
        TextView buy = root.findViewById(R.id.buy_button);
        buy.setText(left >= 0 ? "购买本章" : "余额不足，去充值");
        // The listener gets the same left value that chose the button text, together with the
        // chapter and direction.
        buy.setOnClickListener(new BuyChapterClickListener(this, left, chapter, direction));
        CheckBox auto = root.findViewById(R.id.buy_auto_check);
        auto.setChecked(autoBuy);
        // Only this activity's field changes here; the stored "autoBuy" preference is not written
        // on this line.
        auto.setOnCheckedChangeListener((button, checked) -> autoBuy = checked);
        buyDialog = new DialogBuilder(this, root, Gravity.BOTTOM);
        buyDialog.setSize(true, false);
        buyDialog.apply();
        buyDialog.dialog.show();
    }

    public void finishRefresh(int direction) {
        // -1 ends a pull refresh, 1 ends a load-more, and 0 ends neither.
        if (direction < 0) {
            binding.refreshLayout.finishRefresh(0);
        } else if (direction > 0) {
            binding.refreshLayout.finishLoadMore(0);
        }
    }

    /** The chapter asked for, shown alone. */
    @Override
    public void onChapter(Bean<ChapterDetails> bean) {
        if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
            // A chapter opened directly replaces everything shown, so both parallel lists restart
            // with this chapter at index 0.
            loaded.clear();
            starts.clear();
            loaded.add(bean.getData());
            starts.add(0);
            // The adapter gets its own copy of the page list, not the bean's list.
            adapter.setData(new ArrayList<>(bean.getData().getContent()));
            layoutManager.scrollToPositionWithOffset(0, 0);
            // Clearing current makes updatePosition treat this as a new chapter, so it sets the
            // title, selects the chapter in the catalogue and saves history.
            current = null;
            updatePosition(0, false);
        }
    }

    /** The previous chapter, put ahead of the pages shown. */
    @Override
    public void onPrevChapter(Bean<ChapterDetails> bean) {
        // The pull spinner stops whether or not the response is usable.
        finishRefresh(-1);
        if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
            List<ChapterDetails.Content> pages = bean.getData().getContent();
            // The new pages come first, followed by every item already shown.
            List<Object> items = new ArrayList<>(pages);
            items.addAll(adapter.items);
            adapter.setData(items);
            loaded.add(0, bean.getData());
            // Each older start shifts by the new page count. With starts [0, 12] and an 8-page
            // previous chapter, starts becomes [0, 8, 20].
            starts.add(0, 0);
            for (int i = 1; i < starts.size(); i++) {
                starts.set(i, starts.get(i) + pages.size());
            }
            // Jumps to the first page of the prepended chapter, and updatePosition(0) makes it
            // current.
            layoutManager.scrollToPositionWithOffset(0, 0);
            updatePosition(0, false);
        }
    }

    /** The next chapter, put after the pages shown. */
    @Override
    public void onNextChapter(Bean<ChapterDetails> bean) {
        finishRefresh(1);
        if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
            // The start is taken before the pages are added, so it equals the old item count: with
            // 20 items shown, the next chapter starts at 20.
            starts.add(adapter.getItemCount());
            loaded.add(bean.getData());
            // No scroll here: the reader keeps reading into the appended pages, and updatePosition
            // switches chapters once scrolling reaches them.
            adapter.addData(new ArrayList<>(bean.getData().getContent()));
        }
    }

    @Override
    public void onSaved(Bean bean) {
    }

    @Override
    public void onError(Throwable e) {
        // The failed request's direction is unknown here, so both spinners are stopped.
        finishRefresh(-1);
        finishRefresh(1);
    }

    @Override
    public void onComic(Bean<Comic> bean) {
        if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
            comic = bean.getData();
            if (chapterPanel != null) {
                // The panel may not exist yet if the catalogue has not loaded; showChapters shows
                // the comic then.
                chapterPanel.showComicInfo(comic);
            }
        }
    }

    @Override
    public void onChapters(Bean<List<ChapterList>> bean) {
        if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
            chapters = bean.getData();
            // showChapters also opens a chapter, so each successful catalogue response opens the
            // chapter asked for.
            showChapters();
        }
    }

    @Override
    public void onError2(Throwable error) {
    }

    /**
     * The first visible page moved: finds its chapter, and when that chapter changes shows its
     * title, selects it in the catalog, and saves it as the last read (history and "lastRead").
     */
    public void updatePosition(int position, boolean fromScroll) {
        // Nothing is mapped before a chapter has loaded, or for a negative position.
        if (loaded.isEmpty() || position < 0) {
            return;
        }
        // Picks the last chapter whose start is at or before the position. With starts [0, 12, 30]
        // and position 15, index is 1 and page is 3.
        int index = 0;
        for (int i = 0; i < starts.size(); i++) {
            if (position >= starts.get(i)) {
                index = i;
            }
        }
        ChapterDetails chapter = loaded.get(index);
        int page = position - starts.get(index);
        // The seek bar spans page indexes 0 to page count minus 1; Math.max keeps an empty chapter
        // at 0.
        binding.progressSeekBar.setMax(Math.max(0, chapter.getContent().size() - 1));
        binding.progressSeekBar.setProgress(page);
        // Shown 1-based: page 3 of an 18-page chapter reads "4/18".
        binding.pageText.setText((page + 1) + "/" + chapter.getContent().size());
        // Reference comparison: only a move into a different loaded chapter updates the title and
        // catalogue and saves history.
        if (chapter != current) {
            current = chapter;
            binding.chapterTitle.setText(chapter.getTitle());
            if (chapterPanel != null) {
                chapterPanel.adapter.setSelected(chapterPanel.indexOfChapter(chapter.getChapter_id()));
            }
            saveHistory(chapter);
        }
    }

    /** Keeps the chapter in the reading history (greenDAO) and as the one to resume (event 102). */
    public final void saveHistory(ChapterDetails chapter) {
        // Catalogue index of the chapter, or 0 when there is no panel or the index is negative.
        int index = chapterPanel == null ? 0 : Math.max(0, chapterPanel.indexOfChapter(chapter.getChapter_id()));
        String name = comic != null ? comic.getTitle() : "";
        String cover = comic != null ? comic.getVThumb() : "";
        // The row is keyed by the work id, so each comic keeps one history row, replaced at every
        // chapter change. The chapter count is 0 while the catalogue is unknown.
        BarUtils.daoSession.getDtoComicHistoryDao().insertOrReplace(new DtoComicHistory(chapter.getWork_id(), name, cover,
                AppState.userId, chapter.getChapter_id(), chapter.getTitle(), index,
                chapters == null ? 0 : chapters.size(), System.currentTimeMillis()));
        // Stored as "workId/chapterId".
        ViewModelHelper.putString(this, "lastRead", chapter.getWork_id() + "/" + chapter.getChapter_id());
        // Posts event 102 with the work id of the chapter just saved.
        ViewModelHelper.postEvent(new Pair(102, chapter.getWork_id()));
    }

    public void refreshNightMode() {
        // Night mode shows the dimming view over the pages; the bookmark button's selected state
        // mirrors it.
        binding.dimView.setVisibility(nightMode ? View.VISIBLE : View.GONE);
        binding.bookmarkButton.setSelected(nightMode);
    }

    public void refreshBrightness() {
        // Mode 1 applies the reader's own value. Any other mode applies the system
        // "screen_brightness" setting, or 127 when it cannot be read.
        if (brightnessMode == 1) {
            ViewModelHelper.setBrightness(this, brightness);
        } else {
            ViewModelHelper.setBrightness(this, Settings.System.getInt(getContentResolver(), "screen_brightness", 127));
        }
        // The font button shows as selected while brightness follows the system.
        binding.fontButton.setSelected(brightnessMode == 0);
        binding.brightnessSeekBar.setProgress(brightness);
    }

    public void showMenu() {
        binding.topPanel.setVisibility(View.VISIBLE);
        binding.bottomPanel.setVisibility(View.VISIBLE);
        menuShowing = true;
    }

    public void hideMenu() {
        // Hides the top bar, the bottom bar and the settings panel; the catalogue dialog is left
        // as it is.
        hideTopBar(this);
        hideBottomBar(this);
        hideSettingPanel(this);
    }

    public static void hideTopBar(ComicReadActivity activity) {
        // Hiding either bar clears menuShowing, even if the other bar is still visible.
        activity.binding.topPanel.setVisibility(View.GONE);
        activity.menuShowing = false;
    }

    public static void hideBottomBar(ComicReadActivity activity) {
        activity.binding.bottomPanel.setVisibility(View.GONE);
        activity.menuShowing = false;
    }

    public static void hideSettingPanel(ComicReadActivity activity) {
        hideSetting(activity);
    }

    public static void hideSetting(ComicReadActivity activity) {
        activity.binding.settingsPanel.setVisibility(View.GONE);
        activity.settingShowing = false;
    }

    public static void hideCatalog(ComicReadActivity activity) {
        if (activity.chapterPanel != null) {
            // Without a panel there is nothing to hide, but the catalogue is still marked closed.
            activity.chapterPanel.hide();
        }
        activity.catalogShowing = false;
    }

    public Context getContext() {
        // These accessors all return this same activity object.
        return this;
    }

    public static Context getContext(ComicReadActivity activity) {
        return activity;
    }

    public static Context getToastContext(ComicReadActivity activity) {
        return activity;
    }

    public static ComicReadActivity getActivity(ComicReadActivity activity) {
        return activity;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause caused by leaving the app keeps readStatus true; only a finishing activity
        // clears it.
        if (isFinishing()) {
            // Left on purpose: nothing to resume at the next start.
            ViewModelHelper.putBoolean(this, "readStatus", false);
        }
    }
}
