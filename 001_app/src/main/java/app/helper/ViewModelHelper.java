package app.helper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import app.model.Pair;
import app.ui.base.BaseViewModel;
import app.ui.base.ResultCallback;
import app.util.JsonUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenters for screens, app-wide events, requests, and small values kept in preferences.
 */
public class ViewModelHelper {

    /**
     * The presenter of the given class for a screen (activity or fragment), attached to it: a
     * ViewModel comes from the screen's ViewModelProvider, any other class is constructed.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getViewModel(LifecycleOwner owner, Class<T> cls) {
        T presenter;
        // Through the provider, the owner gets the same instance back across configuration
        // changes.
        if (ViewModel.class.isAssignableFrom(cls) && owner instanceof ViewModelStoreOwner) {
            presenter = (T) new ViewModelProvider((ViewModelStoreOwner) owner).get((Class<? extends ViewModel>) cls);
        } else {
            try {
                // cls needs an accessible no-arg constructor. Otherwise this throws
                // IllegalArgumentException carrying the class name.
                presenter = cls.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(cls.getName(), e);
            }
        }
        // attach runs on every call, also for a ViewModel the provider already had.
        if (presenter instanceof BaseViewModel) {
            ((BaseViewModel<?, ?>) presenter).attach(owner);
        }
        return presenter;
    }

    public static void postEvent(Object event) {
        // Goes to the default EventBus, reaching the subscribers registered for the event's type.
        // Numbers in use: 99 network error, 108 and 109 shelf changes, 110 paid.
        EventBus.getDefault().post(event);
    }

    /**
     * Sends the request on the io threads and delivers its reply or error on the main thread. A
     * network failure is also posted as event 99. When context is a lifecycle owner the request
     * ends with it, so nothing is delivered to a destroyed screen.
     */
    public static <T> void execute(Context context, Observable<? extends T> request, ResultCallback<T> callback) {
        DisposableObserver<T> observer = new DisposableObserver<T>() {
            @Override
            public void onNext(T result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(Throwable error) {
                // Only IOException posts event 99 with its message. Every error still reaches
                // onFailure.
                if (error instanceof IOException) {
                    postEvent(new Pair<>(99, error.getMessage()));
                }
                callback.onFailure(error);
            }

            @Override
            public void onComplete() {
            }
        };
        // The work runs on io threads and the callbacks on main, so they may touch views.
        Observable<? extends T> delivered = request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (context instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) context).getLifecycle();
            // An already destroyed screen sends nothing at all.
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            // Disposing on destroy cancels the request, so no callback reaches a gone screen.
            LifecycleEventObserver onDestroy = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    observer.dispose();
                }
            };
            lifecycle.addObserver(onDestroy);
            // doFinally runs on completion, error or dispose, so the lifecycle drops the observer
            // in every case.
            delivered = delivered.doFinally(() -> lifecycle.removeObserver(onDestroy));
        }
        // The subscription is not kept, so a request made with a non-lifecycle context cannot be
        // cancelled.
        delivered.subscribe(observer);
    }

    /*
     * Preferences: each key is kept in the preferences file of the same name.
     */

    private static SharedPreferences prefs(Context context, String key) {
        // One file per key. The same key opens the same file for every value type.
        return context.getSharedPreferences(key, Context.MODE_PRIVATE);
    }

    /** Keeps an object as JSON. */
    public static void saveCache(Context context, String key, Object value) {
        // apply writes to disk in the background. A read right after still sees the new value.
        prefs(context, key).edit().putString(key, JsonUtils.toJson(value)).apply();
    }

    /** The object kept under key, or null. */
    public static <T> T readCache(Context context, String key, TypeToken<T> type) {
        String json = prefs(context, key).getString(key, null);
        // Null when never saved. The stored JSON must match type.
        return json == null ? null : JsonUtils.gson.fromJson(json, type.getType());
    }

    public static void putString(Context context, String key, String value) {
        prefs(context, key).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // An empty string when unset, not null.
        return prefs(context, key).getString(key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context, key).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // false when unset.
        return prefs(context, key).getBoolean(key, false);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context, key).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context, key).getInt(key, defaultValue);
    }

    public static void remove(Context context, String key) {
        prefs(context, key).edit().remove(key).apply();
    }

    /** Whether teenager mode is on (set by the teenager password screens). */
    public static boolean isSearchEnabled(Context context) {
        // Reads teenagerStatus. false when it was never set.
        return getBoolean(context, "teenagerStatus");
    }

    public static int dp2px(Context context, float dp) {
        // Example: 11 dp at density 2.75 is 30.25, which rounds to 30 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Sets the screen brightness (0 to 255) of an activity's window. */
    public static void setBrightness(Context context, int brightness) {
        if (context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            // Window brightness runs from 0.0 to 1.0, so 128 becomes about 0.5. Non-activity
            // contexts are ignored.
            params.screenBrightness = brightness / 255f;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    /** The one toast ImagePicker reuses, so that its messages replace each other. */
    public static Toast toast;

    /** The file path of a picture's URI (a file URI, or a media store row's data column); null when unknown. */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) return null;
        // For a file URI, its path is the file path.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            // The DATA column of the first row. The cursor closes with the try block.
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        }
        // Null when there is no row or the provider gives no cursor.
        return null;
    }

    /** The same as getFilePath, under the name ImagePicker's compression path calls. */
    public static String getImagePath(Context context, Uri uri) {
        return getFilePath(context, uri);
    }
}
