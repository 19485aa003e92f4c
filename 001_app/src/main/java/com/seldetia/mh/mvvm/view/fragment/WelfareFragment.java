/*
 * Shows a welfare page with a daily sign-in header and two task lists, driven by a sign-in view
 * model and a task view model whose results arrive through the SignInCallback and TaskCallback
 * methods. initView must run before initData, because initData sets click listeners on the
 * adapters and dialogs that initView creates. The user LiveData observer and onSignInInfo move
 * signInState between its three values. updateWelfareView then draws the header from signInState,
 * userInfo and signIn. Task clicks open a screen, a dialog or a reward video, or claim a reward
 * through addGold; EventBus events on the main thread trigger reloads, claims and the deferred
 * sign-in held in pendingSignIn.
 */
package com.seldetia.mh.mvvm.view.fragment;

import android.graphics.Typeface;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.zalretro.adsuyi.ad.ADSuyiRewardVodAd;

import com.seldetia.mh.R;
import com.seldetia.mh.databinding.FragmentWelfareBinding;
import com.seldetia.mh.databinding.ItemTaskBinding;
import com.seldetia.mh.mvvm.model.bean.SignIn;
import com.seldetia.mh.mvvm.model.bean.Task;
import com.seldetia.mh.mvvm.model.bean.UserInfo;
import com.seldetia.mh.mvvm.view.activity.SetUpEditActivity;
import com.seldetia.mh.mvvm.view.activity.WalletActivity;
import com.seldetia.mh.mvvm.view.activity.SafeActivity;
import com.seldetia.mh.mvvm.view.adapter.TaskAdapter;
import app.comic.ui.panel.AppPickerDialog;
import app.comic.ui.panel.ShareDialog;
import com.seldetia.mh.mvvm.viewmodel.MySignInViewModel;
import com.seldetia.mh.mvvm.viewmodel.MyTaskViewModel;
import app.ui.binding.TextTripleBinding;
import app.ui.binding.TitleBinding;
import app.ui.binding.TwoTextBinding;
import app.ui.base.BaseBindingFragment;
import app.ui.base.BaseRecyclerAdapter;
import com.melvitix.tool.bean.Bean;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import app.state.AppState;
import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import app.callback.SignInCallback;
import app.callback.StateListener;
import app.callback.TaskCallback;
import app.callback.SelectionListener;
import common.app.module.mvvm.view.listener.ViewEnableRunnable;
import common.app.module.mvvm.view.listener.RewardAdListener;
import common.app.module.mvvm.view.listener.SignInDialogClickListener;
import common.app.module.mvvm.view.listener.TaskCompletedClickListener;
import common.app.module.mvvm.view.listener.TaskCompleted0ClickListener;
import app.ui.DialogBuilder;
import app.model.Pair;
import app.util.ActivityStack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//福利任务
public class WelfareFragment extends BaseBindingFragment<FragmentWelfareBinding> implements SignInCallback, TaskCallback {
    
    /**
     * 未登录
     */
    private final static int WELFARE_STATE_OFFLINE = 0;
    
    /**
     * 已登录，签到信息未加载
     */
    private final static int WELFARE_STATE_NOT_SIGN = 1;
    
    /**
     * 签到信息已加载
     */
    private final static int WELFARE_STATE_SIGNED = 2;
    
    /**
     * Set in initView; every loadSignIn and signIn request made by this fragment goes through this
     * view model.
     */
    public StateListener signInPresenter;
    /**
     * Set in initView; used for loadTasks and addGold, and those requests are answered in onTask
     * and onGoldAdded.
     */
    public SelectionListener taskPresenter;
    /**
     * Holds one of the three WELFARE_STATE values. Its default of 0 equals WELFARE_STATE_OFFLINE
     * until the user observer first runs.
     */
    public int signInState;
    /**
     * Null while logged out; both item click handlers and onClick check it before acting, and
     * updateWelfareView needs it for the two logged-in states.
     */
    public UserInfo userInfo;
    /**
     * Stays null until the first successful onSignInInfo, which sets it just before switching to
     * WELFARE_STATE_SIGNED, so the SIGNED branch of updateWelfareView can dereference it.
     */
    public SignIn signIn;
    /**
     * Feeds bannerList; onTask fills it with the normal tasks after filtering the video task.
     */
    public TaskAdapter normalTaskAdapter;
    /**
     * Feeds gridList; onTask fills it with the novice tasks unchanged.
     */
    public TaskAdapter noviceTaskAdapter;
    public ShareDialog shareDialog;
    public AppPickerDialog appStoreDialog;
    
