/*
 * Builds a bottom-sheet picker that lists installed apps able to open app-store detail links. When
 * one is tapped, it asks that store app to show this app's own store page. The constructor does
 * all the work: it queries the package manager for activities that handle a market details view
 * intent, turns each package into an AppInfo with label and icon, fills the adapter and installs
 * the click handler. A tap launches the store, posts an event, dismisses the dialog and then
 * notifies the optional callback. show opens the dialog only when the list is not empty.
 */
package app.comic.ui.panel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melvitix.tool.bean.AppInfo;
import com.seldetia.mh.R;

import app.helper.ViewModelHelper;
import app.model.Pair;
import app.ui.DialogBuilder;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.IconLabelBinding;
import app.ui.binding.ItemRecyclerBinding;

import java.util.ArrayList;
import java.util.List;

public class AppPickerDialog {

    public AppPickerCallback callback;
    public AppListAdapter adapter;
    public DialogBuilder dialog;


    public AppPickerDialog(final Activity activity) {
        final ItemRecyclerBinding binding = ItemRecyclerBinding.inflate(LayoutInflater.from(activity));
        dialog = new DialogBuilder(activity, binding.getRoot(), Gravity.BOTTOM);
        dialog.setSize(true, false);
        dialog.apply();

        adapter = new AppListAdapter(activity);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        binding.recyclerView.setAdapter(adapter);

        // 获取可打开应用市场链接的APP
        List<String> pkgNames = new ArrayList<>();
        if (activity != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("market://details?id="));
            // Flags 0 returns every matching activity, so a package that exposes several matching
            // activities is added to pkgNames once per activity.
            List<ResolveInfo> infos = activity.getPackageManager().queryIntentActivities(intent, 0);
            if (infos != null && infos.size() != 0) {
                int size = infos.size();
                for (int i = 0; i < size; i++) {
                    // A name left empty, including by a failed lookup below, is dropped by the
                    // isEmpty check.
                    String name = "";
                    try {
                        name = infos.get(i).activityInfo.packageName;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(name)) {
                        pkgNames.add(name);
                    }
                }
            }
        }

        List<AppInfo> items = new ArrayList<>();
        for (String pkgName : pkgNames) {
            AppInfo appInfo = null;
            if (activity != null) {
                PackageManager pm = activity.getPackageManager();
                try {
                    ApplicationInfo info = pm.getApplicationInfo(pkgName, 0);
                    appInfo = new AppInfo();
                    appInfo.setAppName(info.loadLabel(pm).toString());
                    appInfo.setAppIcon(info.loadIcon(pm));
                    appInfo.setPackageName(info.packageName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            if (appInfo != null) {
                items.add(appInfo);
            }
        }
        // Replaces the adapter's contents rather than appending to them, then redraws the whole
        // grid.
        adapter.items.clear();
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();

        adapter.listener = new BaseRecyclerAdapter.OnItemClickListener<IconLabelBinding, AppInfo>() {
            @Override
            public void onItemClick(View view, IconLabelBinding binding, AppInfo appInfo, int position) {
                // 打开应用市场
                String pkgName = appInfo.getPackageName();
                if (activity != null) {
                    try {
                        // The URI names this app's own package, while setPackage below makes the
                        // tapped store app the handler. Without a package name, the system may
                        // pick any matching activity.
                        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        if (!TextUtils.isEmpty(pkgName)) {
                            intent.setPackage(pkgName);
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // 发送事件通知
                ViewModelHelper.postEvent(new Pair(121, null));
                dialog.dialog.dismiss();
                if (callback != null) {
                    callback.onPackageClick();
                }
            }
        };
    }

    public void show() {
        // With no store apps found, the dialog stays hidden and this call does nothing.
        if (adapter.getItemCount() > 0) {
            dialog.dialog.show();
        }
    }

    public interface AppPickerCallback {
        void onPackageClick();
    }

    public class AppListAdapter extends BaseRecyclerAdapter<IconLabelBinding, AppInfo> {

        public AppListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_dialog_share;
        }

        @Override
        public void bind(IconLabelBinding binding, AppInfo item, int position) {
            binding.icon.setImageDrawable(item.getAppIcon());
            binding.label.setText(item.getAppName());

            // A new listener is made on each bind so it carries the item and position of the row
            // now shown in this cell.
            binding.container.setOnClickListener(new AppItemClickListener(this, binding, item, position));
        }
    }
}
