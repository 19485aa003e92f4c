/*
 * Wraps the app's server endpoints behind one lazily created instance. The constructor builds an
 * OkHttp client with a disk cache, a cache-policy interceptor and logging, and a Retrofit
 * ApiService on top of it. Each public method asks that service for an Observable and passes it,
 * with the caller's Observer, to execute, which runs the request off the main thread and delivers
 * results on it. Methods that need a signed-in user first call requireLogin or hasToken, which
 * reload the shared token field from SPUtil; the others pass SPUtil.getToken() straight through.
 * getComicContent chains a second request before the caller sees a result.
 */
package com.user.quhua.model.net;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.user.quhua.activity.LoginActivity;
import com.user.quhua.base.App;
import com.user.quhua.config.C;
import com.user.quhua.model.entity.AccountSafeEntity;
import com.user.quhua.model.entity.AdEntity;
import com.user.quhua.model.entity.BannerEntity;
import com.user.quhua.model.entity.BoughtEntity;
import com.user.quhua.model.entity.CategoryEntity;
import com.user.quhua.model.entity.CircleCategoryEntity;
import com.user.quhua.model.entity.CircleMsgEntity;
import com.user.quhua.model.entity.ComicChapterEntity;
import com.user.quhua.model.entity.ComicContentEntity;
import com.user.quhua.model.entity.ComicThemeEntity;
import com.user.quhua.model.entity.CommentDetailEntity;
import com.user.quhua.model.entity.CommentEntity;
import com.user.quhua.model.entity.FansEntity;
import com.user.quhua.model.entity.HomeMultipleItem;
import com.user.quhua.model.entity.HomeTopicEntity;
import com.user.quhua.model.entity.MessageEntity;
import com.user.quhua.model.entity.ReportContentEntity;
import com.user.quhua.model.entity.ReportTypeBean;
import com.user.quhua.model.entity.Result;
import com.user.quhua.model.entity.ResultListBean;
import com.user.quhua.model.entity.RoofPlacementEntity;
import com.user.quhua.model.entity.SearchAllEntity;
import com.user.quhua.model.entity.SelfCenterEntity;
import com.user.quhua.model.entity.SignEntity;
import com.user.quhua.model.entity.TaskDetailEntity;
import com.user.quhua.model.entity.TopicBannerEntity;
import com.user.quhua.model.entity.TopicDetailEntity;
import com.user.quhua.model.entity.TopicEntity;
import com.user.quhua.model.entity.UserEntity;
import com.user.quhua.model.entity.UserHomeEntity;
import com.user.quhua.model.entity.VersionEntity;
import com.user.quhua.model.entity.WalletEntity;
import com.user.quhua.model.entity.WorkEntity;
import com.user.quhua.util.BooActivityManager;
import com.user.quhua.util.JsonConverterFactory;
import com.user.quhua.util.LogUtil;
import com.user.quhua.util.MaxLog;
import com.user.quhua.util.NetworkUtils;
import com.user.quhua.util.SPUtil;
import com.user.quhua.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.progressmanager.ProgressManager;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Only SingletonHolder creates an instance, because the constructor is private; every caller
 * shares one client, one cache and one token field.
 */
public class Http {

    /**
     * Retrofit-generated ApiService, set once in the constructor; each request method builds its
     * Observable from it.
     */
    private ApiService api;
    /**
     * Written by hasToken and requireLogin on every call to either. Methods read it right after
     * one of those checks, so it is shared by all requests made through the singleton and holds
     * whatever the last check loaded.
     */
    private String token;

    /**
     * Matches an HTML block that opens with div class="info", an inner div and an h2, runs through
     * a closing </a></h2>, and ends with </h1></div> and a closing </div>. Both [\s\S] runs are
     * greedy, so a match stretches to the last occurrence of the closing sequence rather than the
     * first.
     */
    public static final String INFO_BLOCK_REGEX = "<div class=\"info\">\\s*<div>\\s*<h2>\\s*[\\s\\S]+</a></h2>[\\s\\S]*</h1></div>\\s*</div>";

