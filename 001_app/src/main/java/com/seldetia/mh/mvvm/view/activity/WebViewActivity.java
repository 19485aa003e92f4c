/*
 * Shows a page in a WebView, with the title and URL taken from the intent extras. Navigations to
 * http or https addresses stay inside the WebView. Any other link is parsed as an intent URI and
 * handed to an installed app when at least one activity can take it. The WebView is paused,
 * resumed and destroyed along with the activity.
 */
package com.seldetia.mh.mvvm.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.common.util.BarUtils;
import app.ui.base.BaseBindingActivity;
import app.ui.binding.WebContentBinding;

import com.seldetia.mh.R;

import java.util.List;

public class WebViewActivity extends BaseBindingActivity<WebContentBinding> {

    public String title;
    public String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {

        BarUtils.fitStatusBar(activity, binding.container);
        setDarkStatusBar(true);

        // Without extras, no URL is loaded and no client is installed, so the screen stays blank
        // apart from the header.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            title = b.getString("title");
            url = b.getString("url");
            binding.title.setText(title);
            //支持javascript
            binding.webView.getSettings().setDomStorageEnabled(true);
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    super.onReceivedSslError(view, handler, error);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true tells the WebView this navigation was handled, so it does not
                    // try to load a non-web scheme itself.
                    if (tryOpenExternalApp(url)) {
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }

            });

            // JavaScript, DOM storage and the client are all set before the first load, so they
            // apply to the first page.
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public void initData() {
        binding.image.setOnClickListener(this);
    }

    /**
     * Returns true only when a non-web URL was parsed and an activity was started for it. Empty
     * input, http or https prefixes, unresolvable intents and any exception all return false,
     * which leaves the navigation to the WebView.
     */
    public final boolean tryOpenExternalApp(String url) {

        if (TextUtils.isEmpty(url)) {
            return false;
        }
        boolean openSuccess;
        try {
            Intent intent;
            if (url.startsWith("http") || url.startsWith("https")) {
                return false;
            }
            // URI_INTENT_SCHEME accepts both intent: URIs and plain schemes such as tel:, and
            // throws URISyntaxException for malformed input, which the catch turns into false.
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing the component and selector, together with the BROWSABLE category, restricts
            // the launch to activities matched by the intent's data and that accept links from a
            // browser.
            intent.setComponent(null);
            intent.setSelector(null);

            List<ResolveInfo> resolves = getPackageManager().queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY);
            // Resolving first avoids starting an intent that no installed app handles.
            openSuccess = resolves.size() > 0;
            if (openSuccess) {
                startActivity(intent);
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.image_one) {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.webView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent before destroy so it is no longer attached to
        // the window while being torn down.
        binding.layout.removeView(binding.webView);
        binding.webView.destroy();
    }

}
