/*
 * Collects a second entry of a teen-mode PIN and compares it with the PIN passed in by the
 * previous screen. It saves the PIN and turns the mode on only when the two entries match. The
 * confirm label stays disabled until exactly four characters are typed. After a match, a Pair
 * event with index 124 is posted, and onEvent closes this screen when an event with that index
 * arrives.
 */
package com.seldetia.mh.mvvm.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import app.common.util.ToastUtils;
import app.model.Pair;
import app.ui.base.BaseBindingActivity;
import app.ui.binding.EditInputBaseBinding;

import com.seldetia.mh.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeenagerPasswordReconfirmActivity extends BaseBindingActivity<EditInputBaseBinding> {

    /**
     * First entry, read from the "password" extra; it stays null when the intent has no extras,
     * and then every confirm attempt fails.
     */
    public String password;
    /**
     * Recomputed on every edit; true only when the input holds exactly four characters.
     */
    public boolean passwordValid;

    @Override
    public void initView() {
        BarUtils.fitStatusBar(activity, binding.container);
        setDarkStatusBar(true);
        BarUtils.showKeyboard(binding.input);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The keyboard is opened for binding.input before the extras are read, so the user can
            // start typing at once.
            password = bundle.getString("password");
        }
    }

    @Override
    public void initData() {
        binding.icon.setOnClickListener(this);

        // Only afterTextChanged does work. It restyles and enables or disables binding.label after
        // each edit.
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This local shadows the field, so typing never changes the stored first entry.
                String password = s.toString();
                // For example, "123" gives false and a gray, disabled label, and "1234" gives true
                // and a red, enabled label.
                passwordValid = password.length() == 4;
                if (passwordValid) {
                    binding.label.setBackgroundResource(R.drawable.select_btn_red);
                    binding.label.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    binding.label.setEnabled(true);
                } else {
                    binding.label.setBackgroundResource(R.drawable.bg_gray_btn);
                    binding.label.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    binding.label.setEnabled(false);
                }
            }
        });

        binding.label.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teenager_password_reconfirm;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.id_icon_switch) {
            finish();
        } else if (id == R.id.id_label_search) {
            // A null first entry, or any difference from the typed text, goes to the toast branch
            // instead.
            if (password != null && password.equals(binding.input.getText().toString())) {
                // The PIN is saved and the status flag set before the event is posted, so
                // listeners that react to 124 already see the stored values.
                ViewModelHelper.putString(activity, "teenagerPassword", password);
                ViewModelHelper.putBoolean(activity, "teenagerStatus", true);
                ViewModelHelper.postEvent(new Pair<>(124, true));
            } else {
                ToastUtils.showToast(activity, "");
            }
        }
    }

    /**
     * Closes this screen on index 124, the same index that a successful confirm posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Pair<Object> p) {
        if (p.index == 124) {
            finish();
        }
    }

}
