package ads;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

interface AdApiService {

    @GET(value = "floatConfig.aspx")
    Call<ResponseBody> fetchFloatConfig(@Query(value = "appkey") String key);

    @GET(value = "reportData.aspx")
    Call<ResponseBody> reportData(@Query(value = "appkey") String key, @Query(value = "reporttype") int type, @Query(value = "advertids") String ids);

    @GET(value = "getAppInfo.aspx")
    Call<ResponseBody> fetchAppInfo(@Query(value = "appkey") String key);

}
