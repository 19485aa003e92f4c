/*
 * Switches the reader between its own brightness and the system one. Mode 0 becomes 1 and applies
 * the saved activity.brightness; any other mode becomes 0 and applies the system screen_brightness
 * value. The new mode is then saved and the view refreshed.
 */
package app.ui.activity.handler;

import android.provider.Settings;
import android.view.View;

import app.helper.ViewModelHelper;
import com.seldetia.mh.mvvm.view.activity.ComicReadActivity;

public class ComicReadBrightnessListener implements View.OnClickListener {

    public final ComicReadActivity activity;

    public ComicReadBrightnessListener(ComicReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int brightnessMode = activity.brightnessMode;
        if (brightnessMode == 0) {
            activity.brightnessMode = 1;
            ViewModelHelper.setBrightness(activity.getContext(), activity.brightness);
        } else {
            activity.brightnessMode = 0;
            // Reads the system setting, falling back to 127 when the key is absent.
            int brightness = Settings.System.getInt(activity.getContext().getContentResolver(),
                    "screen_brightness",
                    127
            );
            ViewModelHelper.setBrightness(activity.getContext(), brightness);
        }
        ViewModelHelper.putInt(activity.getContext(), "brightnessMode", activity.brightnessMode);
        activity.refreshBrightness();
    }

}
