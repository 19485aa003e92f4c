/*
 * Hosts a full-screen activity that passes itself to AdProcessManager.attachActivity and then
 * sends its task to the back, so it normally sits hidden. It stays in front only when an incoming
 * intent grants a keep count. onCreate lays the window out edge to edge, attaches, and hides at
 * once. onNewIntent reads EXTRA_KEY_IS_KEEP_COUNT, and onResume spends one unit of keepCount per
 * resume until it reaches zero and hides again. hideToBackground is the shared exit: it zeroes
 * keepCount and clears rootView's children before moving the task back.
 */
package com.oh.ad.core.common;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.oh.ad.core.R;

import adkit.sdk.ads.core.AdProcessManager;
import adkit.sdk.ads.core.host.ActivityHolder;

public final class OhAdServiceActivity extends AppCompatActivity {
    public ViewGroup rootView;
    // Number of further resumes during which the activity may stay in front
    public int keepCount;

    /**
     * Resetting keepCount means the next resume hides again unless a new intent sets a count;
     * moveTaskToBack(true) moves the whole task even when this activity is not its root, and any
     * exception it throws is ignored.
     */
    public final void hideToBackground() {
        keepCount = 0;
        ViewGroup viewGroup = rootView;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        try {
            moveTaskToBack(true);
        } catch (Throwable t) {
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_oh_ad_process);
        rootView = (ViewGroup) findViewById(android.R.id.content);

        // The window comes from the activity held by ActivityHolder.of(this), not from this
        // instance directly.
        Window window = ActivityHolder.Companion.of(this).activity.getWindow();
        // On API 21 and above, content draws under a transparent status bar; on API 19 and 20 a
        // translucent status flag is used instead; older versions keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }

        Log.d("AD_PROCESS_ACTIVITY", "onCreate()");
        AdProcessManager.Companion.attachActivity(this);
        // Hidden right after attaching, so a fresh launch never stays in front, because keepCount
        // is still 0 here.
        hideToBackground();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("AD_PROCESS_ACTIVITY", "onNewIntent()");
        // A missing intent or extra gives 0 and hides at once; with 2, the following resumes take
        // it to 1 and then 0, and the third resume hides.
        keepCount = intent != null ? intent.getIntExtra("EXTRA_KEY_IS_KEEP_COUNT", 0) : 0;
        if (keepCount <= 0) {
            hideToBackground();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("AD_PROCESS_ACTIVITY", "onResume()");
        if (keepCount <= 0) {
            hideToBackground();
        } else {
            keepCount--;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("AD_PROCESS_ACTIVITY", "onDestroy()");
    }
}
