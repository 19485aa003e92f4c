/*
 * Forwards a click on one app cell of the picker grid to the adapter's item listener, passing
 * along the cell's binding, its app entry and its bound position.
 */
package app.comic.ui.panel;

import android.view.View;

import com.melvitix.tool.bean.AppInfo;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.IconLabelBinding;

public class AppItemClickListener implements View.OnClickListener {
    public final int position;
    public final IconLabelBinding binding;
    public final AppInfo appInfo;
    public final AppPickerDialog.AppListAdapter adapter;

    public AppItemClickListener(AppPickerDialog.AppListAdapter adapter, IconLabelBinding binding, AppInfo item, int position) {
        this.adapter = adapter;
        this.binding = binding;
        appInfo = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read when the click happens, so one assigned after binding still
        // receives clicks. With no listener set, the click is ignored.
        BaseRecyclerAdapter.OnItemClickListener<IconLabelBinding, AppInfo> listener = adapter.listener;
        if (listener != null)
            listener.onItemClick(v, binding, appInfo, position);
    }
}
