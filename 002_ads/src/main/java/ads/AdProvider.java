package ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import io.virtualapp.StringDecoder;

/**
 * Base class for ad providers (穿山甲/广点通).
 */
public abstract class AdProvider {

    private static final String TAG = StringDecoder.decode("");

    protected Context context;


    public AdProvider(Context context) {
        this.context = context;
        init();
    }

    /**
     * Sets up the provider; called from the constructor.
     */
    public abstract void init();

    /**
     * Show a splash ad (non-blocking, callback-based).
     *
     * @param activity the current activity
     * @param container the view group to place the splash ad in
     * @param listener  callback for ad events
     */
    public void  showSplash(Activity activity, ViewGroup container, AdSplashListener listener){

    }

    /**
     * Show a splash ad and block until it is dismissed or timed out.
     * Must be called from a background thread.
     *
     * @param activity the current activity
     * @param container the view group to place the splash ad in
     * @return true if the ad was shown successfully and completed
     */
    public abstract boolean showSplashBlocking(Activity activity, ViewGroup container);

    /**
     * Load a reward video ad (non-blocking, callback-based).
     *
     * @param listener callback for load result
     */
    public void loadRewardVideo(AdLoadListener listener){

    }

    /**
     * Load a reward video ad and block until loaded or failed.
     * Must be called from a background thread.
     *
     * @return true if the ad is loaded and ready to display
     */
    public abstract boolean loadRewardVideoBlocking();

    /**
     * Show a previously loaded reward video ad.
     *
     * @param activity the current activity
     * @return true if a loaded ad was shown
     */
    public abstract boolean showRewardVideo(Activity activity);
}