    // 为true时，签到信息可用且今日未签到则自动签到
    public boolean pendingSignIn = false;
    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_welfare;
    }
    
    public void onVisibilityToggled(boolean visible) {
    
    }
    
    @Override
    public void initData() {
        // Both clicks are routed to onClick, which tells the two views apart by id.
        binding.subtitleText.setOnClickListener(this);
        binding.loginButton.setOnClickListener(this);
        binding.springLayout.setEnableRefresh(true);
        // A pull-down reloads both sign-in info and tasks. onTask and onError call finishRefresh
        // so the header stops; load-more has no handler body.
        binding.springLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                signInPresenter.loadSignIn();
                taskPresenter.loadTasks();
            }
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            
            }
        });
        binding.springLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                onOffsetChanged(offset);
            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
                onOffsetChanged(-offset);
            }

            // Header drags report positive offsets and footer drags are negated, so only a footer
            // pull moves the divider. A footer pulled 40 px gives -40 and shifts the divider up 40
            // px, while a header at rest (offset 0) puts it back at 0.
            public void onOffsetChanged(float offset) {
                if (offset <= 0) {
                    binding.divider.setTranslationY(offset);
                }
            }
        });
        normalTaskAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ItemTaskBinding, Task.Item>() {
            @Override
            public void onItemClick(View view, ItemTaskBinding binding, Task.Item data, int position) {
                // Without a logged-in user every tap goes to the login screen instead of touching
                // the task.
                if (userInfo != null) {
                    // Status 0 starts the task's own action, chosen by task id; status 1 claims
                    // the reward through addGold, answered in onGoldAdded; any other status does
                    // nothing.
                    switch (data.getComplete_status()) {
                        case 0:
                            switch (data.getTask_id()) {
                                case "2":
                                    shareDialog.show();
                                    break;
                                case "5":
                                    ActivityStack.startActivity(WalletActivity.class);
                                    break;
                                case "10":
                                    // The tapped view is disabled and a ViewEnableRunnable holding
                                    // it is posted 3000 ms later, so repeated taps in that window
                                    // cannot start several ad loads.
                                    view.setEnabled(false);
                                    new Handler().postDelayed(new ViewEnableRunnable(WelfareFragment.this, view), 3000);
                                    // 观看视频
                                    ADSuyiRewardVodAd adSuyiRewardVodAd = new ADSuyiRewardVodAd(activity);
                                    // The listener receives the fragment and the tapped task item,
                                    // so the ad result can be tied back to this task.
                                    adSuyiRewardVodAd.setListener(new RewardAdListener(WelfareFragment.this, data));
                                    adSuyiRewardVodAd.loadAd("");
                                    break;
                            }
                            break;
                        case 1:
                            // 奖励
                            taskPresenter.addGold(data.getTask_id());
                            break;
                        default:
                            break;
                    }
                } else {
                    BarUtils.toLogin(activity);
                }
            }
        });
        // Same login check and status switch as the normal list, but with the novice task ids;
        // unknown ids fall to default and do nothing.
        noviceTaskAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ItemTaskBinding, Task.Item>() {
            @Override
            public void onItemClick(View view, ItemTaskBinding binding, Task.Item data, int position) {
                if (userInfo != null) {
                    switch (data.getComplete_status()) {
                        case 0:
                            switch (data.getTask_id()) {
                                case "6":
                                    ActivityStack.startActivity(SafeActivity.class);
                                    break;
                                case "7":
                                    ActivityStack.startActivity(SetUpEditActivity.class);
                                    break;
                                case "8":
                                    appStoreDialog.show();
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 1:
                            // 奖励
                            taskPresenter.addGold(data.getTask_id());
                            break;
                        default:
                            break;
                    }
                } else {
                    BarUtils.toLogin(activity);
                }
            }
        });
    }
    
    @Override
    public void initView() {
        // The view models are created before the observer below is registered, because the
        // observer calls loadSignIn on signInPresenter.
        signInPresenter = ViewModelHelper.getViewModel(this, MySignInViewModel.class);
        taskPresenter = ViewModelHelper.getViewModel(this, MyTaskViewModel.class);
        // The observer is bound to the fragment lifecycle. Once sign-in info is loaded (SIGNED),
        // login changes no longer alter signInState; only event 107 resets it. Example: a user
        // logs in before any sign-in info arrives, so the state becomes 1, loadSignIn is
        // requested, and the header shows the score with the unsigned background.
        AppState.userLiveData.observe(this, new Observer<Bean<UserInfo>>() {
            @Override
            public void onChanged(Bean<UserInfo> userInfoBean) {
                userInfo = userInfoBean.getData();
                if (signInState != WELFARE_STATE_SIGNED) {
                    // 签到信息尚未加载时，按登录状态更新并加载签到信息
                    if (userInfo == null) {
                        signInState = WELFARE_STATE_OFFLINE;
                    } else {
                        signInState = WELFARE_STATE_NOT_SIGN;
                    }
                    signInPresenter.loadSignIn();
                }
                updateWelfareView();
            }
        });
        // Posting defers the read until the refresh layout has been measured, so its real height
        // can serve as the content's minimum height.
        binding.springLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.contentLayout.setMinHeight(binding.springLayout.getHeight());
            }
        });

        // Both groups stay hidden until onTask receives a non-null list for them.
        binding.loginGroup.setVisibility(View.GONE);
        binding.guestGroup.setVisibility(View.GONE);

        // The adapters must exist before initData attaches their click listeners.
        normalTaskAdapter = new TaskAdapter(activity);
        binding.bannerList.setLayoutManager(new LinearLayoutManager(activity));
        binding.bannerList.setAdapter(normalTaskAdapter);
        binding.bannerList.setNestedScrollingEnabled(false);
        noviceTaskAdapter = new TaskAdapter(activity);
        binding.gridList.setLayoutManager(new LinearLayoutManager(activity));
        binding.gridList.setAdapter(noviceTaskAdapter);
        binding.gridList.setNestedScrollingEnabled(false);
        // 获取任务列表
        taskPresenter.loadTasks();

        // These dialogs are opened by the task clicks for ids "2" and "8".
        shareDialog = new ShareDialog(activity);
        appStoreDialog = new AppPickerDialog(activity);
    }
    
    
    @Override
    public void onSignInInfo(Bean<SignIn> bean) {
        // A null bean is ignored. A non-200 code or null data also leaves signIn and signInState
        // unchanged.
        if (bean == null) return;
        if (bean.getCode() == 200 && bean.getData() != null) {
            signIn = bean.getData();
            signInState = WELFARE_STATE_SIGNED;
            updateWelfareView();
            // The deferred sign-in fires only when today is unsigned. If today is already signed,
            // pendingSignIn stays true.
            if (pendingSignIn) {
                if (signIn.getTodaySign() == 0) {
                    // 未签到
                    signInPresenter.signIn();
                    pendingSignIn = false;
                }
            }
        }
    }
    
    @Override
    public void onSignIn(Bean<SignIn> bean) {
        if (bean == null) return;
        // 重新加载签到信息
        signInPresenter.loadSignIn();
        if (bean.getCode() == 200 && bean.getData() != null) {
            // 签到成功
            ViewModelHelper.postEvent(new Pair(112, null));
            SignIn signIn = bean.getData();
            TextTripleBinding signInBinding = TextTripleBinding.inflate(getLayoutInflater());
            // The dialog is built around the inflated layout and given size and layout settings
            // before show is called at the end.
            final DialogBuilder dialog = new DialogBuilder(activity, signInBinding.getRoot(), 17);
            dialog.setSize(true, false);
            dialog.apply();
            signInBinding.textDate.setText(signIn.getCurrentScore() + "");
            String days = signIn.getDays() + "";
            String nextScore = signIn.getNextScore() + "";
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("")
                    .append(days)
                    .append("，\n明天续签得")
                    .append(nextScore)
                    .append("");
            // Each number is located by searching the assembled text, and the span covers exactly
            // that number's characters, so both numbers are coloured with R.color.status_bar.
            int daysIndex = builder.toString().indexOf(days);
            int daysEndIndex = daysIndex + days.length();
            int scoreIndex = builder.toString().indexOf(nextScore);
            int scoreEndIndex = scoreIndex + nextScore.length();
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.status_bar)), daysIndex, daysEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.status_bar)), scoreIndex, scoreEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            signInBinding.textSubtitle.setText(builder);
            // A tap on the title is handled by SignInDialogClickListener, which receives the
            // fragment and the dialog.
            signInBinding.textTitle.setOnClickListener(new SignInDialogClickListener(this, dialog));
            dialog.dialog.show();
        }
    }
    
    @Override
    public void onTask(Bean<Task> bean) {
        // finishRefresh runs before the null check, so the refresh header stops even when the
        // response is null.
        binding.springLayout.finishRefresh();
        if (bean == null) return;
        if (bean.getCode() == 200 && bean.getData() != null) {
            List<Task.Item> normalTasks = bean.getData().getNormal();
            if (normalTasks != null) {
                List<Task.Item> realTasks = new ArrayList<>();
                for (Task.Item task : normalTasks) {
                    // Task "10" is kept only when config adStatus is 1 and adDisplay video is 1;
                    // every other task is always kept. With adStatus 0, the list shows everything
                    // except task "10".
                    if ("10".equals(task.getTask_id())) {
                        if (AppState.config.getAdStatus() == 1) {
                            if (AppState.config.getAdDisplay().getVideo() == 1) {
                                // 广告开启且展示视频广告时才加入列表
                                realTasks.add(task);
                            }
                        }
                    } else {
                        realTasks.add(task);
                    }
                }
                normalTaskAdapter.setData(realTasks);
                // A group becomes visible only when its list is non-null; an empty but non-null
                // list still shows the group.
                binding.loginGroup.setVisibility(View.VISIBLE);
            }
            List<Task.Item> noviceTasks = bean.getData().getNovice();
            if (noviceTasks != null) {
                noviceTaskAdapter.setData(noviceTasks);
                binding.guestGroup.setVisibility(View.VISIBLE);
            }
        }
    }
    
    @Override
    public void onGoldAdded(final Bean<Integer> bean) {
        if (bean == null) return;
        if (bean.getCode() == 200 && bean.getData() != null) {
            // 奖励成功
            // 领取成功之后重新加载任务列表
            ViewModelHelper.postEvent(new Pair(122, null));
            taskPresenter.loadTasks();
            // A positive amount shows a dialog with the number of coins. Zero or a negative amount
            // shows the title-only dialog instead.
            if (bean.getData() > 0) {
                TwoTextBinding binding = TwoTextBinding.inflate(getLayoutInflater());
                final DialogBuilder dialog = new DialogBuilder(activity, binding.getRoot(), 17);
                dialog.setSize(true, false);
                dialog.apply();
                binding.primaryText.setText(bean.getData() + "");
                binding.secondaryText.setOnClickListener(new TaskCompletedClickListener(this, dialog));
                dialog.dialog.show();
            } else {
                TitleBinding binding = TitleBinding.inflate(getLayoutInflater());
                final DialogBuilder dialog = new DialogBuilder(activity, binding.getRoot(), 17);
                dialog.setSize(true, false);
                dialog.apply();
                binding.title.setOnClickListener(new TaskCompleted0ClickListener(this, dialog));
                dialog.dialog.show();
            }
        }
    }
    
    @Override
    public void onClick(View v) {
        // Logged out, the subtitle opens login. Logged in, it signs in when signIn is not loaded
        // yet or today is unsigned, and does nothing once today is signed.
        switch (v.getId()) {
            case R.id.subtitleText:
                if (userInfo == null) {
                    // 提示登录
                    BarUtils.toLogin(activity);
                } else {
                    // 执行签到
                    if (signIn == null || signIn.getTodaySign() == 0) {
                        // 未签到
                        signInPresenter.signIn();
                    }
                }
                break;
            case R.id.loginButton:
                BarUtils.toLogin(activity);
                break;
        }
    }
    
    @Override
    public void onError(Throwable thr) {
        // Any error only stops the refresh animation; lists and header keep their previous
        // content.
        binding.springLayout.finishRefresh();
    
    }
    
    /**
     * 更新福利状态
     */
    private void updateWelfareView() {
        // OFFLINE always redraws the header with the login button. NOT_SIGN and SIGNED redraw only
        // while userInfo is non-null; otherwise the header keeps its last content.
        switch (signInState) {
            case WELFARE_STATE_OFFLINE:
                binding.moreText.setText("连续签到最高可获得6666金币");
                binding.moreText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                binding.moreText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.loginButton.setVisibility(View.VISIBLE);
                break;
            case WELFARE_STATE_NOT_SIGN:
                if (userInfo != null) {
                    binding.moreText.setText("连续签到最高可获得6666金币");
                    binding.moreText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    binding.moreText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    binding.loginButton.setVisibility(View.GONE);
                    binding.titleText.setText(String.valueOf(userInfo.getScore()));
                    binding.emptyText.setText("");
                    binding.subtitleText.setText("");
                    binding.subtitleText.setBackgroundResource(R.drawable.shape_bg_empty_signin);
                }
                break;
            case WELFARE_STATE_SIGNED:
                if (userInfo != null) {
                    binding.moreText.setText("" + signIn.getDays() + "");
                    binding.moreText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                    binding.moreText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    binding.loginButton.setVisibility(View.GONE);
                    binding.titleText.setText(String.valueOf(userInfo.getScore()));
                    StringBuilder builder1 = new StringBuilder();
                    if (signIn.getScore_list() != null && signIn.getScore_list().size() > 0) {
                        int index;
                        // The days count is used as an index into score_list and clamped to the
                        // last entry. With 7 entries, days 3 gives index 3 (the fourth amount),
                        // and days 10 gives index 6.
                        if (signIn.getDays() >= signIn.getScore_list().size()) {
                            index = signIn.getScore_list().size() - 1;
                        } else {
                            index = signIn.getDays();
                        }
                        // todaySign 1 chooses the wording about signing tomorrow; any other value
                        // chooses the wording about signing now.
                        if (signIn.getTodaySign() == 1) {
                            builder1.append("明天签到将获得");
                        } else {
                            builder1.append("现在签到将获得");
                        }
                        builder1.append(signIn.getScore_list().get(index)).append("");
                    }
                    binding.emptyText.setText(builder1);
                    binding.subtitleText.setText(signIn.getTodaySign() == 1 ? "" : "");
                    // The background shows the signed shape only when todaySign is 1.
                    binding.subtitleText.setBackgroundResource(signIn.getTodaySign() == 1 ? R.drawable.shape_bg_signed : R.drawable.shape_bg_empty_signin);
                }
                break;
            default:
                break;
        }
    }
    
    /**
     * EventBus delivers these events on the main thread, so the view updates below run there
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Pair message) {
        // Indexes 103, 111, 117 and 119 reload the task list; 118 and 121 claim tasks "2" and "8";
        // 107 reloads tasks and forces the logged-out header; 123 runs the deferred sign-in.
        switch (message.index) {
            case 103:
            case 111:
            case 117:
            case 119:
                // 刷新任务列表
                taskPresenter.loadTasks();
                break;
            case 118:
                taskPresenter.addGold("2");
                break;
            case 121:
                taskPresenter.addGold("8");
                break;
            case 107:
                // 退出登录
                taskPresenter.loadTasks();
                // The state has to be reset here because the user observer leaves signInState
                // alone once it is SIGNED.
                signInState = WELFARE_STATE_OFFLINE;
                updateWelfareView();
                break;
            case 123:
                // This covers sign-in info that was loaded before the flag was set. When signIn is
                // still null, onSignInInfo makes the same check once the info arrives.
                if (pendingSignIn) {
                    if (signIn != null) {
                        if (signIn.getTodaySign() == 0) {
                            // 未签到
                            signInPresenter.signIn();
                            pendingSignIn = false;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
    
    /**
     * The flag is read by onSignInInfo and by event 123, and each clears it only after it starts a
     * sign-in.
     */
    public void setPendingSignIn(boolean pendingSignIn) {
        this.pendingSignIn = pendingSignIn;
    }

    // 为true时，页面自带标题栏（WelfareActivity 单独打开福利页）
    public boolean showHeader = false;

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }
}
