/*
 * Shows one comic's details page, whose id arrives in the "id" extra. initView starts a chain: the
 * comic's result (onComic) fills the header, tags and description and then requests the chapter
 * list, the ads and, once per page, the recommendations. onChapters builds the three-row preview
 * and the full ChapterPanel and restores the last-read position, which onResume recomputes on
 * every return. Clicks lead to the reader, the chapter panel, the share menu or following, and
 * events 114 and 115 update purchase and follow state from elsewhere, while follow changes are
 * posted as events 108 and 109.
 */
package com.seldetia.mh.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldetia.mh.app.App;
import com.seldetia.mh.mvvm.model.bean.AD;
import com.seldetia.mh.mvvm.model.bean.ChapterList;
import com.seldetia.mh.mvvm.model.bean.Comic;
import com.seldetia.mh.mvvm.model.bean.UserInfo;
import com.seldetia.mh.mvvm.model.bean.dto.DtoComicHistory;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melvitix.tool.bean.Bean;
import com.melvitix.tool.widget.banner.Banner;
import com.tencent.tauth.Tencent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ConfirmDialogBaseBinding;
import app.ui.binding.HomeBannerBinding;
import app.ui.binding.IconTextBaseBinding;
import app.ui.binding.RatioItemBase;
import app.ui.binding.SingleTextBinding;
import app.state.AppState;
import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import app.callback.AdListCallback;
import app.callback.ComicCallback;
import app.callback.ComicListCallback;
import app.callback.KeyValueListener;
import app.callback.RetryListener;
import app.callback.SearchListener;
import app.callback.TextCallback;
import app.callback.TextListener;
import app.list.adapter.ChapterTitleAdapter;
import app.list.adapter.ComicTextAdapter;
import app.comic.ui.panel.ChapterPanel;
import app.comic.ui.panel.ShareDialog;
import app.ui.activity.handler.ComicDetailsCancelListener;
import app.ui.activity.handler.ComicDetailsDismissListener;
import app.mvp.presenter.ADPresenter;
import app.mvp.presenter.ComicDetailPresenter;
import app.mvp.presenter.ComicListPresenter;
import app.mvp.presenter.ReplyPresenter;
import app.common.util.ToastUtils;
import app.util.StrUtils;
import app.ui.base.BaseBindingActivity;
import app.ui.base.BaseRecyclerAdapter;
import app.model.Pair;
import app.util.ActivityStack;
import app.util.JsonUtils;
import app.ui.DialogBuilder;
import banner.ui.BannerImageLoader;
import core.ui.support.widget.tag.TagItem;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.seldetia.mh.R;
import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 详情页
 */
