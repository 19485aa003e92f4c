/*
 * Builds the settings screen: initView measures the app's internal cache directory and shows the
 * logout button only while AppState.userInfo is set, and onClick routes each row's tap. The cache
 * and logout rows each build a fresh two-button confirmation through confirm and give the dialog
 * to separate listener objects that hold this activity. The server's logout answer arrives in
 * onLogoutResult, which clears the session from storage and AppState before closing. sizeOf,
 * delete and formatSize walk, empty and label the cache directory recursively.
 */
package com.seldetia.mh.mvvm.view.activity;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.melvitix.tool.bean.Bean;
import com.seldetia.mh.R;
import com.seldetia.mh.mvvm.view.activity.SafeActivity;
import com.seldetia.mh.mvvm.viewmodel.MyLogoutViewModel;

import java.io.File;
import java.util.Locale;

import app.comic.core.mvvm.contract.MyLogoutPresenter;
import app.comic.core.mvvm.contract.MyLogoutView;
import app.common.util.BarUtils;
import app.common.util.ToastUtils;
import app.helper.ViewModelHelper;
import app.model.Pair;
import app.state.AppState;
import app.ui.DialogBuilder;
import app.ui.activity.handler.ClearCacheListener;
import app.ui.activity.handler.SetUpCancelListener;
import app.ui.activity.handler.SetUpClearListener;
import app.ui.activity.handler.SetUpDismissListener;
import app.ui.base.BaseBindingActivity;
import app.ui.binding.DialogButtonsBinding;
import app.ui.binding.SwitchSettingsBinding;
import app.util.ActivityStack;

/**
 * 设置: account security, clearing the cache (reading history, search history and cached images),
 * about, and logging out; both actions ask first in a two-button dialog.
 */
public class SetUpActivity extends BaseBindingActivity<SwitchSettingsBinding> implements MyLogoutView {

    /**
     * Assigned in initView from ViewModelHelper, so it is null before that runs; public so code
     * holding this activity can reach it.
     */
    public MyLogoutPresenter viewModel;

    /** The context ClearCacheListener removes the search history from. */
    public static Context getHostActivity(SetUpActivity activity) {
        // Returns the base class's activity field rather than this SetUpActivity reference.
        return activity.activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_up;
    }

    @Override
    public void initView() {
        BarUtils.fitStatusBar(activity, binding.bar);
        setDarkStatusBar(true);
        viewModel = ViewModelHelper.getViewModel(this, MyLogoutViewModel.class);
        // Measured once here from getCacheDir() only, so files in other storage locations are not
        // counted.
        binding.cacheSize.setText(formatSize(sizeOf(getCacheDir())));
        // GONE rather than INVISIBLE, so the hidden button also takes no layout space.
        binding.logoutButton.setVisibility(AppState.userInfo != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        binding.back.setOnClickListener(this);
        binding.safeItem.setOnClickListener(this);
        binding.cacheItem.setOnClickListener(this);
        binding.aboutItem.setOnClickListener(this);
        binding.logoutButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.set_up_back) {
            finish();
        } else if (id == R.id.set_up_safe) {
            // Account security needs a session; without one the tap goes to the login screen
            // instead.
            if (AppState.userInfo != null) {
                ActivityStack.startActivity(SafeActivity.class);
            } else {
                BarUtils.toLogin(activity);
            }
        } else if (id == R.id.set_up_cache) {
            // A new binding and dialog on each tap, so listeners from an earlier tap never act on
            // this dialog.
            DialogButtonsBinding buttons = DialogButtonsBinding.inflate(getLayoutInflater());
            DialogBuilder dialog = confirm(buttons, "清除缓存", "取消");
            buttons.positiveButton.setOnClickListener(new ClearCacheListener(this, dialog));
            buttons.negativeButton.setOnClickListener(new SetUpCancelListener(this, dialog));
            dialog.dialog.show();
        } else if (id == R.id.set_up_about) {
            ActivityStack.startActivity(AboutActivity.class);
        } else if (id == R.id.set_up_logout) {
            DialogButtonsBinding buttons = DialogButtonsBinding.inflate(getLayoutInflater());
            DialogBuilder dialog = confirm(buttons, "退出登录", "取消");
            buttons.positiveButton.setOnClickListener(new SetUpClearListener(this, dialog));
            buttons.negativeButton.setOnClickListener(new SetUpDismissListener(this, dialog));
            dialog.dialog.show();
        }
    }

