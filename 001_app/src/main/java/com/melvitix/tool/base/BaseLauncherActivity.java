package com.melvitix.tool.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen without layout that only starts something (e.g. a sign-in) in init().
 */
public abstract class BaseLauncherActivity extends AppCompatActivity {

    public abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so init sees a created activity. No layout is set first.
        init();
    }

    public AppCompatActivity getActivity() {
        return this;
    }
}