    /**
     * The first call triggers SingletonHolder's class initialisation, which the JVM performs once
     * even under concurrent calls, so the client and cache are built lazily without explicit
     * locking.
     */
    public static Http getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Runs once, on the first getInstance call, so App.getInstance() must already return the
     * application by then; it supplies both cache directories.
     */
    private Http() {
        OkHttpClient.Builder builder = ProgressManager.getInstance().with(new OkHttpClient.Builder());

        File httpCacheDirectory;
        // getExternalCacheDir returns null when shared storage is unavailable; the cache then
        // falls back to the internal cache directory under the same http-cache name.
        File externalCacheDir = App.getInstance().getExternalCacheDir();
        if (externalCacheDir != null) {
            httpCacheDirectory = new File(externalCacheDir, "http-cache");
        } else {
            httpCacheDirectory = new File(App.getInstance().getCacheDir(), "http-cache");
        }

        // Disk cache capped at 5 * 1024 * 1024 = 5,242,880 bytes; OkHttp evicts older entries once
        // the total passes that limit.
        Cache cache = new Cache(httpCacheDirectory, 5 * 1024 * 1024);
        // Interceptors run in the order added: the cache-policy lambda rewrites each request
        // first, then LoggingInterceptor receives the rewritten request. The write timeout is 120
        // s, against 30 s each for connect and read.
        OkHttpClient build = builder
                .cache(cache)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    CacheControl.Builder cacheBuilder = new CacheControl.Builder();
                    // Online, the request asks for a cached copy no older than 60 s and tolerates
                    // up to 120 s of staleness; if no cached entry meets that, OkHttp goes to the
                    // network.
                    if (NetworkUtils.isConnected()) {
                        cacheBuilder.maxAge(60, TimeUnit.SECONDS)
                                .maxStale(120, TimeUnit.SECONDS);
                    } else {
                        // Offline, a toast is shown on every request and only the cache is
                        // consulted, accepting entries up to 7 days stale. If nothing suitable is
                        // cached, OkHttp answers with a 504 response instead of using the network.
                        ToastUtil.getInstance().showShort("网络无法连接，请检测网络");
                        cacheBuilder.maxStale(7, TimeUnit.DAYS)
                                .onlyIfCached();
                    }
                    // The rebuilt request replaces the original so that its Cache-Control header
                    // reaches the cache layer further down the chain.
                    request = request.newBuilder().cacheControl(cacheBuilder.build()).build();

                    return chain.proceed(request);
                })
                .addInterceptor(new LoggingInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();

        // JsonConverterFactory parses the bodies and RxJava2CallAdapterFactory turns calls into
        // Observables, which is what lets each ApiService method return an Observable for execute.
        Retrofit mRetrofit = new Retrofit.Builder()
                .client(build)
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("https://api.comic-app.example/")
                .build();

        api = mRetrofit.create(ApiService.class);
    }

    /*响应日志输出，内容过长时只提取 info 区块*/
    private static void logResponse(String response) {
        // The whole body always goes to MaxLog. Only bodies longer than 1024 characters are also
        // searched for INFO_BLOCK_REGEX, and only the first match, if any, is printed through
        // LogUtil; shorter bodies get no second line.
        MaxLog.log("OkHttp====Message:", response);
        if (response.length() > 1024) {
            // The pattern is compiled again on each call.
            Matcher matcher = Pattern.compile(INFO_BLOCK_REGEX).matcher(response);
            if (matcher.find()) {
                LogUtil.print("OkHttp====Message:" + matcher.group());
            }
        }
    }

    /**
     * INSTANCE is created when this class is first touched, which happens only inside getInstance.
     */
    private static class SingletonHolder {
        private static final Http INSTANCE = new Http();
    }

    /**
     * Shared tail of most request methods: the request is subscribed and disposed on
     * Schedulers.b(), and the callback's onNext, onError and onComplete run on the Android main
     * thread. The callback receives onSubscribe and can dispose the request through it.
     */
    private <T> void execute(Observable<T> observable, Observer<T> callback) {
        // Only exceptions thrown synchronously while wiring up the subscription are caught and
        // printed; failures of the request itself reach callback.onError.
        try {
            observable.subscribeOn(Schedulers.b())
                    .unsubscribeOn(Schedulers.b())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads token from SPUtil and reports whether it is non-null, with no other side effect.
     * Callers that return when it is false leave their callback without any event and show no
     * login screen.
     */
    private boolean hasToken() {
        token = SPUtil.getToken();
        return token != null;
    }

    /**
     * Returns true when the caller must stop: the stored token is null, so LoginActivity is
     * started from the current activity. Callers then return at once, so their Observer never
     * receives onSubscribe, onNext, onError or onComplete, and UI waiting on it gets nothing. On
     * false, token holds the stored value for the caller to use.
     */
    private boolean requireLogin() {
        token = SPUtil.getToken();
        if (token == null) {
            LoginActivity.start(BooActivityManager.getInstance().getCurrentActivity());
            return true;
        }
        return false;
    }

    //------------------------------------------------- ↓注册接口↓ ----------------------------------------------------------------------
    public void getVerifyToken(String phone, String surl, Observer<Result<String>> callback) {
        execute(api.getVerifyToken(phone, surl), callback);
    }

    public void sendVerifyCode(String phone, String md5ip, Observer<Result> callback) {
        execute(api.sendVerifyCode(phone, md5ip), callback);
    }

    public void checkVerify(String phone, C.verify verifyCode, Observer<Result> callback) {
        // The enum constant is sent as its id(), not its name.
        execute(api.checkVerify(phone, verifyCode.id()), callback);
    }

    public void register2(String phone, String code, String password,
                          Observer<Result<UserEntity>> callback) {
        execute(api.register(phone, code, password), callback);
    }

    public void verifyAccount(String type, String phone, String token, Observer<Result> callback) {
        execute(api.verifyAccount(type, phone, token), callback);
    }

    public void resetPassword(String phone, String password, Observer<Result> callback) {
        execute(api.resetPassword(phone, password), callback);
    }
    //------------------------------------------------- ↑注册接口↑ ----------------------------------------------------------------------

    //------------------------------------------------- ↓登录接口↓ ----------------------------------------------------------------------
    public void login(String phone, String password, String sn, Observer<Result<UserEntity>> callback) {
        execute(api.login(phone, password, sn), callback);
    }

    public void bindAccount(String account, String password, Observer<Result<UserEntity>> callback) {
        execute(api.bindAccount(account, password), callback);
    }

    public void bindPhone(String token, String phone, String code, Observer<Result<UserEntity>> callback) {
        execute(api.bindPhone(token, phone, code), callback);
    }

    public void loginByOAuth(String account, String type, String city, String nickname, Observer<Result<String>> callback) {

        execute(api.loginByOAuth(account, type, city, nickname), callback);
    }

    public void loginByCode(String phone, String code, Observer<Result<UserEntity>> callback) {
        execute(api.loginByCode(phone, code), callback);
    }
    //------------------------------------------------- ↑登录接口↑ ----------------------------------------------------------------------

    //------------------------------------------------- ↓首页接口↓ ----------------------------------------------------------------------
    public void getVersion(Observer<Result<VersionEntity>> callback) {
        // The platform argument is always the literal "android".
        execute(api.getVersion("android"), callback);
    }

    public void getBanners(Observer<Result<List<BannerEntity>>> callback) {
        execute(api.getBanners(), callback);
    }

    public void getRoofPlacements(int type, Observer<Result<List<RoofPlacementEntity>>> callback) {
        execute(api.getRoofPlacements(type), callback);
    }

    public void recordView(int id, Observer<Result> callback) {
        execute(api.recordView(id), callback);
    }

    public void getHomeItems(Observer<Result<List<HomeMultipleItem>>> callback) {
        execute(api.getHomeItems(), callback);
    }

    public void getHomeFeed(Observer<Result<List<HomeMultipleItem>>> callback) {
        execute(api.getHomeFeed(), callback);
    }

    public void getWorkList(Observer<Result<ResultListBean<List<WorkEntity>>>> callback) {
        execute(api.getWorkList(), callback);
    }
    //------------------------------------------------- ↑首页接口↑ ----------------------------------------------------------------------

    //------------------------------------------------- ↓作品详情接口↓ ----------------------------------------------------------------------
    public void getWorkFeed(int perPage, int orderType, int categoryId, int multiSource,
                            int resolution, Observer<Result<List<WorkEntity>>> callback) {
        Observable<Result<List<WorkEntity>>> observable =
                api.getWorkFeed(perPage, orderType, categoryId, multiSource, resolution);
        execute(observable, callback);
    }

    public void rateWork(int id, int score, Observer<Result> callback) {
        // Same pattern as the other login-gated methods: requireLogin checks and, on failure,
        // opens the login screen; only afterwards is the freshly loaded token field passed to the
        // API.
        if (requireLogin()) {
            return;
        }
        execute(api.rateWork(token, id, score), callback);
    }

    public void collectWork(int id, Observer<Result> callback) {
        if (requireLogin()) {
            return;
        }
        execute(api.collectWork(token, id), callback);
    }

    public void followUser(int id, Observer<Result> callback) {
        if (requireLogin()) {
            return;
        }
        execute(api.followUser(token, id), callback);
    }

    public void likeWork(int id, Observer<Result> callback) {
        if (requireLogin()) {
            return;
        }
        execute(api.likeWork(token, id), callback);
    }

    public void deleteWork(int id, Observer<Result> callback) {
        if (requireLogin()) {
            return;
        }
        execute(api.deleteWork(token, id), callback);
    }

    public void subscribeWork(int id, int status, Observer<Result> callback) {
        if (requireLogin()) {
            return;
        }
        execute(api.subscribeWork(token, id, status), callback);
    }

    public void voteWork(int id, int vote, Observer<Result> callback) {
        if (requireLogin()) {
            return;
        }
        execute(api.voteWork(token, id, vote), callback);
    }

    public void getShareUrl(int id, Observer<Result<String>> callback) {
        if (requireLogin()) {
            return;
        }
        execute(api.getShareUrl(token, id), callback);
    }

    public void getDownloadUrl(int id, Observer<Result<String>> callback) {
        if (requireLogin()) {
            return;
        }
        execute(api.getDownloadUrl(token, id), callback);
    }

    public void getPayUrl(int payChannel, int orderType, int orderId,
                          Observer<Result<String>> callback) {
        if (requireLogin()) {
            return;
        }
        Observable<Result<String>> observable =
                api.getPayUrl(token, payChannel, orderType, orderId);
        execute(observable, callback);
    }

    public void getAd(int id, Observer<Result<AdEntity>> callback) {
        execute(api.getAd(id), callback);
    }

    public void getReportContents(Observer<Result<List<ReportContentEntity>>> callback) {
        execute(api.getReportContents(), callback);
    }

    public void getReportTypes(Observer<Result<List<ReportTypeBean>>> callback) {
        execute(api.getReportTypes(), callback);
    }

    public void reportContent(int id, Observer<Result> callback) {
        if (requireLogin()) {
            return;
        }
        execute(api.reportContent(token, id), callback);
    }
    //------------------------------------------------- ↑作品详情接口↑ ----------------------------------------------------------------------

    //------------------------------------------------- ↓上传接口↓ ----------------------------------------------------------------------
    public void uploadThumb(Bitmap bitmap, Observer<Result<String>> callback) {
        if (requireLogin()) {
            return;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 0 is ignored and the full image is encoded; the
        // whole byte array is held in memory before the upload starts.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);
        byte[] bytes = baos.toByteArray();
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", token)
                .addFormDataPart("file", "video_thumb.png",
                        RequestBody.create(MediaType.parse("image/*"), bytes))
                .build();
        execute(api.uploadFile(requestBody), callback);
    }

    public void getUploadToken(Observer<Result<String>> callback) {
        execute(api.getUploadToken(), callback);
    }

    public void uploadFile(File file, int type, Observer<Result<String>> callback) {
        if (requireLogin()) {
            return;
        }
        // type 为 2 时按图片上传，否则按视频上传
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", token)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse(type == 2 ? "image/*" : "video/*"), file))
                .build();
        execute(api.uploadFile(requestBody), callback);
    }

    public void publishWork(String title, @Nullable String tags, @Nullable String categoryId, @Nullable String asset,
                            @Nullable String thumb, Observer<Result> callback) {
        if (requireLogin()) {
            return;
        }
        // Nullable arguments are passed to the API as given; no defaults are filled in here.
        execute(api.publishWork(token, title, tags, categoryId, asset, thumb), callback);
    }

    //------------------------------------------------- ↑上传接口↑ ----------------------------------------------------------------------

    //------------------------------------------------- ↓分类搜索接口↓ ----------------------------------------------------------------------
    public void getSelfCenter(Observer<Result<SelfCenterEntity>> callback) {
        // Without a stored token this returns silently, unlike requireLogin, which would open the
        // login screen; the token is then read again from SPUtil rather than from the field.
        if (!hasToken()) {
            return;
        }
        execute(api.getSelfCenter(SPUtil.getToken()), callback);
    }

    public void getCategories(Observer<Result<List<CategoryEntity>>> callback) {
        execute(api.getCategories(), callback);
    }

    public void searchWorks(String keyword, int page, Observer<Result<ResultListBean<List<WorkEntity>>>> callback) {
        // The third argument is fixed at 1 here; searchCircles passes 2 in the same position.
        execute(api.searchWorks(SPUtil.getToken(), keyword, 1, page), callback);
    }

    public void searchCircles(String keyword, int page, Observer<Result<ResultListBean<List<CircleMsgEntity>>>> callback) {
        execute(api.searchCircles(SPUtil.getToken(), keyword, 2, page), callback);
    }

    public void searchAll(String keyword, Observer<Result<SearchAllEntity>> callback) {
        execute(api.searchAll(SPUtil.getToken(), keyword), callback);
    }

    public void getCircleCategories(Observer<Result<List<CircleCategoryEntity>>> callback) {
        execute(api.getCircleCategories(), callback);
    }

    public void getCircleList(int category, int page, Observer<Result<ResultListBean<List<CircleMsgEntity>>>> callback) {
        // 分类 6 需要登录，按 token 拉取圈子消息
        if (category != 6) {
            // Page and category are sent as strings, and the token may be null on this branch
            // because no login check runs.
            execute(api.getCircleList(SPUtil.getToken(), String.valueOf(page), String.valueOf(category)), callback);
        } else {
            if (requireLogin()) {
                return;
            }
            // This branch uses the getCircleMessages endpoint with only the token and the page, so
            // category is not sent.
            execute(api.getCircleMessages(token, page), callback);
        }
    }

    public void getCircleMessage(int id, int commentId, Observer<Result<CircleMsgEntity>> callback) {
        execute(api.getCircleMessage(SPUtil.getToken(), id, commentId), callback);
    }

    public void getHomeTopics(Observer<Result<List<HomeTopicEntity>>> callback) {
        execute(api.getHomeTopics(), callback);
    }


    public void getTopicDetail(int topicId, Observer<Result<ResultListBean<List<TopicDetailEntity>>>> callback) {
        // The stored token is read at call time, as in getComments and getTopicBanners.
        execute(api.getTopicDetail(SPUtil.getToken(), topicId), callback);
    }
    //------------------------------------------------- ↑分类搜索接口↑ ----------------------------------------------------------------------

    //------------------------------------------------- ↓漫画阅读接口↓ ----------------------------------------------------------------------
    public void getComicTheme(int index, Observer<Result<ComicThemeEntity>> callback) {
        execute(api.getComicTheme(index), callback);
    }


    public void getWorksByCategory(int orderType, int categoryId, Observer<Result<List<WorkEntity>>> callback) {
        execute(api.getWorksByCategory(orderType, categoryId), callback);
    }

    public void getComicChapters(int id, Observer<Result<List<ComicChapterEntity>>> callback) {
        execute(api.getComicChapters(id), callback);
    }

    public void getComicContent(int type, int id, Observer<Result<ComicContentEntity>> callback) {
        // Both observables are only built here; nothing is sent until one is subscribed. In the
        // no-token branch the price request is subscribed at most once, and only when the content
        // status is non-zero.
        Observable<Result<ComicContentEntity>> observableComic = api.getComicContent(type, id);
        Observable<Result<ComicContentEntity.PriceBean>> observablePrice =
                api.getChapterPrice(SPUtil.getToken(), type, id);
        // hasToken also refreshes the token field that the signed-in branch passes to
        // getBoughtStatus.
        if (!hasToken()) {
            observableComic
                    .subscribeOn(Schedulers.b())
                    .unsubscribeOn(Schedulers.b())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Result<ComicContentEntity>>() {
                        // Holds the content subscription and, later, the price subscription, so
                        // disposing the single object given to callback.onSubscribe cancels
                        // whichever request is still running.
                        private final CompositeDisposable disposables = new CompositeDisposable();
                        // Set before the price request starts and read only by the content
                        // stream's onComplete; both run on the main thread because of observeOn.
                        private boolean pricePending;

                        @Override
                        public void onSubscribe(Disposable d) {
                            // The caller gets one Disposable, which also covers the price
                            // request if one is started.
                            disposables.add(d);
                            callback.onSubscribe(disposables);
                        }

                        @Override
                        public void onNext(Result<ComicContentEntity> result) {
                            // A result with no data is treated as status 0 and passed through.
                            int status = result.getData() == null ? 0 : result.getData().getStatus();
                            // Example: status 0 gives callback onNext with the content unchanged,
                            // then onComplete from the content stream. Any other status, say 1,
                            // holds onNext back until the price arrives, and the price stream then
                            // sends onComplete.
                            if (status == 0) {
                                callback.onNext(result);
                                return;
                            }
                            pricePending = true;
                            // The price request uses the same schedulers as the content request,
                            // so the callback still receives everything on the main thread.
                            observablePrice
                                    .subscribeOn(Schedulers.b())
                                    .unsubscribeOn(Schedulers.b())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<Result<ComicContentEntity.PriceBean>>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            disposables.add(d);
                                        }

                                        @Override
                                        public void onNext(Result<ComicContentEntity.PriceBean> priceBeanResult) {
                                            // Attaches the price to the same content object before
                                            // forwarding it. This path is reached only with a
                                            // non-zero status, which required getData() to be
                                            // non-null.
                                            result.getData().setPriceBean(priceBeanResult.getData());
                                            callback.onNext(result);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // A failed price lookup is reported as onError even
                                            // though the content itself loaded; the content is
                                            // then never delivered.
                                            callback.onError(e);
                                        }

                                        @Override
                                        public void onComplete() {
                                            callback.onComplete();
                                        }
                                    });
                        }

                        @Override
                        public void onError(Throwable e) {
                            callback.onError(e);
                        }

                        @Override
                        public void onComplete() {
                            // onComplete of the content stream is forwarded only when no price
                            // request is pending. Otherwise the price request completes the
                            // callback.
                            if (!pricePending) {
                                callback.onComplete();
                            }
                        }
                    });
        } else {
            // Signed in: the bought-status request is built with the token and the type argument,
            // and BuyChapterObserver, which subscribes to the content, is given this instance, the
            // callback, the bought-status and price observables and the id.
            Observable<Result<BoughtEntity>> observableBought =
                    api.getBoughtStatus(token, type);
            observableComic
                    .subscribeOn(Schedulers.b())
                    .unsubscribeOn(Schedulers.b())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BuyChapterObserver(this, callback, observableBought, id, observablePrice));
        }
    }

    public void getPriceInfo(Observer<Result<ComicContentEntity.PriceBean>> callback) {
        execute(api.getPriceInfo(SPUtil.getToken()), callback);
    }

    public void unlockChapter(int chapterId, Observer<Result> callback) {
        execute(api.unlockChapter(SPUtil.getToken(), chapterId), callback);
    }
    //------------------------------------------------- ↑漫画阅读接口↑ ----------------------------------------------------------------------


    //------------------------------------------------- ↓其他接口↓ ----------------------------------------------------------------------
    public void getWallet(Observer<Result<WalletEntity>> callback) {
        execute(api.getWallet(SPUtil.getToken()), callback);

    }

    public void getMessages(int type, Observer<Result<List<MessageEntity>>> callback) {
        if (requireLogin()) {
            return;
        }
        execute(api.getMessages(token, type), callback);
    }

    public void registerPush(Observer<Result> callback) {
        if (requireLogin()) {
            return;
        }
        // Registration with the Umeng push service is asynchronous; the app server is called only
        // from onSuccess, with the device token Umeng returns.
        PushAgent.getInstance(App.getContext()).register(
                new IUmengRegisterCallback() {
                    @Override
                    public void onSuccess(String deviceToken) {
                        LogUtil.i("注册成功：deviceToken：-------->  " + deviceToken);
                        // token is read from the field when onSuccess runs, not when registerPush
                        // was called, so any hasToken or requireLogin call in between decides
                        // which token is sent.
                        execute(api.registerPush(token, deviceToken), callback);
                    }

                    @Override
                    public void onFailure(String s, String s1) {
                        // On failure only a log line is written; callback receives no event at
                        // all.
                        LogUtil.i("注册失败：-------->  " + "s:" + s + ",s1:" + s1);
                    }
                });
    }

    public void getBoughtStatus(int id, Observer<Result<BoughtEntity>> callback) {
        // Returns silently without a token, as getShareCode does.
        if (!hasToken()) {
            return;
        }
        execute(api.getBoughtStatus(token, id), callback);
    }

    public void bindThirdParty(String third, String type, Observer<Result> callback) {
        execute(api.bindThirdParty(third, type), callback);
    }

    public void getFollowedWorks(Observer<Result<List<WorkEntity>>> callback) {
        if (requireLogin()) {
            return;
        }
        execute(api.getFollowedWorks(token), callback);
    }

    public void getMyWorks(Observer<Result<List<WorkEntity>>> callback) {
        if (requireLogin()) {
            return;
        }
        execute(api.getMyWorks(token), callback);
    }

    public void getLikedIds(Observer<Result<List<Integer>>> callback) {
        execute(api.getLikedIds(SPUtil.getToken()), callback);
    }

    public void updateProfileField(int fieldName, String date, String time, Observer<Result> callback) {
        execute(api.updateProfileField(SPUtil.getToken(), fieldName, date, time), callback);
    }

    public void getComments(int workId, int perPage, int orderType, Observer<Result<List<CommentEntity>>> callback) {
        execute(api.getComments(SPUtil.getToken(), workId, perPage, orderType), callback);
    }

    public void getCommentReplies(int commentId, Observer<Result<ResultListBean<List<CircleMsgEntity.CommentBean>>>> callback) {
        if (requireLogin()) {
            return;
        }
        execute(api.getCommentReplies(token, commentId), callback);
    }

    public void replyComment(int workId, int parentId, String content, String mediaName, Observer<Result> callback) {
        if (requireLogin()) {
            return;
        }
        execute(api.replyComment(token, workId, parentId, content, mediaName), callback);
    }

    public void sendComment(int workId, int perPage, String comment, Observer<Result> callback) {
        if (requireLogin()) {
            return;
        }
        execute(api.sendComment(token, workId, perPage, comment), callback);
    }

    public void deleteComment(int commentId, Observer<Result> callback) {
        if (requireLogin()) {
            return;
        }
        execute(api.deleteComment(token, commentId), callback);
    }

    public void getShareCode(int id, Observer<Result<String>> callback) {
        if (!hasToken()) {
            return;
        }
        execute(api.getShareCode(token, id), callback);
    }

    public void unblockUser(long id, Observer<Result> callback) {
        if (requireLogin()) {
            return;
        }
        execute(api.unblockUser(token, id), callback);
    }

    public void blockUser(long id, Observer<Result> callback) {
        if (requireLogin()) {
            return;
        }
        execute(api.blockUser(token, id), callback);
    }

    public void uploadAvatar(File avatar, Observer<Result<String>> callback) {
        // No login check runs: the token comes straight from SPUtil and is added after the image
        // part, which is named thumb with the file name avatar.png whatever the file is called.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("thumb", "avatar.png",
                        RequestBody.create(MediaType.parse("image/*"), avatar))
                .addFormDataPart("token", SPUtil.getToken())
                .build();
        execute(api.uploadAvatar(body), callback);
    }

    public void updateProfile(String nickname, String sex, String sign, Observer<Result> callback) {
        execute(api.updateProfile(nickname, sex, sign), callback);
    }

    public void setWorkTitle(int workId, String title, Observer<Result> callback) {
        if (requireLogin()) {
            return;
        }
        execute(api.setWorkTitle(token, workId, title), callback);
    }

    public void getTopicBanners(Observer<Result<List<TopicBannerEntity>>> callback) {
        execute(api.getTopicBanners(SPUtil.getToken()), callback);
    }


    public void getTopics(Observer<Result<List<TopicEntity>>> callback) {
        execute(api.getTopics(), callback);
    }

    public void getTopicPage(int id, int page, int perPage, Observer<Result<TopicDetailEntity>> callback) {
        // id, page and perPage are sent as strings here, whereas getTopicByPage sends numbers with
        // perPage first.
        execute(api.getTopicPage(SPUtil.getToken(), String.valueOf(id), String.valueOf(page), String.valueOf(perPage)),
                callback);
    }

    public void getTopicByPage(long id, int page, int perPage, Observer<Result<TopicDetailEntity>> callback) {
        // Arguments reach the API in the order perPage, id, page, not in this method's parameter
        // order.
        execute(api.getTopicByPage(SPUtil.getToken(), perPage, id, page),
                callback);
    }

    public void getUserHome(long id, Observer<Result<UserHomeEntity>> callback) {
        execute(api.getUserHome(SPUtil.getToken(), id), callback);
    }

    public void getFans(long id, int page, Observer<Result<ResultListBean<List<FansEntity>>>> callback) {
        execute(api.getFans(SPUtil.getToken(), id, page), callback);
    }

    public void getFollow(long id, int page, Observer<Result<ResultListBean<List<FansEntity>>>> callback) {
        execute(api.getFollow(SPUtil.getToken(), id, page), callback);
    }

    public void deleteAccount(Observer<Result> callback) {
        if (requireLogin()) {
            return;
        }
        execute(api.deleteAccount(token), callback);
    }

    public void logout(Observer<Result> callback) {
        if (requireLogin()) {
            return;
        }
        execute(api.logout(token), callback);
    }

    public void changeSetting(String watermark, String badge, String mail, Observer<Result> callback) {
        execute(api.changeSetting(watermark, badge, mail), callback);
    }

    public void getAccountSafe(String type, Observer<Result<AccountSafeEntity>> callback) {
        execute(api.getAccountSafe(type), callback);
    }

    public void getTaskDetail(Observer<Result<TaskDetailEntity>> callback) {
        execute(api.getTaskDetail(SPUtil.getToken()), callback);
    }

    public void signIn(Observer<Result<SignEntity>> callback) {
        if (requireLogin()) {
            return;
        }
        execute(api.signIn(token), callback);
    }

    public void submitText(String text, int id, Observer<Result> callback) {
        if (requireLogin()) {
            return;
        }
        execute(api.submitText(token, text, id), callback);
    }


    public void submitReport(String type, String to_uid, String content, String mediaName, Observer<Result> callback) {
        execute(api.submitReport(type, to_uid, content, mediaName), callback);
    }

    public void getCommentDetail(String targetId, int page, Observer<Result<ResultListBean<List<CommentDetailEntity>>>> callback) {
        execute(api.getCommentDetail(targetId, SPUtil.getToken(), page), callback);
    }

    /***
     * 圈子消息评论

     */
    public void getCircleComments(int circleId, Observer<Result<ResultListBean<List<CircleMsgEntity.CommentBean>>>> callback) {
        if (requireLogin()) {
            return;
        }
        execute(api.getCircleComments(token, circleId), callback);
    }


    /***
     * 圈子消息列表
     */
    public void getCircleMessages(int circleId, int page, Observer<Result<ResultListBean<List<CircleMsgEntity>>>> callback) {
        if (requireLogin()) {
            return;
        }
        execute(api.getCircleMessages(token, page), callback);
    }


    /***
     * 点赞圈子留言
     */
    public void likeCircleMessage(int circleId, int commentId, Observer<Result> callback) {
        if (requireLogin()) {
            return;
        }
        execute(api.likeCircleMessage(token, circleId, commentId), callback);
    }

}
