/*
 * Builds a centered dialog that cannot be cancelled, holding an icon loaded by Glide from
 * AppState.ad and a close button, but only when AppState.ad is set. Otherwise dialog stays null,
 * and callers must check it before use. Tapping the icon passes AppState.ad, read again at tap
 * time, to ToastUtils.showBanner.
 */
package app.comic.ui.panel;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.bumptech.glide.Glide;

import app.state.AppState;
import app.common.util.ToastUtils;
import app.ui.DialogBuilder;
import app.ui.binding.ImagePairBaseBinding;

/*
 * 赞助者弹窗
 */
public class SponsorDialog {

    public DialogBuilder dialog;

    public SponsorDialog(final Activity context) {
        if (AppState.ad != null) {
            ImagePairBaseBinding binding = ImagePairBaseBinding.inflate(context.getLayoutInflater());
            dialog = new DialogBuilder(context, binding.getRoot(), Gravity.CENTER);
            dialog.setSize(true, false);
            // Cancelling is turned off on both the platform dialog and the builder, so only the
            // right icon closes it.
            dialog.dialog.setCancelable(false);
            dialog.cancelable = false;
            dialog.apply();

            Glide.with(context).load(AppState.ad.getIcon()).into(binding.leftIcon);
            binding.leftIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showBanner(AppState.ad);
                }
            });
            binding.rightIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dialog.dismiss();
                }
            });
        }
    }

}
