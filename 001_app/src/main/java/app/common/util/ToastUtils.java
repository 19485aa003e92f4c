/*
 * Static helpers used across screens. Toasts and the links from banners and ads all go through the
 * activity on top of ActivityStack, and do nothing when there is none. The reading history is read
 * from BarUtils.daoSession, so the session must be opened before either getHistory runs. Counts
 * are shortened into 万 and 亿 units.
 */
package app.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.seldetia.mh.mvvm.model.bean.AD;
import com.seldetia.mh.mvvm.model.bean.BannerInfo;
import com.seldetia.mh.mvvm.model.bean.dto.DtoComicHistory;
import com.seldetia.mh.mvvm.model.bean.dto.DtoComicHistoryDao;

import java.util.List;
import java.util.Locale;

import app.state.AppState;
import app.util.ActivityStack;

/**
 * Toasts, opening banners and ads, the reading history, and count formats.
 */
public class ToastUtils {

    public static void showToast(Context context, String message) {
        // The application context lets the toast stay up after the calling activity ends.
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /** Toasts over the screen on top. */
    public static void showToast(String message) {
        Activity top = ActivityStack.getTopActivity();
        if (top != null) {
            showToast(top, message);
        }
    }

    /** Opens the banner's comic. */
    public static void showBanner(BannerInfo banner) {
        openComic(banner.getBookId());
    }

    /** Opens the ad's link. */
    public static void showBanner(AD ad) {
        Activity top = ActivityStack.getTopActivity();
        // An empty URL is skipped; ACTION_VIEW leaves the choice of app to the system.
        if (top != null && !TextUtils.isEmpty(ad.getUrl())) {
            top.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getUrl())));
        }
    }

    private static void openComic(String comicId) {
        Activity top = ActivityStack.getTopActivity();
        if (top != null && !TextUtils.isEmpty(comicId)) {
            // The details screen is named by its class string, and it gets the comic id under the
            // extra "id". An empty id opens nothing.
            top.startActivity(new Intent().setClassName(top, "com.seldetia.mh.mvvm.view.activity.ComicDetailsActivity")
                    .putExtra("id", comicId));
        }
    }

    /** The reading history, newest first. */
    public static List<DtoComicHistory> getHistory() {
        // Sorting on UpdateTime in descending order puts the most recently updated entry first.
        return BarUtils.daoSession.getDtoComicHistoryDao().queryBuilder()
                .orderDesc(DtoComicHistoryDao.Properties.UpdateTime).list();
    }

    /** The history entry of one comic, or null. */
    public static DtoComicHistory getHistory(String comicId) {
        // Looks the entry up by its key, the comic id.
        return BarUtils.daoSession.getDtoComicHistoryDao().load(comicId);
    }

    /** A count as shown: 9999, 1.2万, 3.4亿. */
    public static String formatCount(long count) {
        // Example: 12345 is 1.2345 in 万 units and prints as "1.2万"; 340000000 is 3.4 in 亿 units
        // and prints "3.4亿". Locale.ROOT keeps the decimal point a dot whatever the device
        // language.
        if (count < 10000) {
            return String.valueOf(count);
        }
        if (count < 100000000) {
            return String.format(Locale.ROOT, "%.1f万", count / 10000.0);
        }
        return String.format(Locale.ROOT, "%.1f亿", count / 100000000.0);
    }

    public static String formatCount(String count) {
        try {
            // Surrounding spaces are trimmed first, so " 12345 " also gives "1.2万".
            return formatCount(Long.parseLong(count.trim()));
        } catch (NumberFormatException notANumber) {
            // Text that is not a whole number comes back unchanged.
            return count;
        }
    }

    /** Loads the splash ad; the listener gets it, an error or a timeout. */
    public static void loadSplashAd(Activity activity, TTAdNative.SplashAdListener listener) {
        // Asks for an image the size of the screen, as recorded in AppState.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId("")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(AppState.screenWidth, AppState.screenHeight)
                .build();
        // The listener receives the ad, an error or a timeout, and the third argument sets how
        // long the load may take.
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(slot, listener, 3000);
    }
}
