/*
 * Lets the reader's seek bar set a manual brightness. Dragging only records the value on the
 * activity; releasing applies it, saves it and refreshes the display.
 */
package app.ui.activity.handler;

import android.widget.SeekBar;

import app.helper.ViewModelHelper;
import com.seldetia.mh.mvvm.view.activity.ComicReadActivity;

public class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final ComicReadActivity activity;

    public BrightnessSeekBarListener(ComicReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Records every change without applying it, so the value is applied only once, in
        // onStopTrackingTouch.
        activity.brightness = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int brightnessMode = activity.brightnessMode;
        // Mode 0 is switched to 1 and saved first, so the stored mode matches the slider value
        // applied below.
        if (brightnessMode == 0) {
            activity.brightnessMode = 1;
            ViewModelHelper.putInt(activity.getContext(), "brightnessMode", activity.brightnessMode);
        }
        ViewModelHelper.setBrightness(activity.getContext(), activity.brightness);
        ViewModelHelper.putInt(activity.getContext(), "brightness", activity.brightness);
        activity.refreshBrightness();
    }
}
