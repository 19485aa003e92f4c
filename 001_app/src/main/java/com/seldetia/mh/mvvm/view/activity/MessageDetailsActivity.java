/*
 * Shows one system message passed as JSON in the "data" extra: the avatar with a default
 * placeholder, the title, the icon, the formatted time, and the content with its highlight phrases
 * coloured. Only the back button is wired, and it closes the screen.
 */
package com.seldetia.mh.mvvm.view.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.seldetia.mh.R;
import com.seldetia.mh.databinding.ActivityMessageDetailsBinding;
import com.seldetia.mh.mvvm.model.bean.message.SystemMessage;
import app.ui.base.BaseBindingActivity;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import app.common.util.BarUtils;
import app.util.DateUtils;
import app.util.JsonUtils;

/**
 * 描述：系统消息详情页
 */
public class MessageDetailsActivity extends BaseBindingActivity<ActivityMessageDetailsBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_details;
    }

    @Override
    public void initView() {
        BarUtils.fitStatusBar(context, binding.toolbar);
        setDarkStatusBar(true);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing bundle or extra leaves every view as the layout defines it.
            String data = bundle.getString("data");
            if (data != null) {
                SystemMessage message = JsonUtils.gson.fromJson(data, SystemMessage.class);
                DrawableRequestBuilder requestBuilder = Glide.with(context)
                        .load(message.getAvatar());
                requestBuilder.placeholder(R.mipmap.icon_avatar_default);
                requestBuilder.into(binding.avatar);
                binding.title.setText(message.getTitle());
                Glide.with(context)
                        .load(message.getIcon())
                        .into(binding.icon);
                binding.time.setText(DateUtils.formatTime(message.getTime()));

                SpannableString spannableString = new SpannableString(message.getContent());
                // Each highlight colours only its first occurrence in the content, found with
                // indexOf, and a phrase not found is skipped. For content "Get 50 coins now" and
                // highlight "50 coins", the span covers indices 4 to 12. Overlapping highlights
                // each get their own span.
                if (message.getHighlights() != null && message.getHighlights().size() > 0) {
                    for (String highlight : message.getHighlights()) {
                        int startIndex = message.getContent().indexOf(highlight);
                        if (startIndex >= 0)
                            spannableString.setSpan(new ForegroundColorSpan(
                                        ContextCompat.getColor(context, R.color.message_highlight)),
                                startIndex, startIndex + highlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                binding.content.setText(spannableString);
            }
        }
    }

    @Override
    public void initData() {
        binding.back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