    /**
     * apply() runs before the texts are set; the texts go onto the same views the DialogBuilder
     * was given, so they still show.
     */
    private DialogBuilder confirm(DialogButtonsBinding buttons, String yes, String no) {
        DialogBuilder dialog = new DialogBuilder(activity, buttons.getRoot(), Gravity.CENTER);
        dialog.apply();
        buttons.positiveButton.setText(yes);
        buttons.negativeButton.setText(no);
        return dialog;
    }

    /** Called by ClearCacheListener once the histories are gone: empties the image cache and shows what is left. */
    public void updateCacheSize() {
        // listFiles gives null for an unreadable directory; then nothing is deleted, but the size
        // is still measured again. The cache directory itself is kept, so it still exists for
        // later writes.
        File[] files = getCacheDir().listFiles();
        if (files != null) {
            for (File f : files) {
                delete(f);
            }
        }
        // Anything delete could not remove still counts in the new size.
        binding.cacheSize.setText(formatSize(sizeOf(getCacheDir())));
    }

    @Override
    public void onLogoutResult(Bean bean) {
        // Only code 200 ends the session; any other non-null answer just shows the server's
        // message, and a null answer does nothing.
        if (bean != null && bean.getCode() == 200) {
            // The same clearing as a dropped session (MainActivity, code 402), then event 107.
            ViewModelHelper.remove(activity, "userInfo");
            AppState.userId = "";
            AppState.accessToken = "";
            AppState.userInfo = null;
            AppState.userLiveData.postValue(new Bean<>());
            ViewModelHelper.postEvent(new Pair(107, null));
            ToastUtils.showToast(activity, bean.getMsg());
            finish();
        } else if (bean != null) {
            ToastUtils.showToast(activity, bean.getMsg());
        }
    }

    @Override
    public void showError(Throwable e) {
        // The Throwable is not looked at; every failure shows the same message.
        ToastUtils.showToast(activity, "网络连接失败啦(ㄒoㄒ)，检查网络后重新试试吧！");
    }

    /**
     * Sums file lengths under f, recursing into subdirectories; a directory adds nothing of its
     * own, and an unreadable one counts as 0. Example: files of 500 and 700 bytes plus a
     * subdirectory holding 300 give 1500.
     */
    private static long sizeOf(File f) {
        if (f.isFile()) return f.length();
        long size = 0;
        File[] files = f.listFiles();
        if (files != null) for (File c : files) size += sizeOf(c);
        return size;
    }

    /**
     * Depth first: children go before their directory, since File.delete does not remove a
     * non-empty directory. Return values are ignored, so a file that fails to delete simply stays.
     */
    private static void delete(File f) {
        File[] files = f.listFiles();
        if (files != null) for (File c : files) delete(c);
        f.delete();
    }

    /**
     * Binary units with one decimal; Locale.US keeps the decimal mark a dot. Examples: 1023 gives
     * "1023B", 1536 gives "1.5KB", 3145728 gives "3.0MB", and 1048575 rounds to "1024.0KB".
     */
    private static String formatSize(long bytes) {
        if (bytes < 1024) return bytes + "B";
        if (bytes < 1024 * 1024) return String.format(Locale.US, "%.1fKB", bytes / 1024.0);
        return String.format(Locale.US, "%.1fMB", bytes / (1024.0 * 1024));
    }
}
