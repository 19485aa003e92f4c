/*
 * Shows a centered dialog for choosing between two modes, stored in mode as 2 or 3, with 2
 * preselected. The two cells switch the mode and swap which of two images is visible. The close
 * image dismisses the dialog, and the confirm title reports the current mode to the listener
 * without dismissing it.
 */
package app.comic.ui.panel;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.seldetia.mh.R;

import app.ui.DialogBuilder;
import app.ui.binding.ThumbnailGridBinding;

/*
 * 模式选择弹窗
 */
public class ModeDialog implements View.OnClickListener{
    public DialogBuilder dialog;
    public ThumbnailGridBinding binding;
    public ModeListener listener;
    /**
     * Only 2 and 3 have a visible state in updateVisibility; any other value leaves both images as
     * they are.
     */
    public int mode = 2;

    public ModeDialog(Activity context) {
        binding = ThumbnailGridBinding.inflate(LayoutInflater.from(context));
        dialog = new DialogBuilder(context, binding.getRoot(), Gravity.CENTER);
        dialog.cancelable = false;
        dialog.apply();

        binding.bottomCell.setOnClickListener(this);
        binding.topCell.setOnClickListener(this);
        binding.imageOne.setOnClickListener(this);
        binding.titleOne.setOnClickListener(this);
        updateVisibility();
    }

    public void setTitle(String title) {
        binding.titleTwo.setText(title);
    }

    public void setSubtitle(String title) {
        binding.titleThree.setText(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottom_cell:
                // Redraws only when the mode actually changes, so repeated taps on the current
                // cell do nothing.
                if (mode != 3) {
                    mode = 3;
                    updateVisibility();
                }
                break;
            case R.id.top_cell:
                if (mode != 2) {
                    mode = 2;
                    updateVisibility();
                }
                break;
            case R.id.image_one_2:
                dialog.dialog.dismiss();
                break;
            case R.id.title_one:
                // Selecting does not close the dialog; the listener has to dismiss it if needed.
                // With no listener set, the tap is ignored.
                if (listener != null)
                    listener.onModeSelected(mode);
                break;
        }
    }

    public final void updateVisibility() {
        switch (mode) {
            case 2:
                binding.imageThree.setVisibility(View.VISIBLE);
                binding.imageTwo.setVisibility(View.GONE);
                break;
            case 3:
                binding.imageThree.setVisibility(View.GONE);
                binding.imageTwo.setVisibility(View.VISIBLE);
                break;
        }
    }


    public void show() {
        dialog.dialog.show();
    }

    public interface ModeListener {
        void onModeSelected(int mode);
    }
}
