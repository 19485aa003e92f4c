package com.seldetia.mh.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The stand-ins of closed SDKs answer as the app expects: no ad, no QQ, a real blur. */
@RunWith(RobolectricTestRunner.class)
public class SdkStandInsTest {

    @Test
    public void splashAdLoadAnswersNoAdOnTheMainThread() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] answer = new String[1];
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(new AdSlot.Builder().setCodeId("").build(),
                new TTAdNative.SplashAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        answer[0] = (Looper.myLooper() == Looper.getMainLooper()) + " " + message;
                    }

                    @Override
                    public void onTimeout() {
                    }

                    @Override
                    public void onSplashAdLoad(TTSplashAd ad) {
                        answer[0] = "loaded";
                    }
                }, 3000);
        assertNull(answer[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("true " + TTAdNative.NO_AD_MESSAGE, answer[0]);
    }

    @Test
    public void qqLoginReportsAnError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UiError[] error = new UiError[1];
        Tencent.createInstance("", activity).login(activity, "all", new IUiListener() {
            @Override
            public void onComplete(Object response) {
            }

            @Override
            public void onError(UiError e) {
                error[0] = e;
            }

            @Override
            public void onCancel() {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Tencent.NOT_AVAILABLE, error[0].errorCode);
    }

    @Test
    public void blurShrinksAndSoftensAnEdge() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bitmap source = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                source.setPixel(x, y, x < 50 ? Color.BLACK : Color.WHITE);
            }
        }
        Bitmap blurred = new BlurTransformation(activity, 3, 5)
                .transform(BitmapResource.obtain(source, new BitmapPoolAdapter()), 100, 100).get();
        assertEquals(20, blurred.getWidth());
        int edge = Color.red(blurred.getPixel(10, 10));
        assertTrue(edge > 0 && edge < 255);
        assertEquals(Color.BLACK, blurred.getPixel(0, 10));
        // Glide 3 takes an androidx activity through its plain Activity path.
        Glide.with(activity).load("http://127.0.0.1:9/none.png").bitmapTransform(new BlurTransformation(activity, 25, 5))
                .into(new ImageView(activity));
    }
}
