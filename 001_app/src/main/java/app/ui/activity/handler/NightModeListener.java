/*
 * Flips the reader's night mode, saves it under the key night and refreshes the display.
 */
package app.ui.activity.handler;

import android.view.View;

import app.helper.ViewModelHelper;
import com.seldetia.mh.mvvm.view.activity.ComicReadActivity;

public class NightModeListener implements View.OnClickListener {

    public final ComicReadActivity activity;

    public NightModeListener(ComicReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.nightMode = !activity.nightMode;
        // Stores the flipped value, so the stored setting and the display both follow the change.
        ViewModelHelper.putBoolean(activity.getContext(), "night", activity.nightMode);
        activity.refreshNightMode();
    }
}
