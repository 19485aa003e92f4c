/*
 * Builds a bottom sheet that lists the installed apps able to open market detail links, shown as a
 * four-column grid of icons and labels. The constructor does all the work at once: it queries the
 * package manager, turns each matching package into an AppInfo and hands the list to the inner
 * adapter. Tapping an item opens this app's own store page in the chosen store, posts an event,
 * closes the sheet and notifies the OnShareListener. show() opens the sheet only when the list is
 * not empty.
 */
package com.seldetia.mh.mvvm.view.widget;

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

import com.seldetia.mh.R;
import com.seldetia.mh.databinding.DialogAppStoreBinding;
import com.seldetia.mh.databinding.ItemDialogShareBinding;
import app.ui.base.BaseRecyclerAdapter;
import com.melvitix.tool.bean.AppInfo;

import app.helper.ViewModelHelper;
import app.ui.DialogBuilder;
import app.model.Pair;

import java.util.ArrayList;
import java.util.List;

public class AppStoreDialog {
    /**
     * Wrapper whose inner dialog field is what show() opens and the click handler dismisses.
     */
    public DialogBuilder dialog;
    /**
     * Optional callback that is read only at click time, so it can be set any time before a tap.
     */
    public OnShareListener listener;
    public AppStoreDialogAdapter adapter;

    public AppStoreDialog(Activity activity) {
        DialogAppStoreBinding binding = DialogAppStoreBinding.inflate(
                LayoutInflater.from(activity)
        );
        DialogBuilder dialog = new DialogBuilder(activity, binding.getRoot(), Gravity.BOTTOM);
        dialog.setSize(true, false);
        dialog.apply();
        this.dialog = dialog;
        adapter = new AppStoreDialogAdapter(activity);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        binding.recyclerView.setAdapter(adapter);

        // Packages of the installed apps that can open market links
        List<String> list = new ArrayList<>();
        if (activity != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The id is left empty because only the scheme and host decide which activities match
            // this query.
            intent.setData(Uri.parse("market://details?id="));
            List<ResolveInfo> resolveInfos = activity.getPackageManager().queryIntentActivities(intent, 0);
            if (resolveInfos != null && resolveInfos.size() != 0) {
                int size = resolveInfos.size();
                // A package that exposes several matching activities is added once per activity,
                // so the grid can show it more than once.
                for (int i = 0; i < size; i++) {
                    String packageName;
                    try {
                        packageName = resolveInfos.get(i).activityInfo.packageName;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // An unreadable entry becomes an empty name, which the next check drops,
                        // so the loop carries on.
                        packageName = "";
                    }
                    if (!TextUtils.isEmpty(packageName)) {
                        list.add(packageName);
                    }
                }
            }
        }

        List<AppInfo> temp = new ArrayList<>();
        for (String packageName : list) {
            AppInfo appInfo;
            if (activity != null) {
                PackageManager packageManager = activity.getPackageManager();
                try {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                    appInfo = new AppInfo();
                    appInfo.setAppName(applicationInfo.loadLabel(packageManager).toString());
                    appInfo.setAppIcon(applicationInfo.loadIcon(packageManager));
                    appInfo.setPackageName(applicationInfo.packageName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    appInfo = null;
                }
            } else {
                appInfo = null;
            }
            if (appInfo != null) {
                temp.add(appInfo);
            }
        }
        adapter.setData(temp);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ItemDialogShareBinding, AppInfo>() {
            @Override
            public void onItemClick(View view, ItemDialogShareBinding binding, AppInfo appInfo, int position) {
                // The link is built from the hosting app's own package name, not from the tapped
                // store's, so every store is asked for the same page.
                Context context = activity;
                String packageName = appInfo.getPackageName();
                if (context != null) {
                    try {
                        // Open this app's page in the chosen market
                        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        if (!TextUtils.isEmpty(packageName)) {
                            // Pinning the intent to the tapped store keeps the system from
                            // offering its own chooser again.
                            intent.setPackage(packageName);
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ViewModelHelper.postEvent(new Pair(121, null));
                AppStoreDialog.this.dialog.dialog.dismiss();
                if (listener != null) {
                    // Reports true on every tap, even when startActivity threw above.
                    listener.onShare(true);
                }
            }
        });
    }

    /**
     * With no store installed the sheet stays hidden, so the caller sees nothing and gets no
     * callback.
     */
    public void show() {
        if (adapter.getItemCount() > 0)
            dialog.dialog.show();
    }

    public interface OnShareListener {
        void onShare(boolean result);
    }

    /**
     * Binds each AppInfo to an item_dialog_share row; clicks go to the listener set through
     * setOnItemClickListener in the constructor.
     */
    public class AppStoreDialogAdapter extends BaseRecyclerAdapter<ItemDialogShareBinding, AppInfo> {

        public AppStoreDialogAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_dialog_share;
        }

        @Override
        public void bind(ItemDialogShareBinding binding, AppInfo data, int position) {
            binding.icon.setImageDrawable(data.getAppIcon());
            binding.labelText.setText(data.getAppName());
            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onItemClick(view, binding, data, position);
                    }
                }
            });
        }
    }
}
