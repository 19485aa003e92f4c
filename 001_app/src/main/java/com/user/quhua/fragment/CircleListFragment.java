/*
 * Shows a list of circle posts whose source and behaviour are chosen by an integer type passed in
 * the arguments. Type 10 is search, and type 9 works on history entries read from SQLHelper, with
 * an edit mode for selecting and deleting them. The presenter answers through onDataLoaded and
 * onPageLoaded, where an ad post and a feed ad placeholder are spliced into each batch before the
 * base class takes it; the placeholder is filled or dropped later when the ad loader answers.
 * Child clicks dispatch to like, buy, delete and navigation actions. The presenter's callbacks
 * check that the position still holds the same article before changing it.
 */
package com.user.quhua.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.user.quhua.R;
import com.user.quhua.activity.ArticleDetailActivity;
import com.user.quhua.activity.HistoryActivity;
import com.user.quhua.activity.ImageWatcherHost;
import com.user.quhua.activity.TaskActivity;
import com.user.quhua.activity.TopicDetailActivity;
import com.user.quhua.activity.UserHomeActivity;
import com.user.quhua.adapter.CircleListAdapter;
import com.user.quhua.base.App;
import com.user.quhua.base.BaseRefreshFragment;
import com.user.quhua.contract.HomeCircleListContract;
import com.user.quhua.helper.AdHelper;
import com.user.quhua.helper.SQLHelper;
import com.user.quhua.helper.WaitHelper;
import com.user.quhua.listener.EditModeListener;
import com.user.quhua.model.entity.AdEntity;
import com.user.quhua.model.entity.CircleMsgEntity;
import com.user.quhua.model.entity.CircleTTFeedAdEntity;
import com.user.quhua.model.entity.ComicContentEntity;
import com.user.quhua.popupwindow.BuyPopup;
import com.user.quhua.presenter.HomeCircleListPresenter;
import com.user.quhua.util.LayoutHelper;
import com.user.quhua.widget.MessagePicturesLayout;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CircleListFragment extends BaseRefreshFragment<MultiItemEntity, CircleListAdapter, HomeCircleListPresenter> implements HomeCircleListContract.View, MessagePicturesLayout.Callback {

    @AutoRestore
    public String searchValue;
    /**
     * Set only by newUserInstance; every other factory leaves "user_id" absent, so Bundle.getLong
     * yields 0.
     */
    @AutoRestore
    long userId;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;

    /**
     * Created on the first showBuyPopup and reused afterwards; onResume dismisses it if it is
     * still showing.
     */
    private BuyPopup popup;
    /**
     * Supplied through setAdEntity; while it is null or its status is 0, no ad post is inserted.
     */
    private AdEntity adEntity;

    /**
     * Selects the data source and UI: 6, 9, 10, -1 and -2 get special handling in onInitCircle and
     * the click paths, and isInViewPager is false only for 10.
     */
    @AutoRestore
    int type;
    @AutoRestore
    int topicId;
    /**
     * May be null; it is told when edit mode changes and when a deletion empties the list.
     */
    private EditModeListener listener;

    /**
     * Delegates with topic id 0, so a plain instance carries "type" and "topic_id" but no user or
     * search value.
     */
    public static CircleListFragment newInstance(int type) {
        return newTopicInstance(type, 0);
    }

    /**
     * The type is fixed at 10, which gives the no-result empty view and makes isInViewPager return
     * false.
     */
    public static CircleListFragment newSearchInstance(String key) {
        CircleListFragment fragment = new CircleListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 10);
        bundle.putString("search_value", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The keys here match those read back in onArgumentsHandle.
     */
    public static CircleListFragment newTopicInstance(int type, int topicId) {
        CircleListFragment fragment = new CircleListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("topic_id", topicId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds one ad post from adEntity and adds it at index 3 when there are more than 4 items,
     * otherwise at the end. With list null it writes straight into the adapter data and refreshes
     * it; with a list it adds to that list.
     */
    private void insertAdItem(List<MultiItemEntity> list) {
        if (adEntity == null) {
            return;
        }
        // A status of 0 on the ad turns the ad post off.
        if (adEntity.getStatus() == 0) {
            return;
        }
        // When a list is given, the ad goes into that list.
        List<MultiItemEntity> finalList = list == null ? adapter.getData() : list;
        // An empty batch gets no ad, so an empty page still shows its empty view rather than a
        // lone ad.
        if (finalList.size() == 0) {
            return;
        }
        CircleMsgEntity entity = new CircleMsgEntity();
        entity.setNickname(adEntity.getUserName());
        entity.setText(adEntity.getUserTitle());
        entity.setUserface(adEntity.getUserPic());
        ArrayList<CircleMsgEntity.ImgBean> img = new ArrayList<>();
        CircleMsgEntity.ImgBean imgBean = new CircleMsgEntity.ImgBean();
        imgBean.setThumb(adEntity.getImage());
        imgBean.setImg(adEntity.getImage());
        img.add(imgBean);
        entity.setImg(img);
        entity.setAd(true);
        // With 10 items the ad becomes the fourth row at index 3; with 4 items it is appended as
        // the fifth row.
        if (finalList.size() > 4) {
            finalList.add(3, entity);
            if (list == null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            finalList.add(entity);
            if (list == null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Inserts an empty placeholder as the third row, or appends it when the list has two or fewer
     * items, then asks the ad loader to fill it. Either way it lands at index min(2, size): with 2
     * items it is appended at index 2. A null list is ignored.
     */
    private void insertFeedAd(List<MultiItemEntity> list) {
        if (list == null) {
            return;
        }
        CircleTTFeedAdEntity ttFeedAd = new CircleTTFeedAdEntity();
        if (list.size() > 2) {
            list.add(2, ttFeedAd);
        } else {
            list.add(ttFeedAd);
        }
        loadFeedAd(ttFeedAd);
    }

    /**
     * Destroys each loaded feed ad and removes its placeholder row. The loop walks a copy because
     * adapter.remove changes the live list during iteration.
     */
    private void clearFeedAds() {
        if (adapter != null && adapter.getData().size() > 0) {
            List<MultiItemEntity> cloneList = new ArrayList<>(adapter.getData());
            for (MultiItemEntity entity : cloneList) {
                if (entity instanceof CircleTTFeedAdEntity) {
                    CircleTTFeedAdEntity feedAdEntity = (CircleTTFeedAdEntity) entity;
                    if (feedAdEntity.getTtFeedAd() != null) {
                        feedAdEntity.getTtFeedAd().destroy();
                    }
                    feedAdEntity.setTtFeedAd(null);
                    int index = adapter.getData().indexOf(feedAdEntity);
                    adapter.remove(index);
                }
            }
        }
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public long getUserId() {
        return userId;
    }

    @Override
    public boolean isInViewPager() {
        return type != 10;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        // Sets a vertical LinearLayoutManager each time the base class asks for the list.
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        return mRecycler;
    }

    @Override
    protected SwipeRefreshLayout getRefreshLayout() {
        mRefresh.setColorSchemeResources(R.color.yellow);
        return mRefresh;
    }

    @Override
    protected CircleListAdapter createAdapter() {
        return new CircleListAdapter(this, type);
    }

    @Override
    public void onArgumentsHandle(@NonNull Bundle bundle) {
        type = bundle.getInt("type");
        topicId = bundle.getInt("topic_id");
        userId = bundle.getLong("user_id");
        searchValue = bundle.getString("search_value");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_circle_list;
    }

    @Override
    public void onDestroyView() {
        // Feed ads are released before the view hierarchy is torn down.
        clearFeedAds();
        super.onDestroyView();
    }

    @Override
    public void onInitCircle() {
        super.onInitCircle();
        switch (type) {
            case 6:
                LayoutHelper.setEmptyView(adapter, R.mipmap.empty_my_article, 0);
                onRefresh();
                break;
            case 10:
                LayoutHelper.setEmptyView(adapter, R.mipmap.ic_search_no_result, 0);
                break;
            case 9:
                mRefresh.setRefreshing(false);
                mRefresh.setEnabled(false);
                adapter.e(false);
                adapter.i(false);
                adapter.a(null, null);
                LayoutHelper.setEmptyView(adapter, R.mipmap.empty_history_article, 0);
                break;
            case -1:
            case -2:
                LayoutHelper.setEmptyView(adapter, R.mipmap.empty_topic_detail, true);
                break;
            default:
                LayoutHelper.setEmptyView(adapter, R.mipmap.default_rectangle, 0);
        }

    }

    @Override
    public void onLazyLoad() {
        // History data comes from onResume instead of the presenter.
        if (type == 9) {
            return;
        }
        if (presenter == null) {
            return;
        }
        // Loads only when nothing is shown yet, so returning to a filled page does not reload it.
        if (adapter != null && adapter.getData().size() == 0) {
            onRefresh();
        }
    }

    @Override
    public void onListenerCircle() {
        super.onListenerCircle();
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (baseQuickAdapter, view, position) -> {
            CircleMsgEntity entity = (CircleMsgEntity) adapter.getData().get(position);
            // The third argument to ArticleDetailActivity.start is true only for type 6.
            ArticleDetailActivity.start(getActivity(), entity.getArticleId(), type == 6);
        });

        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (baseQuickAdapter, view, position) -> {
            CircleMsgEntity entity = (CircleMsgEntity) adapter.getData().get(position);
            // Every child click on a real post records it in history before the action; ad posts
            // are never saved.
            if (!entity.isAd()) {
                SQLHelper.getInstance().saveHistory(entity);
            }
            switch (view.getId()) {
                case R.id.historyBtn: {
                    // The parent of historyBtn is the row view holding the radio checkbox that
                    // toggleCheck looks up.
                    View v = (View) view.getParent();
                    toggleCheck(v, position);
                    break;
                }
                case R.id.msgNum:
                case R.id.tvNickname:
                case R.id.tvContent:
                case R.id.imgHead:
                    ArticleDetailActivity.start(getActivity(), entity.getArticleId(), type == 6);
                    break;
                case R.id.btnDelete: {
                    //删除
                    new com.xdialog.ConfirmDialog(getActivity())
                            .setContent("确认删除该帖子？")
                            .setOnConfirmListener(dialog -> {
                                WaitHelper.show(getActivity());
                                presenter.deleteArticle(entity.getArticleId(), position);
                                dialog.dismiss();
                            })
                            .show();
                    break;
                }
                case R.id.btnUserHome: {
                    long userIdFinal = entity.getUserId();
                    // A user id of 0 means there is no user page, so the click does nothing.
                    if (userIdFinal == 0) {
                        return;
                    }
                    UserHomeActivity.start(getActivity(), userIdFinal);
                    break;
                }
                case R.id.btnRemoveAd: {
                    // Drops the ad row from the adapter only; the presenter is not involved.
                    adapter.remove(position);
                    break;
                }
                case R.id.btnLookAd: {
                    TaskActivity.start(getActivity());
                    break;
                }
                case R.id.btnAd: {
                    if (adEntity == null) {
                        return;
                    }
                    adEntity.handle(getActivity());
                    break;
                }
                case R.id.goodNum:
                    // The current like status is sent so the presenter can toggle it; the outcome
                    // comes back through updateLikeState.
                    WaitHelper.show(getActivity());
                    presenter.toggleLike(entity.getLikeStatus(), entity.getArticleId(), position);
                    break;
                case R.id.needBuy:
                    // The presenter may answer with showBuyPopup for this position.
                    WaitHelper.show(getActivity());
                    presenter.buyArticle(entity.getArticleId(), position);
                    break;
                case R.id.topic:
                    // The buttons topic, topicOne and topicTwo map to topic list indices 0, 1 and
                    // 2.
                    TopicDetailActivity.start(getActivity(), entity.getTopics().get(0).getId());
                    break;
                case R.id.topicOne:
                    TopicDetailActivity.start(getActivity(), entity.getTopics().get(1).getId());
                    break;
                case R.id.topicTwo:
                    TopicDetailActivity.start(getActivity(), entity.getTopics().get(2).getId());
                    break;
            }
        });

        if (type == 9) {
            // Long press toggles edit mode, and only for the history type. On entering, the
            // pressed row starts out checked.
            adapter.setOnItemLongClickListener((BaseQuickAdapter.OnItemLongClickListener) (baseQuickAdapter, view, position) -> {
                if (adapter.isEditMode) {
                    exitEditMode();
                } else {
                    enterEditMode();
                    // 长按进入编辑模式后，长按的条目默认选中
                    toggleCheck(view, position);
                }
                // The listener learns the new mode after either branch; returning true consumes
                // the long press.
                if (listener != null) {
                    listener.onEditModeChanged(adapter.isEditMode);
                }
                return true;
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // An image viewer opened from onImageClick is closed when the fragment pauses.
        if (getActivity() instanceof ImageWatcherHost) {
            ((ImageWatcherHost) getActivity()).getImageWatcher().close();
        }
    }

    @Override
    public void onRefresh() {
        // Placeholders from earlier pages are destroyed before the base class reloads, so old feed
        // ads do not linger.
        clearFeedAds();
        super.onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A buy popup still showing on return is dismissed, and every type except history reloads
        // its list.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            if (type != 9) {
                onRefresh();
            }
        }

        if (type == 9) {
            // History is re-read from SQLHelper on every resume and copied into a new ArrayList.
            adapter.a(new ArrayList<>(SQLHelper.getInstance().getHistoryList()));
        }
    }

    /**
     * 全选
     */
    public void selectAll() {
        if (adapter == null) {
            return;
        }
        // Acts only in edit mode, and casts every row to CircleMsgEntity.
        if (adapter.isEditMode) {
            // 改变数据源
            List<MultiItemEntity> data = adapter.getData();
            for (MultiItemEntity item : data) {
                CircleMsgEntity bean = (CircleMsgEntity) item;
                bean.setChecked(true);
            }
            // 改变UI
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 全不选
     */
    public void deselectAll() {
        if (adapter == null) {
            return;
        }
        // Mirror of selectAll: it clears every checked flag, then redraws.
        if (adapter.isEditMode) {
            // 改变数据源
            List<MultiItemEntity> data = adapter.getData();
            for (MultiItemEntity item : data) {
                CircleMsgEntity bean = (CircleMsgEntity) item;
                bean.setChecked(false);
            }
            // 改变UI
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除被选中的帖子.
     */
    public void deleteChecked() {
        if (adapter == null) {
            return;
        }
        // Checked entries leave the database and the adapter list together. Removal goes through
        // the iterator, so the list can shrink during the walk without a
        // ConcurrentModificationException.
        if (adapter.isEditMode) {
            // 改变数据源
            Iterator<MultiItemEntity> iterator = adapter.getData().iterator();
            while (iterator.hasNext()) {
                CircleMsgEntity bean = (CircleMsgEntity) iterator.next();
                if (bean.isChecked()) {
                    //从数据库删除
                    SQLHelper.getInstance().deleteHistory(bean);
                    //从集合删除
                    iterator.remove();
                }
            }

            if (listener != null) {
                listener.onEditModeChanged(false);
                // onHasData(false) fires only when the deletion leaves no rows.
                if (adapter.getData().size() == 0) {
                    listener.onHasData(false);
                }
            }

            // 取消编辑模式
            exitEditMode();
        }
    }

    /**
     * 退出编辑模式
     */
    public void exitEditMode() {
        if (adapter == null) {
            return;
        }
        // Clears the flag and every checked mark, redraws, and then calls the host. The cast
        // assumes the host is HistoryActivity.
        if (adapter.isEditMode) {
            // 改变标识
            adapter.isEditMode = false;
            // 改变数据源
            List<MultiItemEntity> data = adapter.getData();
            for (MultiItemEntity item : data) {
                CircleMsgEntity bean = (CircleMsgEntity) item;
                bean.setChecked(false);
            }
            // 取消编辑模式（改变UI）
            adapter.notifyDataSetChanged();
            ((HistoryActivity) getActivity()).onExitEditMode();
        }
    }

    /**
     * 进入编辑模式
     */
    public void enterEditMode() {
        if (adapter == null) {
            return;
        }

        // Does nothing when already in edit mode, so a repeated call does not notify the adapter
        // or the host twice.
        if (!adapter.isEditMode) {
            // 设置标识为true
            adapter.isEditMode = true;
            // 全局刷新, 显示checkbox
            adapter.notifyDataSetChanged();
            ((HistoryActivity) getActivity()).onEnterEditMode();
        }

    }

    public CircleListAdapter getAdapter() {
        return adapter;
    }

    private void loadFeedAd(CircleTTFeedAdEntity feedAdEntity) {
        // The callback looks up the placeholder with indexOf when the answer arrives, because rows
        // may shift between the request and the response.
        AdHelper.getInstance().loadFeedAd(ad -> {
            if (ad == null) {
                // If the placeholder is already gone, indexOf gives -1 and nothing is removed.
                int index = adapter.getData().indexOf(feedAdEntity);
                if (index >= 0) {
                    adapter.remove(index);
                }
                return;
            }
            // A loaded ad is attached to the placeholder, and only that row is redrawn.
            int index = adapter.getData().indexOf(feedAdEntity);
            feedAdEntity.setTtFeedAd(ad);
            adapter.notifyItemChanged(index);
        });

    }

    /**
     * The "topic_id" key is left unset, so topicId reads 0 for user lists.
     */
    public static CircleListFragment newUserInstance(int type, long userId) {
        CircleListFragment fragment = new CircleListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("user_id", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getSearchValue() {
        return searchValue;
    }

    @Override
    public void removeArticle(int id, int position) {
        // The position comes from the earlier request, and the list may have shifted since. If a
        // feed ad row before it was removed meanwhile, position 5 now holds another article, the
        // id check fails and nothing is removed.
        if (!isArticleAt(position)) {
            return;
        }
        CircleMsgEntity entity = (CircleMsgEntity) adapter.getData().get(position);
        if (id != entity.getArticleId()) {
            return;
        }
        adapter.remove(position);
    }

    private boolean isArticleAt(int position) {
        List<MultiItemEntity> data = adapter.getData();
        // Checks bounds and that the row is an article; feed ad placeholders fail the instanceof
        // test.
        return position >= 0 && position < data.size() && data.get(position) instanceof CircleMsgEntity;
    }

    @Override
    public int getTopicId() {
        return topicId;
    }

    @Override
    public void updateLikeState(int status, int id, int position) {
        if (!isArticleAt(position)) {
            return;
        }
        CircleMsgEntity entity = (CircleMsgEntity) adapter.getData().get(position);
        if (entity.getArticleId() != id) {
            return;
        }
        // 点赞数量
        entity.setLikenum(entity.getLikenum() + (status == 1 ? -1 : 1));
        // 点赞状态
        entity.setLikeStatus(status == 1 ? 0 : 1);

        // 全局刷新
        adapter.notifyDataSetChanged();
    }
    // 选择或取消选择一个item

    private void toggleCheck(View v, int position) {
        // Flips the row's checkbox and copies its state into the entry. It then counts the checked
        // entries and tells HistoryActivity whether none, all or some are chosen: with 5 rows, 5
        // checked gives ALL_CHOOSE and 2 gives CHOOSE.
        CheckBox checkBox = v.findViewById(R.id.radio);
        checkBox.setChecked(!checkBox.isChecked());
        List<MultiItemEntity> data = adapter.getData(); // 数据源
        // The checkbox has already flipped when the position lies beyond the data; the entry and
        // the header are then left unchanged.
        if (position >= data.size()) {
            return;
        }
        CircleMsgEntity bean = (CircleMsgEntity) data.get(position);
        bean.setChecked(checkBox.isChecked());
        // 检查是不是全选了或者全没选 然后动态改变顶部显示
        int notChoosePos = 0;
        int hasChoosePos = 0;
        int lastPos = data.size() - 1;
        for (int i = 0; i <= lastPos; i++) {
            bean = (CircleMsgEntity) data.get(i);
            boolean isChoose = bean.isChecked();
            hasChoosePos += isChoose ? 1 : 0;
        }

        HistoryActivity.EditStatus status;
        if (hasChoosePos == 0) { // 全没选
            status = HistoryActivity.EditStatus.NO_CHOOSE;
        } else if (hasChoosePos == lastPos + 1) { // 全选
            status = HistoryActivity.EditStatus.ALL_CHOOSE;
        } else { // 部分选择
            status = HistoryActivity.EditStatus.CHOOSE;
        }
        ((HistoryActivity) getActivity()).setEditStatus(status);
    }

    @Override
    public void onImageClick(ImageView holder, SparseArray<ImageView> views, List<Uri> urlList, int position) {
        // Tapping a picture records history and counts a view on the presenter, then opens the
        // viewer if the host provides one.
        CircleMsgEntity entity = (CircleMsgEntity) adapter.getData().get(position);
        SQLHelper.getInstance().saveHistory(entity);
        presenter.addViewCount(entity.getArticleId());
        if (getActivity() instanceof ImageWatcherHost) {
            ((ImageWatcherHost) getActivity()).getImageWatcher().show(holder, views, urlList);
        }
    }

    @Override
    public void onTopicSelected(String title, String icon, int id, int commentStatus, String desc) {
        // Topic info is forwarded only when the host is TopicDetailActivity.
        if (getActivity() instanceof TopicDetailActivity) {
            ((TopicDetailActivity) getActivity()).setTopicInfo(title, icon, id, commentStatus, desc);
        }
    }

    @Override
    public void setItemStatus(int id, int position) {
        if (!isArticleAt(position)) {
            return;
        }
        CircleMsgEntity entity = (CircleMsgEntity) adapter.getData().get(position);
        if (id != entity.getArticleId()) {
            return;
        }
        entity.setStatus(2);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showBuyPopup(ComicContentEntity.PriceBean price, int articleId, int position) {
        // The popup is set up with the article, the price, the negated login state and the post's
        // text as its title. A successful purchase routes back to setItemStatus, and cancelling
        // does nothing. Unlike the other callbacks, it does not range-check position.
        if (popup == null) {
            popup = new BuyPopup(getActivity());
        }
        CircleMsgEntity entity = (CircleMsgEntity) adapter.getData().get(position);
        popup.setArticle(articleId, position)
                .setPrice(price, !App.isLogin())
                .setTitle(entity.getText())
                .setCircleMode(true);

        popup.setOnBuyListener(new BuyPopup.OnBuyListener() {
            @Override
            public void onBuySuccess(int id, int position) {
                setItemStatus(id, position);
            }

            @Override
            public void onCancel() {

            }
        });
        popup.show();
    }

    /**
     * The ad post and the feed ad are both added to the list passed on.
     */
    @Override
    public void onDataLoaded(List<MultiItemEntity> data, boolean isRefresh) {
        // The ad post goes in first, then the feed ad. With 10 items the ad lands at index 3, and
        // inserting the placeholder at index 2 pushes it to index 4.
        insertAdItem(data);
        insertFeedAd(data);
        super.onDataLoaded(data, isRefresh);
    }

    @Override
    public void onPageLoaded(List<MultiItemEntity> data, int currentCount, boolean isLoadMore) {
        // Later pages get only a feed ad placeholder, not another ad post.
        insertFeedAd(data);
        super.onPageLoaded(data, currentCount, isLoadMore);
    }

    @Override
    public void setAdEntity(AdEntity value) {
        // The ad may arrive after the data, so insertAdItem(null) writes into the adapter's
        // current list. If it arrives first, that list is empty, and onDataLoaded inserts it
        // later.
        this.adEntity = value;
        insertAdItem(null);
    }

    public void setListener(EditModeListener listener) {
        this.listener = listener;
    }
}
