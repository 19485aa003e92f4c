package com.elleria.floating.service;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yhao.floatwindow.O0000O0o;
import com.yhao.floatwindow.O0000OOo;
import com.yhao.floatwindow.O000OO0o;
import com.yhao.floatwindow.O00oOooO;

import io.virtualapp.StringDecoder;
import io.virtualapp.R;

import java.util.List;

import ads.AppInfo;
import ads.AppListAdapter;
import ads.AppListViewModel;
import ads.Controllable;
import ads.StatsReporter;
import ads.ValueHolder;
import ads.bil;
import ads.biv;

public class FloatService extends Service implements Application.ActivityLifecycleCallbacks, Controllable {

    private final static String logTag = StringDecoder.decode("");
    public static final String floatWindowTag = StringDecoder.decode("");
    private O0000OOo gameFloatWindow;
    private O0000OOo menuFloatWindow;
    private List<AppInfo> menuItems;
    private AppListViewModel menuRepository;
    private Observer<List<AppInfo>> menuObserver;

    private boolean menuShowing;
    private boolean iconShowing;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bil.O000000o().O000000o(this);
        ((Application) getApplicationContext()).registerActivityLifecycleCallbacks(this);
        menuRepository = new AppListViewModel();
        loadMenuItems();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    private void showGameIcon() {
        Log.e(logTag, StringDecoder.decode(""));
        final ImageView logoView = new ImageView(getApplicationContext());
        logoView.setImageResource(R.drawable.img_more_game);
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createMenu();
            }
        });

        O0000O0o.O000000o(getApplicationContext())
                .O000000o(logoView)
                .O000000o(0, 0.2f)
                .O00000Oo(0, 0.2f)
                .O00000o0(0, 0.8f)
                .O00000o(1, 0.3f)
                .O000000o(3, -100, -100)
                .O000000o(500L, new BounceInterpolator())
                .O000000o(new O000OO0o() {
                    @Override
                    public void O000000o() {
                        Log.e(logTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void O00000Oo() {
                        Log.e(logTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void O00000o0() {
                        Log.e(logTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void O00000oo() {
                        Log.e(logTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void O000000o(int newX, int newY) {

                    }

                    @Override
                    public void O00000o() {

                    }

                    @Override
                    public void O00000oO() {

                    }
                })
                .O000000o(new O00oOooO() {
                    @Override
                    public void O000000o() {
                        Log.e(logTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void O00000Oo() {
                        Log.e(logTag, StringDecoder.decode(""));
                    }
                })
                .O000000o(true).O000000o();

        gameFloatWindow = O0000O0o.O000000o();
        gameFloatWindow.O000000o();
    }

    private void loadMenuItems() {
        Log.e(logTag, StringDecoder.decode(""));
        menuRepository.fetchApps(new AppListViewModel.Callback() {
            @Override
            public void onSuccess(List<AppInfo> result) {
                Log.e(logTag, StringDecoder.decode(""));
                menuItems = result;
                showGameIcon();
            }

            @Override
            public void onError(Throwable error) {
                Log.e(logTag, StringDecoder.decode("") + error.toString());
                stopSelf();
            }

        });
    }

    private void createMenu() {
        if (menuFloatWindow != null) {
            resume();
            return;
        }
        LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                .getSystemService(StringDecoder.decode(""));
        View bodyView = inflater.inflate(R.layout.app_menu_activity, null);
        FrameLayout bgView = bodyView.findViewById(R.id.menu_bg_mask);
        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(logTag, StringDecoder.decode(""));
                pause();
            }
        });
        AppListAdapter adapter = new AppListAdapter(this,this);
        RecyclerView recyclerView = bodyView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setApps(menuItems);

        Class<?> activityClass = null;
        try {
            activityClass = Class.forName(StringDecoder.decode("" +
                    ""));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        O0000O0o.O000000o(getApplicationContext())
                .O000000o(bodyView)
                .O000000o(0,1.0f)
                .O00000Oo(1,1.0f)
                .O00000o0(0, 0.0f)
                .O00000o(1, 0.0f)
                .O000000o(1, 0, 0)
                .O000000o(500L, new BounceInterpolator())
                .O000000o(floatWindowTag)
                .O000000o(false, activityClass)
                .O000000o(new O000OO0o() {
                    @Override
                    public void O000000o() {
                        Log.e(logTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void O00000Oo() {
                        Log.e(logTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void O00000o0() {
                        Log.e(logTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void O00000oo() {
                        Log.e(logTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void O000000o(int newX, int newY) {

                    }

                    @Override
                    public void O00000o() {

                    }

                    @Override
                    public void O00000oO() {

                    }
                })
                .O000000o(new O00oOooO() {
                    @Override
                    public void O000000o() {
                        Log.e(logTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void O00000Oo() {
                        Log.e(logTag, StringDecoder.decode(""));
                    }
                })
                .O000000o(true).O000000o();

        menuFloatWindow = findFloatWindow();
        resume();
    }

    @biv
    public void onClickEvent(ValueHolder v) {
        pause();
        StatsReporter.report(StatsReporter.Action.CLICK, v.getValue());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bil.O000000o().O00000o0(this);
        ((Application) getApplicationContext()).unregisterActivityLifecycleCallbacks(this);
        if (menuObserver != null) {
            menuRepository.loadApps().removeObserver(menuObserver);
        }
    }

    private O0000OOo findFloatWindow() {
        return O0000O0o.O000000o(floatWindowTag);
    }

    @Override
    public void start() {
        if (gameFloatWindow != null) {
            gameFloatWindow.O000000o();
            iconShowing = true;
        }
    }
    @Override
    public void stop() {
        if (gameFloatWindow != null) {
            gameFloatWindow.O00000Oo();
            iconShowing = false;
        }
    }

    @Override
    public void resume() {
        if (menuFloatWindow != null) {
            menuFloatWindow.O000000o();
            menuShowing = true;
            stop();

            // Report the ids of the items shown in the menu
            int[] ids = new int[menuItems != null ? menuItems.size() : 0];
            if (menuItems != null) {
                for (int i = 0; i < menuItems.size(); i++) {
                    ids[i] = menuItems.get(i).getId();
                }
            }
            StatsReporter.report(StatsReporter.Action.SHOW, ids);
        }
    }

    @Override
    public void pause() {
        if (menuFloatWindow != null) {
            menuFloatWindow.O00000Oo();
            menuShowing = false;
            start();
        }
    }
    @Override
    public void release() {
        if (menuFloatWindow != null) {
            menuFloatWindow.O00000Oo();
            menuShowing = false;
        }
    }

    @Override
    public boolean isActive() {
        return iconShowing;
    }

    @Override
    public boolean isReady() {
        return menuShowing;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.e(logTag, StringDecoder.decode("") + activity.getLocalClassName());
        Class<?> otherActivityClass = null;
        try {
            otherActivityClass = Class.forName(StringDecoder.decode(""));
            Class<?> activityClass = Class.forName(StringDecoder.decode("" +
                    ""));
            // Hide the menu without restoring the icon when one of these activities comes to the front
            if (activityClass.isInstance(activity)|| otherActivityClass.isInstance(activity)) {
                release();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
