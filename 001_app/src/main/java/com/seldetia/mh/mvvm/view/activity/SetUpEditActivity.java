/*
 * Edits the logged-in user's profile on a copy of AppState.userInfo, so nothing global changes
 * until the server accepts the edit. initView fills the form from that copy and sets up an
 * ImagePicker whose result only previews the picked file in roundIcon. The sex dialog gives its
 * three choices to separate listener objects. The save tap compares the trimmed fields and the
 * changed flag with the copy, sends editUserInfo through accountPresenter only when something
 * differs, and otherwise just closes. Server answers come back through the SaveCallback methods.
 */
package com.seldetia.mh.mvvm.view.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melvitix.tool.bean.Bean;
import com.seldetia.mh.R;
import com.seldetia.mh.mvvm.model.bean.UserInfo;

import java.io.File;

import app.callback.SaveCallback;
import app.callback.TagListener;
import app.common.util.BarUtils;
import app.common.util.ToastUtils;
import app.helper.ViewModelHelper;
import app.model.Pair;
import app.mvp.presenter.AccountPresenter;
import app.state.AppState;
import app.ui.DialogBuilder;
import app.ui.ImagePicker;
import app.ui.activity.handler.DialogDismissClickListener;
import app.ui.activity.handler.FemaleSexClickListener;
import app.ui.activity.handler.MaleSexClickListener;
import app.ui.base.BaseBindingActivity;
import app.ui.binding.DialogTextBase;
import app.ui.binding.EditRoundFormBinding;

/**
 * 编辑资料: nickname, sex (picked in dialog_edit_sex) and signature, saved through my/edit_info; the
 * head picture is taken or chosen through ImagePicker and shown. Sending it (my/upload_headpic,
 * AccountPresenter.uploadHeadPic) takes the picture's URL, and the uploader that would give one is not in
 * the first commit.
 */
public class SetUpEditActivity extends BaseBindingActivity<EditRoundFormBinding> implements SaveCallback {

    /** A copy of the logged-in user that the form edits; null when logged out. */
    public UserInfo userInfo;
    /**
     * Set by markChanged and never cleared here. While it is true, the save tap sends the edit
     * even when nickname and signature match the copy.
     */
    public boolean changed;
    /**
     * Declared as TagListener but holds the AccountPresenter view model fetched in initView.
     */
    public TagListener accountPresenter;
    /**
     * Owns the source-choice dialog shown on a head-picture tap; onActivityResult forwards every
     * result to it, so it is created in initView before any result can arrive.
     */
    public ImagePicker imagePicker;

    /** Receives the picked head picture. */
    public class ImageResultCallback implements ImagePicker.ResultCallback {
        public void onResult(File file) {
            // Only shows the file; nothing in this handler sends it anywhere.
            Glide.with(activity).load(file).into(binding.roundIcon);
        }
    }

    /**
     * Static so listener objects holding this activity can set the flag.
     */
    public static void markChanged(SetUpEditActivity activity) {
        activity.changed = true;
    }

    public String getSexText(int sex) {
        // 1 gives 男, 2 gives 女, and any other value, 0 or unknown codes included, gives 保密.
        return sex == 1 ? "男" : sex == 2 ? "女" : "保密";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_up_edit;
    }

    @Override
    public void initView() {
        BarUtils.fitStatusBar(activity, binding.frame);
        setDarkStatusBar(true);
        accountPresenter = ViewModelHelper.getViewModel(this, AccountPresenter.class);
        imagePicker = new ImagePicker(activity);
        imagePicker.callback = new ImageResultCallback();
        if (AppState.userInfo != null) {
            Gson gson = new Gson();
            // The Gson round trip builds a separate UserInfo, so edits to this copy leave
            // AppState.userInfo alone until the server confirms.
            userInfo = gson.fromJson(gson.toJson(AppState.userInfo), UserInfo.class);
            // The default avatar shows while the picture loads.
            Glide.with(activity).load(userInfo.getThumb()).placeholder(R.mipmap.icon_avatar_default).into(binding.roundIcon);
            binding.editFirst.setText(userInfo.getUsername());
            binding.editSecond.setText(userInfo.getSign());
            binding.textThird.setText(getSexText(userInfo.getSex()));
        }
    }

    @Override
    public void initData() {
        binding.icon.setOnClickListener(this);
        binding.textThird.setOnClickListener(this);
        binding.roundIcon.setOnClickListener(this);
        binding.textFirst.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.image_one) {
            finish();
        } else if (id == R.id.round_icon) {
            imagePicker.dialog.dialog.show();
        } else if (id == R.id.text_third_2) {
            DialogTextBase sexBinding = DialogTextBase.create(getLayoutInflater());
            DialogBuilder dialog = new DialogBuilder(activity, sexBinding.getRoot(), Gravity.BOTTOM);
            // Sized and applied before the three choice listeners are set, and shown only after
            // all of them are in place.
            dialog.setSize(true, false).apply();
            sexBinding.textFirst.setOnClickListener(new MaleSexClickListener(this, dialog));
            sexBinding.textSecond.setOnClickListener(new FemaleSexClickListener(this, dialog));
            sexBinding.textThird.setOnClickListener(new DialogDismissClickListener(this, dialog));
            dialog.dialog.show();
        } else if (id == R.id.text_first_3 && userInfo != null) {
            String nickname = binding.editFirst.getText().toString().trim();
            String sign = binding.editSecond.getText().toString().trim();
            // The check runs on trimmed text, so a nickname of only spaces is refused.
            if (nickname.isEmpty()) {
                ToastUtils.showToast(activity, "昵称不能为空哦~");
            } else if (changed || !nickname.equals(userInfo.getUsername()) || !sign.equals(userInfo.getSign())) {
                // Sex is read from the copy, not from a form field, so it is whatever the copy
                // holds at tap time.
                accountPresenter.editUserInfo(nickname, userInfo.getSex(), sign);
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super, for every request code.
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }

    /** The head picture's answer (my/upload_headpic). */
    @Override
    public void onHeadPicUploaded(Bean bean) {
        // A null answer shows nothing. Unlike onUserInfoEdited, a success here keeps the screen
        // open.
        if (bean != null) {
            ToastUtils.showToast(activity, bean.getMsg());
            if (bean.getCode() == 200) {
                ViewModelHelper.postEvent(new Pair(111, null));
            }
        }
    }

    /** The profile's answer (my/edit_info): on success the user is reloaded (event 111) and the screen closes. */
    @Override
    public void onUserInfoEdited(Bean bean) {
        if (bean != null) {
            ToastUtils.showToast(activity, bean.getMsg());
            if (bean.getCode() == 200) {
                ViewModelHelper.postEvent(new Pair(111, null));
                finish();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // The Throwable is not looked at; every failure shows the same message.
        ToastUtils.showToast(activity, "网络连接失败啦(ㄒoㄒ)，检查网络后重新试试吧！");
    }
}
