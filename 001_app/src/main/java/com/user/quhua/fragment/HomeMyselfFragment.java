/*
 * Shows the user's personal centre screen: profile header, counters, membership badges, check-in
 * state and a set of shortcut entries. On each start the presenter is asked for the centre data,
 * which comes back through showSelfCenter and is kept in selfCenter so later clicks can use the
 * user id. On each resume the locally stored user refreshes the header. Clicks go through
 * onViewClicked, which first sends logged-out users to login for the gated entries and then
 * dispatches by view id. Check-in is a round trip: a click loads details, showCheckDetail opens a
 * dialog whose action calls presenter.checkIn, and showCheckInFinish updates that dialog.
 */
package com.user.quhua.fragment;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.wave.MultiWaveHeader;
import com.user.quhua.R;
import com.user.quhua.activity.EditUserInfoActivity;
import com.user.quhua.activity.FollowedActivity;
import com.user.quhua.activity.HistoryActivity;
import com.user.quhua.activity.LoginActivity;
import com.user.quhua.activity.MainActivity;
import com.user.quhua.activity.MessageActivity;
import com.user.quhua.activity.MyArticleActivity;
import com.user.quhua.activity.MyCommentActivity;
import com.user.quhua.activity.OwnWorksActivity;
import com.user.quhua.activity.PurchaseVipActivity;
import com.user.quhua.activity.SetActivity;
import com.user.quhua.activity.UserHomeActivity;
import com.user.quhua.activity.UserListActivity;
import com.user.quhua.activity.WalletActivity;
import com.user.quhua.base.App;
import com.user.quhua.base.BaseActivity;
import com.user.quhua.base.BaseFragment;
import com.user.quhua.contract.MyselfContract;
import com.user.quhua.contract.UserListContract;
import com.user.quhua.helper.ShareHelper;
import com.user.quhua.helper.WaitHelper;
import com.user.quhua.model.entity.SelfCenterEntity;
import com.user.quhua.model.entity.SignEntity;
import com.user.quhua.model.entity.UserEntity;
import com.user.quhua.presenter.HomeMyselfPresenter;
import com.user.quhua.util.PicLoad;
import com.user.quhua.util.SPUtil;
import com.user.quhua.util.ThirdAppUtil;
import com.user.quhua.util.ToastUtil;
import com.user.quhua.view_holder.CheckDetailViewHolder;
import com.xdialog.TipDialog;

public class HomeMyselfFragment extends BaseFragment<HomeMyselfPresenter> implements MyselfContract.View2 {

    @BindView(R.id.imgHead)
    RoundedImageView mImgHead;
    @BindView(R.id.imgMember)
    ImageView mImgMember;
    @BindView(R.id.btnGoLogin)
    ImageView mBtnGoLogin;
    @BindView(R.id.tvNickname)
    TextView mTvNickname;
    @BindView(R.id.tvUserID)
    TextView mTvUserID;
    @BindView(R.id.tvFansNum)
    TextView mTvFansNum;
    @BindView(R.id.tvPraisesNum)
    TextView mTvPraisesNum;
    @BindView(R.id.tvCoinNum)
    TextView mTvCoinNum;
    @BindView(R.id.tvIntegralNum)
    TextView mTvIntegralNum;
    @BindView(R.id.tvWorksNum)
    TextView mTvWorksNum;
    @BindView(R.id.tvPost)
    TextView mTvPost;
    @BindView(R.id.btnWorks)
    View mBtnWorks;
    @BindView(R.id.imgAuthor)
    ImageView mImgAuthor;
    @BindView(R.id.viewHasMsg)
    View mViewHasMsg;
    @BindView(R.id.imgCheckInGirl)
    ImageView mImgCheckInGirl;
    @BindView(R.id.imgCheckIn)
    ImageView mImgCheckIn;
    @BindView(R.id.imgSelfBanner)
    ImageView mImgSelfBanner;
    @BindView(R.id.waveHeader)
    MultiWaveHeader mMultiWaveHeader;
    @BindView(R.id.btnCheckIn)
    View mBtnCheckIn;
    @BindView(R.id.tvAutograph)
    TextView tvAutograph;
    @BindView(R.id.btnTask)
    TextView tvTask;
    @BindView(R.id.btnMyWeiXin)
    View mBtnMyWeiXin;
    @BindView(R.id.tipButtonBarMyMsg)
    View tipButtonBarMyMsg;
    @BindView(R.id.tvEarnCoins)
    TextView tvEarnCoins;

