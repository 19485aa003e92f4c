package app.ui.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Base of the screens: sets the layout of getLayoutId() through data binding, then runs initView()
 * and initData(). The screen draws under a transparent status bar (screens pad their top bars),
 * and is on the EventBus while alive when it has @Subscribe methods.
 */
public abstract class BaseBindingActivity<B extends ViewDataBinding> extends AppCompatActivity
        implements View.OnClickListener {

    /**
     * Null when getLayoutId() is 0, so screens without a layout must not touch it.
     */
    public B binding;
    /**
     * Both hold this screen and are set before initView and initData, so those can use them.
     */
    public AppCompatActivity activity;
    public AppCompatActivity context;

    /** The content layout; 0 means none (a screen that only shows dialogs). */
    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        // Content draws behind the system bars; with the transparent colour below, top bars must
        // add their own padding.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (getLayoutId() != 0) {
            binding = DataBindingUtil.setContentView(this, getLayoutId());
        }
        // Registration comes before initView and initData, so @Subscribe methods already receive
        // events that those steps cause.
        register(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no event reaches a screen that is being torn
        // down.
        unregister(this);
        super.onDestroy();
    }

    public AppCompatActivity getActivity() {
        return this;
    }

    /** Whether the status bar shows dark icons (for a light background). */
    public boolean isDarkStatusBar() {
        return WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).isAppearanceLightStatusBars();
    }

    public void setDarkStatusBar(boolean dark) {
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(dark);
    }

    /** Registers the subscriber on the EventBus if it has @Subscribe methods (EventBus throws otherwise). */
    public static void register(Object subscriber) {
        // getMethods sees only public methods, own and inherited; a non-public @Subscribe method
        // is not found and the subscriber stays unregistered.
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                // The guard makes repeated calls harmless, since EventBus throws when one
                // subscriber registers twice.
                if (!EventBus.getDefault().isRegistered(subscriber)) {
                    EventBus.getDefault().register(subscriber);
                }
                return;
            }
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
