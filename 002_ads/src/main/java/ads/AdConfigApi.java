package ads;

import java.io.IOException;
import java.util.List;

import io.virtualapp.StringDecoder;

public final class AdConfigApi {
    private static final String logTag = StringDecoder.decode("");
    private static final String baseUrl = StringDecoder.decode("");
    private static RestClient retrofit = new RestClient.Builder()
            .baseUrl(baseUrl)
            .build();
    private static AdApiService service = retrofit.create(AdApiService.class);

    public static void fetchAdList(final ResultCallback<List<AdInfo>> callback){
        String token = StringDecoder.decode("");
        service.fetchFloatConfig(token).enqueue(new ApiCallback<HttpBody>() {
            @Override
            public void onResponse(ApiCall<HttpBody> call, ApiResponse<HttpBody> response) {
                int code = response.code();
                String message = response.message();
                if(code==200&&message.toLowerCase().equals(StringDecoder.decode(""))) {
                    try {
                        String body = response.body().readString();
                        LogUtil.log(logTag, StringDecoder.decode("")+body);
                        List<AdInfo> list = AdInfo.parseList(body);
                        if(list!=null){
                            callback.onSuccess(list);
                        }else{
                            callback.onError(new Throwable(StringDecoder.decode("")));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        callback.onError(new Throwable(StringDecoder.decode("")));
                    }
                } else {
                    callback.onError(new Throwable(StringDecoder.decode("")+code+StringDecoder.decode("")+message));
                }
            }

            @Override
            public void onFailure(ApiCall<HttpBody> call, Throwable t) {
                LogUtil.log(logTag, StringDecoder.decode("")
                        +t.toString());
                callback.onError(t);
            }
        });
    }

    public static void fetchConfig(final ResultCallback<AdConfig2> callback){
        String token = StringDecoder.decode("");
        service.fetchAppInfo(token).enqueue(new ApiCallback<HttpBody>() {
            @Override
            public void onResponse(ApiCall<HttpBody> call, ApiResponse<HttpBody> response) {
                int code = response.code();
                String message = response.message();
                if(code==200&&message.toLowerCase().equals(StringDecoder.decode(""))) {
                    try {
                        String body = response.body().readString();
                        LogUtil.log(logTag, StringDecoder.decode("")+body);
                        AdConfig2 config = AdConfig2.parse(body);
                        if(config!=null){
                            callback.onSuccess(config);
                        }else{
                            callback.onError(new Throwable(StringDecoder.decode("")));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        callback.onError(new Throwable(StringDecoder.decode("")));
                    }
                } else {
                    callback.onError(new Throwable(StringDecoder.decode("")+code+StringDecoder.decode("")+message));
                }
            }

            @Override
            public void onFailure(ApiCall<HttpBody> call, Throwable t) {
                LogUtil.log(logTag, StringDecoder.decode("")
                        +t.toString());
                callback.onError(t);
            }
        });
    }

    public static void reportData(final int type, String idList, final ResultCallback<String> callback){
        String token = StringDecoder.decode("");
        service.reportData(token, type, idList).enqueue(new ApiCallback<HttpBody>() {
            @Override
            public void onResponse(ApiCall<HttpBody> call, ApiResponse<HttpBody> response) {
                int code = response.code();
                String message = response.message();
                LogUtil.log(logTag, StringDecoder.decode("")+code+StringDecoder.decode("")+message);
                if(code==200&&message.toLowerCase().equals(StringDecoder.decode(""))) {
                    callback.onSuccess(StringDecoder.decode(""));
                }else {
                    callback.onError(new Throwable(StringDecoder.decode("")));
                }
            }

            @Override
            public void onFailure(ApiCall<HttpBody> call, Throwable t) {
                LogUtil.log(logTag, StringDecoder.decode("")
                        +t.toString());
                callback.onError(new Throwable(StringDecoder.decode("")));
            }
        });
    }

}
