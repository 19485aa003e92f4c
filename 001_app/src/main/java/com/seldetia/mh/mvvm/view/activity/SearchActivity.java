/*
 * Runs a comic search. A keyword submitted from the keyboard is added to a tag bar and searched
 * page by page into a result list with pull-to-refresh and load-more. On start, the screen
 * requests search recommendations and ads, which are shown in a two-column grid and a rotating
 * banner. The page field is shared by the search, refresh, load-more and error paths. It resets to
 * 1 for a new search, rises before load-more and drops again on failure. When a first page comes
 * back empty, an empty-state container appears and liked comics are requested.
 */
package com.seldetia.mh.mvvm.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldetia.mh.R;
import com.seldetia.mh.mvvm.model.bean.AD;
import com.seldetia.mh.mvvm.model.bean.BannerInfo;
import com.seldetia.mh.mvvm.model.bean.Comic;
import com.seldetia.mh.mvvm.model.bean.Page;
import com.melvitix.tool.bean.Bean;
import com.melvitix.tool.widget.banner.Banner;
import com.melvitix.tool.widget.tag.TagView;

import app.state.AppState;
import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import app.ui.binding.ConfirmDialogBaseBinding;
import app.ui.binding.HomeFragmentBinding2;
import app.ui.binding.ItemCardBinding2;
import app.ui.binding.RatioItemBase;
import app.callback.AdListCallback;
import app.callback.BannerPageCallback;
import app.callback.ComicListCallback;
import app.callback.ProgressListener;
import app.callback.RetryListener;
import app.callback.TextListener;
import app.mvp.presenter.ADPresenter;
import app.mvp.presenter.ComicListPresenter;
import com.seldetia.mh.mvvm.viewmodel.ComicSearchViewModel;
import app.list.adapter.ComicTextAdapter;
import com.seldetia.mh.mvvm.view.adapter.SearchHotAdapter;
import com.seldetia.mh.mvvm.view.adapter.SearchComicAdapter;
import app.ui.activity.handler.SearchCancelListener;
import app.ui.activity.handler.SearchClearListener;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.ui.base.BaseBindingActivity;
import app.ui.base.BaseRecyclerAdapter;
import app.util.ActivityStack;
import app.ui.DialogBuilder;
import banner.ui.BannerImageLoader;
import core.ui.support.widget.tag.TagItem;
import app.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseBindingActivity<HomeFragmentBinding2>
    implements BannerPageCallback, ComicListCallback, AdListCallback {

    /**
     * Last submitted search text. Refresh and load-more reuse it, and onPageLoaded hands it to the
     * result adapter.
     */
    public String keyword;

    /**
     * Page of the current search, starting at 1.
     */
    public int page;

    public SearchComicAdapter resultAdapter;

    public SearchHotAdapter featureAdapter;

    public ComicTextAdapter comicAdapter;

    public ProgressListener searchPresenter;

    public RetryListener comicListPresenter;

    public TextListener adPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        setDarkStatusBar(true);
        BarUtils.fitStatusBar(getActivity(), binding.searchContainer);
        BarUtils.showKeyboard(binding.searchInput);
        // The sort panel is shown only when the tag bar already holds tags as the screen opens.
        List<TagItem> tags  = binding.tagBar.getTags();
        if (tags != null && tags.size() > 0) {
            binding.sortPanel.setVisibility(View.VISIBLE);
        } else {
            binding.sortPanel.setVisibility(View.GONE);
        }
        // The result list and the empty-state container both start hidden. onPageLoaded decides
        // which one to reveal after the first page arrives.
        binding.refreshLayout.setVisibility(View.GONE);
        binding.scrollContainer.setVisibility(View.GONE);
        resultAdapter = new SearchComicAdapter(getActivity());
        binding.bookList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.bookList.setAdapter(resultAdapter);
        featureAdapter = new SearchHotAdapter(getActivity());
        // recentList shows featureAdapter in two columns and historyList shows comicAdapter in
        // three. Nested scrolling is turned off for historyList.
        binding.recentList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.recentList.setAdapter(featureAdapter);
        comicAdapter = new ComicTextAdapter(getActivity());
        binding.historyList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.historyList.setAdapter(comicAdapter);
        binding.historyList.setNestedScrollingEnabled(false);
        searchPresenter = ViewModelHelper.getViewModel(this, ComicSearchViewModel.class);
        searchPresenter.loadSearchRecommend();
        comicListPresenter = ViewModelHelper.getViewModel(this, ComicListPresenter.class);
        adPresenter = ViewModelHelper.getViewModel(this, ADPresenter.class);
        // Ads are requested with the string "11", and onAds builds the banner from the reply.
        adPresenter.loadAds("11");
    }

    @Override
    public void initData() {
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The filter button clears the input, so it is shown only while there is text to
                // clear.
                if (s.toString().length() > 0) {
                    binding.filterButton.setVisibility(View.VISIBLE);
                } else {
                    binding.filterButton.setVisibility(View.GONE);
                }
            }
        });

        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search, and an empty keyword does
                // nothing. For example, submitting "hero" puts a "hero" tag first in the bar,
                // resets page to 1 and requests page 1 of AppState.pageSize items.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = v.getText().toString();
                    if (!keyword.equals("")) {
                        binding.filterPanel.setVisibility(View.GONE);
                        TagItem tag = new TagItem(keyword);
                        binding.tagBar.addTag(0, tag);
                        page = 1;
                        searchPresenter.search(keyword, page, AppState.pageSize);
                        BarUtils.hideKeyboard(binding.searchInput);
                    }
                }
                // Returning false leaves the editor action to the default handling as well.
                return false;
            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Pull-to-refresh restarts the current keyword at page 1.
                page = 1;
                searchPresenter.search(keyword, page, AppState.pageSize);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The page is raised before the request, and onError2 lowers it again if the load
                // fails.
                page++;
                searchPresenter.search(keyword, page, AppState.pageSize);
            }
        });

        binding.tagBar.setOnItemClickListener(new TagView.OnItemClickListener() {});

        // Both lists open ComicDetailsActivity with the tapped comic's id as the "id" extra.
        resultAdapter.listener = new BaseRecyclerAdapter.OnItemClickListener<ItemCardBinding2, Comic>() {
            @Override
            public void onItemClick(View v, ItemCardBinding2 viewBinding, Comic comic, int position) {
                Bundle args = new Bundle();
                args.putString("id", comic.getId());
                ActivityStack.startActivityWithExtras(ComicDetailsActivity.class, args);
            }
        };

        comicAdapter.listener = new BaseRecyclerAdapter.OnItemClickListener<RatioItemBase, Comic>() {
            @Override
            public void onItemClick(View v, RatioItemBase viewBinding, Comic comic, int position) {
                Bundle args = new Bundle();
                args.putString("id", comic.getId());
                ActivityStack.startActivityWithExtras(ComicDetailsActivity.class, args);
            }
        };

        binding.filterButton.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.clearButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_text_5:
                finish();
                break;
            case R.id.filter_button:
                binding.searchInput.setText("");
                break;
            case R.id.clear_button:
                // The delete confirmation is built from an inflated dialog layout. Both button
                // listeners receive this activity and the DialogBuilder, and the dialog is shown
                // only after both listeners are wired.
                ConfirmDialogBaseBinding dialogBaseBinding =
                    ConfirmDialogBaseBinding.inflate(getLayoutInflater());
                dialogBaseBinding.messageText.setText("确认要删除吗？（>﹏<。）~");
                dialogBaseBinding.positiveButton.setText("确认，删除！");
                DialogBuilder dialogBuilder = new DialogBuilder(activity, dialogBaseBinding.getRoot(), Gravity.CENTER);
                dialogBuilder.apply();
                dialogBaseBinding.positiveButton.setOnClickListener(
                    new SearchClearListener(this, dialogBuilder));
                dialogBaseBinding.negativeButton.setOnClickListener(
                    new SearchCancelListener(this, dialogBuilder));
                dialogBuilder.dialog.show();
                break;
        }
    }

    // Accessors that give helper classes outside this activity its binding.
    public static ViewDataBinding bindingOf(SearchActivity activity) {
        return activity.binding;
    }

    /**
     * Returns the same binding object as bindingOf, as do the other variants below.
     */
    public static ViewDataBinding bindingOfAlt(SearchActivity activity) {
        return activity.binding;
    }

    public static ViewDataBinding bindingOfSecond(SearchActivity activity) {
        return activity.binding;
    }

    public static ViewDataBinding bindingOfCard(SearchActivity activity) {
        return activity.binding;
    }

    public static ViewDataBinding bindingOfThird(SearchActivity activity) {
        return activity.binding;
    }

    @Override
    public void onBanners(Bean<List<BannerInfo>> data) {
        // Recommendations fill the two-column grid and reveal tagPanel only for a 200 reply that
        // carries data. Otherwise the panel keeps its current visibility.
        if (data != null && data.getCode() == 200) {
            if (data.getData() != null) {
                featureAdapter.setData(data.getData());
                binding.tagPanel.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onComics(Bean<List<Comic>> data) {
        // The three-column grid and its bottomPanel are filled and revealed only when a 200 reply
        // carries a list.
        if (data != null && data.getCode() == 200) {
            if (data.getData() != null) {
                comicAdapter.setData(data.getData());
                binding.bottomPanel.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError2(Throwable thr) {
        // A delay of 0 stops both indicators at once, whichever of them was running.
        binding.refreshLayout.finishRefresh(0);
        binding.refreshLayout.finishLoadMore(0);
        // A failed load-more gives back the page it had claimed, so the next attempt asks for it again.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onAds(Bean<List<AD>> data) {
        if (data != null && data.getCode() == 200) {
            if (data.getData() != null) {
                List<AD> ads = data.getData();
                List<String> images = new ArrayList<>();
                // Icon URLs are collected in ad order, so a banner position maps straight back to
                // ads.get(position) in the click listener.
                for (AD ad : ads) {
                    images.add(ad.getIcon());
                }
                binding.bannerView.setImageLoader(new BannerImageLoader() {
                    @Override
                    public void loadImage(Context context, Object url, ImageView imageView) {
                        Glide.with(context).load(url).into(imageView);
                    }
                });
                binding.bannerView.setOnItemClickListener(new Banner.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        ToastUtils.showBanner(ads.get(position));
                    }
                });
                // Each image stays for 3500 ms, and the slide between images takes 800 ms.
                binding.bannerView.setDuration(3500);
                binding.bannerView.setSpeed(800);
                binding.bannerView.setImages(images);
                binding.bannerView.start();
                binding.categoryCard.setVisibility(View.VISIBLE);
                // The height is set inside post so that the width is read after the card has been
                // measured. A 1080-pixel-wide card gets a height of 1080 / 3.67, which the int
                // cast turns into 294.
                binding.categoryCard.post(new Runnable() {
                    @Override
                    public void run() {
                        int width = binding.categoryCard.getWidth();
                        binding.categoryCard.getLayoutParams().height = (int) (width / 3.67F);
                    }
                });
            }
        }
    }

    @Override
    public void onPageLoaded(Bean<Page> data) {
        // The indicators are stopped first, so they end even for a failed or empty reply.
        binding.refreshLayout.finishRefresh(0);
        binding.refreshLayout.finishLoadMore(0);
        if (data != null && data.getCode() == 200) {
            if (data.getData() != null && data.getData().getList() != null) {
                // Only the first page decides between the result list (state 1, non-empty) and the
                // empty-state container (state 2). Only state 2 asks for liked comics to show
                // instead of results.
                if (page == 1) {
                    int state = data.getData().getList().size() > 0 ? 1 : 2;
                    switch (state) {
                        case 1:
                            binding.refreshLayout.setVisibility(View.VISIBLE);
                            binding.filterPanel.setVisibility(View.GONE);
                            binding.scrollContainer.setVisibility(View.GONE);
                            break;
                        case 2:
                            binding.scrollContainer.setVisibility(View.VISIBLE);
                            binding.filterPanel.setVisibility(View.GONE);
                            binding.refreshLayout.setVisibility(View.GONE);
                            comicListPresenter.loadLikedComics();
                            break;
                    }
                    if (data.getData().getList().size() > 0) {
                        // The keyword is set on the adapter before the rows, so the rows are bound
                        // together with the keyword of this search.
                        resultAdapter.keyword = keyword;
                        resultAdapter.setData(data.getData().getList());
                    }
                } else {
                    // Later pages are appended to the list, and an empty later page adds nothing.
                    if (data.getData().getList().size() > 0) {
                        resultAdapter.addData(data.getData().getList());
                    }
                }
                // Load-more follows the page number in the reply, not the page field. Page 3 of a
                // pageCount of 3 disables it, while page 2 of 3 keeps it on.
                if (data.getData().getPage() >= data.getData().getPageCount()) {
                    binding.refreshLayout.setEnableLoadMore(false);
                } else {
                    binding.refreshLayout.setEnableLoadMore(true);
                }
            }
        }
    }
}