    /**
     * The last centre data from the presenter; it is null until showSelfCenter first runs, and
     * hasNoSelfCenter guards it before its id is used.
     */
    private SelfCenterEntity selfCenter;

    /**
     * Holder for the latest check-in dialog, kept so showCheckInFinish can mark it; it is null
     * until showCheckDetail has run.
     */
    private CheckDetailViewHolder checkDetailHolder;

    /**
     * Opens the uri with a VIEW intent. Null or empty input does nothing, and exceptions from
     * startActivity, such as no app able to handle the uri, are printed instead of thrown.
     */
    private void openUri(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return;
        }

        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri _uri = Uri.parse(uri);
            intent.setData(_uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 复制公众号信息
     */
    private void copyWeChatAccount() {
        // The wx_gzh string resource goes on the clipboard; the tip dialog's confirm action then
        // opens the external messaging app and closes the dialog.
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(getString(R.string.wx_gzh));

        new TipDialog(getActivity())
                .setContent(getString(R.string.copy_wx_gzh_success))
                .setOnConfirmListener(dialog -> {
                    ThirdAppUtil.openWeChat(getActivity());
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * 更新用户信息
     */
    private void refreshUserInfo() {
        // A null stored user means logged out, so the header falls back to the default avatar,
        // welcome text and login prompt; for a logged-in user the membership image is left to
        // showSelfCenter.
        UserEntity user = SPUtil.getUser();
        if (user == null) {
            mImgHead.setImageResource(R.mipmap.default_head);
            mTvNickname.setText(R.string.welcome);
            mBtnGoLogin.setImageResource(R.mipmap.ic_go_login);
            mTvUserID.setText(R.string.you_no_login);
        } else {
            PicLoad.loadHead(getActivity(), user.getThumb(), mImgHead);
            mTvNickname.setText(user.getNickname());
            // An id number of 12345 shows as "ID：12345", with a full-width colon.
            mTvUserID.setText(String.format("ID：%s", user.getIdnumber()));
        }

        // The earn-coins label depends on the distribution channel reported by App.getChannel; one
        // channel gets the shorter wording.
        if (App.getChannel().equals("huawei")) {
            tvEarnCoins.setText("打好评赚金币");
        } else {
            tvEarnCoins.setText("打五星好评赚金币");
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_home_myself;
    }

    private boolean hasNoSelfCenter() {
        // An id of 0 counts as no data, so entries that pass the user id stay inert until a record
        // with a real id arrives.
        return selfCenter == null || selfCenter.getId() == 0L;
    }

    @OnClick({R.id.btnFans, R.id.btnPraises, R.id.btnCoin, R.id.btnIntegral, R.id.btnWorks, R.id.imgHead, R.id.tvNickname, R.id.btnMyMsg
            , R.id.btnMyWallet, R.id.btnCheckIn, R.id.btnMyFollow, R.id.btnMyComments, R.id.tvUserID, R.id.btnPost, R.id.btnGoHome
            , R.id.btnGoLogin, R.id.btnMyHistory, R.id.vipBuy, R.id.btnTask, R.id.btnMyWeiXin, R.id.btnMySina, R.id.btnGoAppStore
            , R.id.btnSet, R.id.btnShare})
    public void onViewClicked(View v) {
        // These entries need a logged-in user
        switch (v.getId()) {
            case R.id.tvUserID:
            case R.id.btnCoin:
            case R.id.btnIntegral:
            case R.id.btnPost:
            case R.id.btnWorks:
            case R.id.imgHead:
            case R.id.tvNickname:
            case R.id.btnMyMsg:
            case R.id.btnMyWallet:
            case R.id.btnMyFollow:
            case R.id.btnMyComments:
            case R.id.btnCheckIn:
            case R.id.btnPraises:
            case R.id.btnFans:
            case R.id.btnGoHome:
            case R.id.btnGoLogin:
                // When logged out, the click only opens login and returns, so the second switch
                // never runs; ids outside this list, such as vipBuy, btnMyHistory and btnShare,
                // work without login.
                if (!App.isLogin()) {
                    LoginActivity.start((Context) getActivity());
                    return;
                }
                break;
        }

        // Dispatches by view id. btnCoin and btnMyWallet both open the wallet, and btnGoLogin,
        // reached here only when logged in, opens the VIP purchase screen.
        switch (v.getId()) {
            case R.id.btnGoHome:
                // Entries that pass the user id return silently until showSelfCenter has stored a
                // record with a nonzero id.
                if (hasNoSelfCenter()) {
                    return;
                }

                UserHomeActivity.start(getActivity(), selfCenter.getId());
                break;

            case R.id.vipBuy:
                PurchaseVipActivity.start(getActivity());
                break;

            case R.id.btnFans:
                if (hasNoSelfCenter()) {
                    return;
                }

                UserListActivity.start(getActivity(), UserListContract.Type.FANS, selfCenter.getId());
                break;

            case R.id.btnPraises:
                if (hasNoSelfCenter()) {
                    return;
                }

                showPraiseDialog();
                break;

            case R.id.btnWorks:
                OwnWorksActivity.start(getActivity());
                break;

            case R.id.btnCoin:
                WalletActivity.start(getActivity());
                break;

            case R.id.btnIntegral:
                ToastUtil.getInstance().showShort("敬请期待");
                break;

            case R.id.imgHead:
            case R.id.tvNickname:
            case R.id.tvUserID:
                EditUserInfoActivity.start(getActivity());
                break;

            case R.id.btnMyMsg:
                MessageActivity.start(getActivity());
                break;

            case R.id.btnMyWallet:
                WalletActivity.start(getActivity());
                break;

            case R.id.btnCheckIn:
                // Starts the check-in round trip: the wait indicator shows while the presenter
                // loads the details, and the result arrives in showCheckDetail.
                WaitHelper.show(getActivity());
                presenter.loadCheckDetail();
                break;

            case R.id.btnMyFollow:
                if (hasNoSelfCenter()) {
                    return;
                }

                FollowedActivity.start(getActivity(), selfCenter.getId());
                break;

            case R.id.btnMyComments:
                MyCommentActivity.start(getActivity());
                break;

            case R.id.btnGoLogin:
                PurchaseVipActivity.start(getActivity());
                break;

            case R.id.btnPost:
                MyArticleActivity.start(getActivity());
                break;

            case R.id.btnMyHistory:
                startActivity(new Intent(getContext(), HistoryActivity.class));
                break;

            case R.id.btnTask:
                ToastUtil.getInstance().showShort("敬请期待!");
                break;

            case R.id.btnMyWeiXin:
                copyWeChatAccount();
                break;

            case R.id.btnMySina:
                openUri("https://m.weibo.cn/u/1000000000?jumpfrom=weibocom");
                break;

            case R.id.btnGoAppStore:
                SetActivity.goAppStore(getActivity());
                break;

            case R.id.btnSet:
                SetActivity.start(getActivity());
                break;

            case R.id.btnShare:
                // ShareHelper takes a BaseActivity, so this entry relies on the fragment being
                // hosted by one.
                ShareHelper.share((BaseActivity) getActivity());
                break;
        }
    }

    @Override
    public void showSelfCenter(SelfCenterEntity selfCenter) {
        // Keeps the record for later clicks and copies its id and signature into App.getUserInfo.
        this.selfCenter = selfCenter;

        App.getUserInfo().setUserId(selfCenter.getId());

        // Only an isAuthor value of exactly 1 shows the works entry and the author badge; any
        // other value hides both.
        mBtnWorks.setVisibility(selfCenter.getIsAuthor() == 1 ? View.VISIBLE : View.GONE);

        mImgAuthor.setVisibility(selfCenter.getIsAuthor() == 1 ? View.VISIBLE : View.GONE);
        // isVip must exceed 1 for the VIP images: a value of 1 shows the normal icons, and 2 shows
        // the VIP ones.
        mImgMember.setImageResource(selfCenter.getIsVip() > 1 ? R.mipmap.ic_members_vip : R.mipmap.ic_members_normal);
        mBtnGoLogin.setImageResource(selfCenter.getIsVip() > 1 ? R.mipmap.user_type_vip : R.mipmap.user_type_ordinary);
        mTvFansNum.setText(String.valueOf(selfCenter.getFansNum()));
        mTvPraisesNum.setText(String.valueOf(selfCenter.getPraiseNum()));
        mTvCoinNum.setText(String.valueOf(selfCenter.getXcoin()));
        mTvIntegralNum.setText(String.valueOf(selfCenter.getIntegral()));
        mTvWorksNum.setText(String.valueOf(selfCenter.getWorks()));
        mTvPost.setText(String.valueOf(selfCenter.getArticleNum()));

        // An empty signature shows the default user_sign text but is stored as an empty string, so
        // the placeholder never reaches App.getUserInfo.
        tvAutograph.setText(TextUtils.isEmpty(selfCenter.getSign()) ? getString(R.string.user_sign) : selfCenter.getSign());
        App.getUserInfo().setSign(TextUtils.isEmpty(selfCenter.getSign()) ? "" : selfCenter.getSign());
        // A positive haveMsg turns on both the MainActivity unread tip and the local dot; zero or
        // a negative value turns both off.
        if (selfCenter.getHaveMsg() > 0) {
            MainActivity.showMsgTip(getContext(), true);
        } else {
            MainActivity.showMsgTip(getContext(), false);
        }
        mViewHasMsg.setVisibility(selfCenter.getHaveMsg() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCheckDetail(SignEntity check) {
        // The dialog's action calls presenter.checkIn, whose result later reaches
        // showCheckInFinish; until then the holder stays unchecked.
        checkDetailHolder = new CheckDetailViewHolder(getActivity(), check, view -> presenter.checkIn());
        checkDetailHolder.setChecked(false);
        CheckDetailViewHolder.Companion.show(getActivity(), checkDetailHolder);
    }

    @Override
    public void showCheckInStart() {
        MainActivity.showCheckInTip(getContext(), true);
        mImgCheckInGirl.setImageResource(R.mipmap.bg_check_in);
        mImgCheckIn.setImageResource(R.drawable.ic_check_in_start);
    }

    @Override
    public void showCheckInFinish(boolean hasCoin) {
        MainActivity.showCheckInTip(getContext(), false);
        mImgCheckInGirl.setImageResource(R.mipmap.bg_checked_in);
        mImgCheckIn.setImageResource(R.drawable.ic_check_in_finish);

        // hasCoin becomes the checked state of the open dialog's holder; when no dialog has been
        // shown yet, only the icons change.
        if (checkDetailHolder != null) {
            checkDetailHolder.setChecked(hasCoin);
        }
    }

    @Override
    public void showPraiseDialog() {
        // A new dialog is built on each call. Its text combines the stored user's nickname with
        // the praise count from selfCenter, so a count of 8 reads "共获得 8 个赞"; the btnPraises
        // branch checks selfCenter before calling this.
        Dialog tipDialog = new Dialog(getActivity());
        tipDialog.setContentView(R.layout.dialog_praise);
        ((TextView) tipDialog.findViewById(R.id.content)).setText(String.format("\"%s\"共获得 %s 个赞", SPUtil.getUser().getNickname(), selfCenter.getPraiseNum()));
        ((Button) tipDialog.findViewById(R.id.btnConfirm)).setOnClickListener(view -> tipDialog.dismiss());
        tipDialog.show();
    }

    public void reloadIfVisible() {
        // Skips the reload when no presenter exists yet or the fragment is hidden.
        if (presenter != null && !isHidden()) {
            presenter.loadSelfCenter();
        }
    }

    @Override
    public void onInitCircle() {
        super.onInitCircle();
        // Passes three newline-separated wave specifications, one per line, to the MultiWaveHeader
        // during the base class's init step.
        mMultiWaveHeader.setWaves("70,25,1.4,1.4,-26\n" +
                "100,5,1.4,1.2,15\n" +
                "420,0,1.15,1,-10");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the stored user again, so a login or profile edit made on another screen shows
        // once the fragment resumes.
        refreshUserInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Requests fresh centre data on each start; the answer arrives through showSelfCenter.
        presenter.loadSelfCenter();
    }
}