public class ComicDetailsActivity extends BaseBindingActivity<HomeBannerBinding> implements ComicCallback, AdListCallback, ComicListCallback,
        TextCallback {

    /**
     * Taken from the "id" extra in initView and stays null when the intent has no extras; events
     * 114 and 115 act only when their id equals it.
     */
    public String comicId;
    /**
     * Set only by a successful onComic; onChapters, refreshLastRead and the follow callbacks
     * dereference it, which works because chapters and follows are requested only once a comic is
     * loaded.
     */
    public Comic comic;
    /**
     * Current user from AppState.userLiveData; null counts as logged out, which sends follow
     * clicks and status-1 chapter clicks to the login page.
     */
    public UserInfo userInfo;
    /**
     * Full chapter list, null until onChapters succeeds; its order defines the positions used by
     * lastReadIndex and openReader.
     */
    public List<ChapterList> chapters;
    /**
     * Position in chapters that the start-reading button opens; refreshLastRead sets it from
     * history or resets it to 0.
     */
    public int lastReadIndex;
    public ChapterTitleAdapter previewAdapter;
    public ComicTextAdapter recommendAdapter;

    /**
     * Each presenter is a view model fetched in initView and held through the one interface whose
     * calls this activity makes, such as loadComic and loadChapters on comicPresenter.
     */
    public KeyValueListener comicPresenter;
    public TextListener statPresenter;
    public RetryListener recommendPresenter;
    public SearchListener followPresenter;
    /**
     * Rebuilt on every successful onChapters and null before it, so click and event handlers check
     * for null; refreshLastRead relies on it being set whenever chapters is.
     */
    public ChapterPanel chapterAdapter;
    public ShareDialog menuHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comic_details;
    }

    /**
     * Runs on the main thread. Event 114 is the purchase notice posted by BuyResultCallback; event
     * 115 asks to follow a comic by id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Pair event) {
        switch (event.index) {
            case 114:
                // 章节更新
                if (chapterAdapter == null) return;
                // The value has the form "workId/chapterId": for "12/345", value[0] "12" is
                // matched against comicId and value[1] "345" is looked up in the panel.
                String[] value = ((String) event.value).split("/");
                // 比较漫画Id，若相同，则更新章节ui
                if (comicId != null && comicId.equals(value[0])) {
                    int index = chapterAdapter.indexOfChapter(value[1]);
                    // A negative index means the chapter is not in this panel's list, so nothing
                    // changes.
                    if (index >= 0) {
                        ChapterList chapter = (ChapterList) chapterAdapter.adapter.getItem(index);
                        chapter.setIs_buy(1);
                        chapterAdapter.adapter.notifyItemChanged(index);
                    }
                }
                break;
            case 115:
                // 追漫画
                String id = (String) event.value;
                // Follows only the comic on this page, and only when it is loaded and not already
                // marked as followed.
                if (comicId != null && comicId.equals(id)) {
                    if (comic != null && comic.getIsFollow() == 0) {
                        followPresenter.follow(comicId);
                    }
                }
                break;
        }
    }

    @Override
    public void initView() {
        // Keeps userInfo in step with the login state and rebinds every chapter panel row after
        // each change.
        AppState.userLiveData.observe(this, o -> {
            Bean bean = (Bean) o;
            userInfo = (UserInfo) bean.getData();
            if (chapterAdapter != null) {
                chapterAdapter.adapter.notifyDataSetChanged();
            }
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            comicId = bundle.getString("id");
        }
        // Pads both header frames for the status bar; the scroll listener in initData cross-fades
        // them.
        BarUtils.fitStatusBar(getActivity(), binding.firstFrame);
        BarUtils.fitStatusBar(getActivity(), binding.secondFrame);

        previewAdapter = new ChapterTitleAdapter(getActivity());
        binding.listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.listView.setAdapter(previewAdapter);
        // Nested scrolling is off so the enclosing NestedScrollView handles the scrolling of the
        // whole page.
        binding.listView.setNestedScrollingEnabled(false);

        recommendAdapter = new ComicTextAdapter(getActivity());
        // Recommendations are laid out three per row.
        binding.gridView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.gridView.setAdapter(recommendAdapter);
        binding.gridView.setNestedScrollingEnabled(false);

        comicPresenter = ViewModelHelper.getViewModel(this, ComicDetailPresenter.class);
        statPresenter = ViewModelHelper.getViewModel(this, ADPresenter.class);
        recommendPresenter = ViewModelHelper.getViewModel(this, ComicListPresenter.class);
        followPresenter = ViewModelHelper.getViewModel(this, ReplyPresenter.class);

        // Starts the load chain; comicId is still null here if no extras were passed.
        comicPresenter.loadComic(comicId);
        menuHelper = new ShareDialog(activity);
    }

    @Override
    public void initData() {
        binding.rootLayout.setOnClickListener(this);
        binding.captionText.setOnClickListener(this);
        binding.fabImage2.setOnClickListener(this);
        binding.fabImage1.setOnClickListener(this);

        // Only pull-to-refresh is used; a refresh reloads the comic, which in turn reloads
        // chapters and ads but not recommendations already shown.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 刷新
                comicPresenter.loadComic(comicId);
            }
        });
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Fades between the two header frames over the distance from the top of the page to
            // firstCard: with firstCard at 400 px, scrollY 200 gives 0.5 for each frame, and from
            // 400 onward the ratio is capped at 1.
            float ratio = 1f * scrollY / binding.firstCard.getTop();
            if (ratio > 1f) {
                ratio = 1f;
            }
            binding.firstFrame.setAlpha(ratio);
            binding.secondFrame.setAlpha(1f - ratio);
            // The status bar style is switched only at full fade and only when it actually
            // changes, so most scroll events make no call.
            if (ratio == 1f) {
                if (!isDarkStatusBar()) {
                    setDarkStatusBar(true);
                }
            } else {
                if (isDarkStatusBar()) {
                    setDarkStatusBar(false);
                }
            }
        });
        // Opens the reader at the tapped preview chapter with the same four extras that openReader
        // builds, taking the ids from the item itself.
        previewAdapter.listener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object binder, Object item, int position) {
                SingleTextBinding holder = (SingleTextBinding) binder;
                ChapterList data = (ChapterList) item;
                Bundle bundle = new Bundle();
                //传递漫画id
                bundle.putString("comicId", data.getWork_id());
                // 传递章节id
                bundle.putString("chapterId", data.getChapter_id());
                // 传递漫画
                bundle.putString("comic", JsonUtils.toJson(comic));
                // 传递章节列表
                bundle.putString("chapterList", JsonUtils.toJson(chapters));
                ActivityStack.startActivityWithExtras(ComicReadActivity.class, bundle);
            }
        };
        // A tapped recommendation opens a new details page for that comic.
        recommendAdapter.listener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object binder, Object item, int position) {
                RatioItemBase holder = (RatioItemBase) binder;
                Comic data = (Comic) item;
                Bundle bundle = new Bundle();
                bundle.putString("id", data.getId());
                ActivityStack.startActivityWithExtras(ComicDetailsActivity.class, bundle);
            }
        };
        binding.headerLayout.setOnClickListener(this);
        binding.countText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_image1:
                finish();
                break;
            case R.id.root_layout:
            case R.id.caption_text:
                // 展示目录
                if (chapterAdapter != null) {
                    // Before the panel exists a tap does nothing; otherwise the list is scrolled
                    // to the current chapter before the dialog appears.
                    chapterAdapter.scrollToCurrentChapter();
                    chapterAdapter.dialog.dialog.show();
                }
                break;
            case R.id.count_text:
                // 开始阅读
                if (chapters != null && !chapters.isEmpty()) {
                    // lastReadIndex was bounds-checked by refreshLastRead against this same list
                    // or is 0, which the non-empty check makes a valid position.
                    int index = lastReadIndex;
                    openReader(index);
                }
                break;
            case R.id.fab_image2:
                menuHelper.show();
                break;
            // Logged in with the comic loaded: an unfollowed comic is followed at once, a followed
            // one asks for confirmation first. Logged out always goes to login; logged in with no
            // comic yet does nothing.
            case R.id.header_layout:
                // 追漫或确认取消追漫，未登录时跳转登录页
                if (userInfo != null) {
                    if (comic != null) {
                        if (comic.getIsFollow() == 0) {
                            followPresenter.follow(comicId);
                            break;
                        }
                        ConfirmDialogBaseBinding dialogBinding = ConfirmDialogBaseBinding.inflate(getLayoutInflater());
                        dialogBinding.messageText.setText("");
                        dialogBinding.negativeButton.setText("\u786e\u8ba4\uff0c\u518d\u89c1\uff01");
                        DialogBuilder dialog = new DialogBuilder(activity, dialogBinding.getRoot(), 17);
                        dialog.apply();
                        // The positive button is wired to ComicDetailsCancelListener and the
                        // negative one to ComicDetailsDismissListener, each given the dialog.
                        dialogBinding.positiveButton.setOnClickListener(new ComicDetailsCancelListener(this, dialog));
                        dialogBinding.negativeButton.setOnClickListener(new ComicDetailsDismissListener(this, dialog));
                        dialog.dialog.show();
                    }
                    break;
                }
                BarUtils.toLogin(activity);
                break;
        }
    }

    /**
     * index must be a valid position in chapters. The reader receives the ids of the chosen
     * chapter plus the comic and the whole chapter list as JSON strings.
     */
    public final void openReader(int index) {
        Bundle bundle = new Bundle();
        //传递漫画id
        bundle.putString("comicId", chapters.get(index).getWork_id());
        // 传递章节id
        bundle.putString("chapterId", chapters.get(index).getChapter_id());
        // 传递漫画
        bundle.putString("comic", JsonUtils.toJson(comic));
        // 传递章节列表
        bundle.putString("chapterList", JsonUtils.toJson(chapters));
        ActivityStack.startActivityWithExtras(ComicReadActivity.class, bundle);
    }

    /**
     * 刷新阅读历史
     */
    public final void refreshLastRead() {
        // History is looked up by comic id only after chapters load, and its chapter id is mapped
        // to a position through the panel. A missing history, an unknown chapter or a position
        // outside chapters falls through to the reset below.
        if (chapters != null) {
            DtoComicHistory historyBean = ToastUtils.getHistory(comic.getId());
            if (historyBean != null) {
                // 有阅读历史，更新阅读历史
                lastReadIndex = chapterAdapter.indexOfChapter(historyBean.getChapterId());
                if (lastReadIndex >= 0 && lastReadIndex < chapters.size()) {
                    // Marks the resumed chapter in the panel and shows its title on the
                    // start-reading button.
                    chapterAdapter.adapter.setSelected(lastReadIndex);
                    ChapterList cp = chapters.get(lastReadIndex);
                    String title = StrUtils.newBuilder("")
                            .append(cp.getTitle()).toString();
                    binding.countText.setText(title);
                    return;
                }
            }
        }
        // 没有阅读历史，从第一章开始阅读
        lastReadIndex = 0;
        // Also reached from onResume before chapters arrive, leaving the button pointing at the
        // first chapter.
        binding.countText.setText("");
    }

    /**
     * The refresh spinner is ended first with no delay, whatever the response, so a rejected reply
     * does not leave it running.
     */
    @Override
    public void onComic(Bean<Comic> result) {
        // 结束刷新
        binding.refreshLayout.finishRefresh(0);
        // Only a code of 200 with data updates the page; any other reply keeps the previous
        // content.
        if (result != null && result.getCode() == 200 && result.getData() != null) {
            comic = result.getData();

            // The vertical thumbnail fills the cover with a placeholder while it loads; the
            // horizontal one is blurred with radius 5 and sampling 20 as the header background.
            DrawableTypeRequest request = Glide.with(getActivity()).load(comic.getVThumb());
            request.placeholder(2131493063);
            request.into(binding.coverImage);

            DrawableRequestBuilder request1 = Glide.with(getActivity()).load(comic.getHThumb());
            request1.bitmapTransform(new BlurTransformation(activity, 5, 20));
            request1.into(binding.scrollImage);

            binding.noteText.setText(comic.getTitle());
            binding.subtitleText.setText(comic.getTitle());
            binding.titleText.setText(comic.getAuthor());
            if (comic.getCategories() != null) {
                List<String> tags = comic.getCategories();
                List<TagItem> list = new ArrayList<>();
                // Tags cycle through three colour and background styles by index modulo 3: with
                // four categories, tags 0 to 3 get styles 0, 1, 2, 0.
                for (int i = 0, size = tags.size(); i < size; i++) {
                    TagItem tag = new TagItem(tags.get(i));
                    switch (i % 3) {
                        case 0:
                            tag.textColor = ContextCompat.getColor(activity, 2131034122);
                            tag.backgroundRes = 2131165312;
                            break;
                        case 1:
                            tag.textColor = ContextCompat.getColor(activity, 2131034132);
                            tag.backgroundRes = 2131165313;
                            break;
                        case 2:
                            tag.textColor = ContextCompat.getColor(activity, 2131034129);
                            tag.backgroundRes = 2131165314;
                            break;
                    }
                    list.add(tag);
                }
                binding.tagBar.setTags(list);
            }
            binding.descText.setText(comic.getDescribe());

            // Chapters and ads are requested only after the comic is known, since onChapters reads
            // comic; recommendations load once per page because refreshes skip them when the grid
            // already has items.
            updateFollowButton();
            comicPresenter.loadChapters(comicId);
            statPresenter.loadAds("13");
            //若已加载推荐列表则不再加载
            if (recommendAdapter.getItemCount() == 0) {
                recommendPresenter.loadLikedComics();
            }
        }
    }

    @Override
    public void onError2(Throwable exception) {
        // 加载失败，结束刷新
        binding.refreshLayout.finishRefresh(0);
    }

    @Override
    public void onComics(Bean<List<Comic>> result) {
        if (result != null && result.getCode() == 200 && result.getData() != null) {
            recommendAdapter.setData(result.getData());
            // The recommendation footer becomes visible only after a successful load.
            binding.footerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAds(Bean<List<AD>> result) {
        if (result != null && result.getCode() == 200 && result.getData() != null) {
            // One icon per ad, in the same order, so a banner position indexes straight into ads
            // in the click listener.
            List<AD> ads = result.getData();
            List<String> list = new ArrayList<>();
            for (AD ad : ads) {
                list.add(ad.getIcon());
            }
            binding.banner.setImageLoader(new BannerImageLoader() {
                @Override
                public void loadImage(Context context, Object path, ImageView imageView) {
                    Glide.with(context).load(path).into(imageView);
                }
            });
            binding.banner.setOnItemClickListener(new Banner.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    ToastUtils.showBanner(ads.get(position));
                }
            });
            binding.banner.setDuration(3500L);
            binding.banner.setSpeed(800);
            binding.banner.setImages(list);
            binding.banner.start();
            binding.middleCard.setVisibility(View.VISIBLE);
            // The height is set after layout, once the card has a measured width, to keep a 3.67
            // to 1 ratio: a 1080 px wide card gets 294 px.
            binding.middleCard.post(new Runnable() {
                @Override
                public void run() {
                    int width = binding.middleCard.getWidth();
                    binding.middleCard.getLayoutParams().height = (int) (width / 3.67f);
                }
            });
        }
    }

    @Override
    public void onChapters(Bean<List<ChapterList>> result) {
        if (result != null && result.getCode() == 200 && result.getData() != null) {
            // Replaces any earlier list, so a refresh rebuilds the preview, the panel and the
            // last-read position from the new data.
            chapters = result.getData();
            binding.infoText.setText(comic.getIsEnd() == 1 ? "" : "");
            String value = "" + chapters.size() + "";
            binding.extraText.setText(value);
            // Keeps the first three chapters for the preview; with fewer, all of them are shown.
            List<ChapterList> previewChapters = new ArrayList<>();
            for (ChapterList cp : chapters) {
                if (previewChapters.size() < 3) {
                    previewChapters.add(cp);
                }
            }
            previewAdapter.items.clear();
            previewAdapter.items.addAll(previewChapters);
            previewAdapter.notifyDataSetChanged();
            // A fresh panel replaces the old one on each load, so its item listener must be set
            // again here.
            chapterAdapter = new ChapterPanel(getActivity());
            chapterAdapter.showComicInfo(comic);
            chapterAdapter.setChapters(chapters);
            chapterAdapter.adapter.listener = new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object binder, Object item, int position) {
                    IconTextBaseBinding holder = (IconTextBaseBinding) binder;
                    ChapterList data = (ChapterList) item;
                    // A chapter with status 1 needs a logged-in user; otherwise the reader opens
                    // at the tapped position in chapters and the panel closes.
                    if (data.getStatus() == 1 && userInfo == null) {
                        //跳转登录页
                        BarUtils.toLogin(activity);
                    } else {
                        openReader(position);
                        // 关闭章节列表
                        chapterAdapter.hide();
                    }
                }
            };
            // Must follow setChapters, since it maps the history chapter id to a position through
            // the panel.
            refreshLastRead();
            binding.thirdCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUnfollowed(Bean<String> value) {
        // 取消追漫成功
        if (value != null && value.getCode() == 200) {
            // The local flag and button change only on code 200, then event 109 is posted with the
            // comic.
            comic.setIsFollow(0);
            updateFollowButton();
            ToastUtils.showToast(getActivity(), "");

            ViewModelHelper.postEvent(new Pair(109, comic));
        }
    }

    @Override
    public void onFollowed(Bean<String> value) {
        // 追漫
        if (value != null && value.getCode() == 200) {
            // The local flag and button change only on code 200, then event 108 is posted with the
            // comic.
            comic.setIsFollow(1);
            updateFollowButton();
            ToastUtils.showToast(getActivity(), "");

            ViewModelHelper.postEvent(new Pair(108, comic));
        }
    }

    /**
     * 更新追漫按钮
     */
    public final void updateFollowButton() {
        // Does nothing before the comic loads; otherwise the icon, label and label colour follow
        // isFollow, where 0 means not followed.
        if (comic != null) {
            if (comic.getIsFollow() == 0) {
                binding.fabImage3.setImageResource(2131493035);
                binding.timeText.setText("");
                binding.timeText.setTextColor(ContextCompat.getColor(getActivity(), R.color.nav_selected));
            } else {
                binding.fabImage3.setImageResource(2131493036);
                binding.timeText.setText("");
                binding.timeText.setTextColor(ContextCompat.getColor(getActivity(), R.color.nav_normal));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results for these three request codes are handed to the Tencent SDK with
        // App.loginCallback before the normal handling.
        if (requestCode == 11101 || requestCode == 10103
                || requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, App.loginCallback);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on every return to the page, so any change to the reading history while the
        // page was hidden shows up on the start-reading button.
        refreshLastRead();
    }
}
