package common.app.module.mvvm.view.listener;

import android.view.View;

import com.seldetia.mh.mvvm.view.fragment.WelfareFragment;

/**
 * Enables the reward-video task row again once its tap guard has run out.
 */
public class ViewEnableRunnable implements Runnable {

    public final WelfareFragment fragment;
    public final View view;

    public ViewEnableRunnable(WelfareFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        // Ends the tap guard; until this runs, taps on the disabled row are ignored.
        view.setEnabled(true);
    }
}
