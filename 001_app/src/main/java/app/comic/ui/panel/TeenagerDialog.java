/*
 * Shows a centered prompt that cannot be cancelled, unless it has already been recorded as shown
 * or the teenagerStatus flag is set. Its title text opens TeenagerActivity, and its description
 * text closes the prompt.
 */
package app.comic.ui.panel;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;

import com.seldetia.mh.mvvm.view.activity.TeenagerActivity;

import app.ui.binding.ItemCountBinding;
import app.helper.ViewModelHelper;
import app.ui.DialogBuilder;
import app.util.ActivityStack;

public class TeenagerDialog {

    public DialogBuilder dialog;

    public TeenagerDialog(Activity activity) {
        ItemCountBinding binding = ItemCountBinding.inflate(activity.getLayoutInflater());
        DialogBuilder builder = new DialogBuilder(activity, binding.getRoot(), Gravity.CENTER);
        // Both the dialog and the builder are marked non-cancelable before apply. Within this
        // class, the dialog closes only through the descriptionText click.
        builder.dialog.setCancelable(false);
        builder.cancelable = false;
        builder.apply();
        this.dialog = builder;

        // Starting TeenagerActivity leaves this dialog open.
        binding.titleText.setOnClickListener(v -> ActivityStack.startActivity(TeenagerActivity.class));

        binding.descriptionText.setOnClickListener(v -> dialog.dialog.dismiss());
    }

    public void show(Context context) {
        String teenagerKey = String.valueOf(52);
        // The preference file and the key read here share one name, teenagerKey.
        if (context.getSharedPreferences(teenagerKey, Context.MODE_PRIVATE).getBoolean(teenagerKey, false)) return;
        if (context.getSharedPreferences("teenagerStatus", Context.MODE_PRIVATE).getBoolean("teenagerStatus", false)) {
            return;
        }
        dialog.dialog.show();
        // Stored right after show, to mark the prompt as already displayed.
        ViewModelHelper.putBoolean(context, teenagerKey, true);
    }
}
