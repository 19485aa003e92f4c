/*
 * Builds a bottom-anchored share sheet that lists six share targets in a grid and runs the
 * matching share action when one is tapped. The constructor inflates the layout, wraps it in a
 * DialogBuilder, fills ShareAdapter with ShareItem rows and installs the click listener.
 * ShareAdapter.bind gives each row a ShareItemClickListener, which calls back into that listener.
 * A tap first rewrites the public title and summary fields, then shares using them, then dismisses
 * the dialog. show displays the dialog that the constructor prepared.
 */
package app.comic.ui.panel;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.seldetia.mh.R;
import com.seldetia.mh.app.App;

import com.bumptech.glide.Glide;
import app.ui.binding.IconLabelBinding;
import app.ui.binding.RecyclerBinding;
import app.common.util.ToastUtils;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog {

    /**
     * These are the default share text and links. A tap on any of positions 0 to 5 overwrites
     * title and summary, and the new values stay on this instance for later taps.
     */
    public String title = "趣话漫画";
    public String summary = "这个漫画太有意思了,一起来看吧~";
    public String shareUrl = "https://www.comic.example/";
    public String imageUrl = "http://img.comic.example/logo.png";

    /**
     * Holds the built dialog; show and dismiss both go through its dialog field.
     */
    public DialogBuilder dialog;

    public RecyclerBinding binding;
    public ShareAdapter adapter;

    public ShareDialog(Activity activity) {
        binding = RecyclerBinding.inflate(LayoutInflater.from(activity));
        DialogBuilder builder = new DialogBuilder(activity, binding.getRoot(), Gravity.BOTTOM);
        builder.setSize(true, false);
        builder.apply();
        dialog = builder;

        adapter = new ShareAdapter(activity);
        // With four columns, the six items below lay out as a row of four and a row of two.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        binding.recyclerView.setAdapter(adapter);

        // The order of this list must match the position cases in the click handler. Index 0 is
        // the first entry added here and index 5 is the last, so reordering or inserting an item
        // changes which action a row runs.
        List<ShareItem> items = new ArrayList<>();
        items.add(new ShareItem(R.mipmap.share_wechat, "微信"));
        items.add(new ShareItem(R.mipmap.share_wechat_moments, "朋友圈"));
        items.add(new ShareItem(R.mipmap.share_qq, "QQ"));
        items.add(new ShareItem(R.mipmap.share_qq_zone, "QQ空间"));
        items.add(new ShareItem(R.mipmap.share_copylink, "复制链接"));
        items.add(new ShareItem(R.mipmap.share_more, "更多"));
        adapter.items.clear();
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();
        // The listener is set after notifyDataSetChanged. This still works because
        // ShareItemClickListener reads adapter.listener when the row is clicked, not when it is
        // bound.
        adapter.listener = new BaseRecyclerAdapter.OnItemClickListener<IconLabelBinding, ShareItem>() {
            @Override
            public void onItemClick(View view, IconLabelBinding childBinding, ShareItem item, int position) {
                // This first pass picks the text for the tapped target. It must run before the
                // second switch, because positions 2, 3 and 5 read title and summary from these
                // fields.
                switch (position) {
                    case 0:
                        title = "OMG！发现个超棒的漫画软件，盘它！";
                        summary = "免费看漫画，还送超多趣币，漫画福利已到，赶紧点击下载吧！";
                        break;
                    case 1:
                        title = "春风十里不如你，也不如趣话漫画app";
                        summary = "趣币免费领，畅读海量精彩漫画，漫画迷必备的看漫神器！";
                        break;
                    case 2:
                        title = "后来遇见它，陪我春秋冬夏~";
                        summary = "最棒的东西总是在最合适的时间展示到你的面前，比如趣话漫画app~";
                        break;
                    case 3:
                        title = "今晚月色真美，趣话漫画也温柔~";
                        summary = "好看的漫画不千篇一律，有趣的灵魂也万里挑一，一切尽在趣话漫画！";
                        break;
                    case 4:
                        // The copy-link action uses only shareUrl, so the text is blanked here. A
                        // later tap on another row sets its own text again.
                        title = "";
                        summary = "";
                        break;
                    case 5:
                        title = "OMG！发现个超棒的漫画软件，盘它！";
                        summary = "";
                        break;
                    default:
                        break;
                }
                // This second pass performs the share. Position 4 copies shareUrl, and position 5
                // sends the title plus shareUrl as plain text.
                switch (position) {
                    case 0:
                    case 1:
                        // load the share image first, the target does the actual sharing
                        Glide.with(activity).load(imageUrl).asBitmap().into(new WeChatShareTask(ShareDialog.this, position));
                        break;
                    case 2:
                    case 3:
                        // Positions 2 and 3 fill the same title, summary and targetUrl keys and
                        // differ only in the image. Position 2 stores imageUrl as one string;
                        // position 3 stores it as a one-element ArrayList under the same key name.
                        Bundle bundle = new Bundle();
                        bundle.putString("title", title);
                        bundle.putString("summary", getSummary(ShareDialog.this));
                        bundle.putString("targetUrl", shareUrl);
                        switch (position) {
                            case 2:
                                bundle.putString("imageUrl", imageUrl);
                                App.tencent.shareToQQ(activity, bundle, App.loginCallback);
                                break;
                            case 3:
                                ArrayList<String> imageUrls = new ArrayList<>();
                                imageUrls.add(imageUrl);
                                bundle.putStringArrayList("imageUrl", imageUrls);
                                App.tencent.shareToQzone(activity, bundle, App.loginCallback);
                                break;
                            default:
                                break;
                        }
                        break;
                    case 4:
                        ClipboardManager clipboard = (ClipboardManager)
                                activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        // getSystemService can return null. In that case nothing is copied and no
                        // toast is shown, but the dialog below is still dismissed.
                        if (clipboard != null) {
                            ClipData clip = ClipData.newPlainText("Label", shareUrl);
                            clipboard.setPrimaryClip(clip);
                            ToastUtils.showToast(activity, "复制链接成功咯，快去分享给小伙伴吧！");
                        }
                        break;
                    case 5:
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        // Example: after a tap at position 5, the text is that position's title, a
                        // space, then shareUrl.
                        shareIntent.putExtra(Intent.EXTRA_TEXT, title + " " + shareUrl);
                        shareIntent.setType("text/plain");
                        // createChooser lets the user pick any app that accepts plain text.
                        activity.startActivity(Intent.createChooser(shareIntent, "分享到"));
                        break;
                    default:
                        break;
                }
                // Runs after every tap. A position outside 0 to 5 falls through both switches
                // untouched and only closes the dialog.
                dialog.dialog.dismiss();
            }
        };
    }

    /**
     * Static accessor for the given dialog's current summary field, which holds whatever the last
     * tap assigned.
     */
    public static String getSummary(ShareDialog shareDialog) {
        return shareDialog.summary;
    }

    public void show() {
        dialog.dialog.show();
    }

    /**
     * An inner class, so each adapter is tied to the ShareDialog instance that created it.
     */
    public class ShareAdapter extends BaseRecyclerAdapter<IconLabelBinding, ShareItem> {

        public ShareAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_dialog_share;
        }

        @Override
        public void bind(IconLabelBinding binding, ShareItem item, int position) {
            // resId is boxed to Integer so that Glide loads it as a drawable resource id.
            Glide.with(context).load(Integer.valueOf(item.resId)).into(binding.icon);
            // A null name shows as an empty label.
            binding.label.setText(item.name == null ? "" : item.name);
            // Each bind gives the row's container a new listener that carries this row's binding,
            // item and bound position.
            binding.container.setOnClickListener(new ShareItemClickListener(this, binding, item, position));
        }
    }

    /**
     * One grid cell: an image resource id and a label.
     */
    public class ShareItem {

        public int resId;
        public String name;

        public ShareItem(int resId, String name) {
            this.resId = resId;
            this.name = name;
        }
    }
}
