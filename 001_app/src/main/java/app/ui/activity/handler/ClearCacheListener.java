/*
 * Confirms the clear-cache dialog on the settings screen. It deletes all comic history rows,
 * removes the search_history key, posts event 113, refreshes the shown cache size and closes the
 * dialog.
 */
package app.ui.activity.handler;

import android.view.View;

import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import com.seldetia.mh.mvvm.view.activity.SetUpActivity;
import app.ui.DialogBuilder;
import app.model.Pair;

public class ClearCacheListener implements View.OnClickListener {

    public final SetUpActivity activity;
    public final DialogBuilder dialog;

    public ClearCacheListener(SetUpActivity activity, DialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        BarUtils.daoSession.getDtoComicHistoryDao().deleteAll();
        ViewModelHelper.remove(SetUpActivity.getHostActivity(activity), "search_history");
        ViewModelHelper.postEvent(new Pair(113, null));
        // Runs after the deletes, so the size shown reflects the cleared data.
        activity.updateCacheSize();
        dialog.dialog.dismiss();
    }
}
