package ads;

interface AdApiService {

    @GetRequest(value = "floatConfig.aspx")
    ApiCall<HttpBody> fetchFloatConfig(@QueryParam(value = "appkey") String key);

    @GetRequest(value = "reportData.aspx")
    ApiCall<HttpBody> reportData(@QueryParam(value = "appkey") String key, @QueryParam(value = "reporttype") int type, @QueryParam(value = "advertids") String ids);

    @GetRequest(value = "getAppInfo.aspx")
    ApiCall<HttpBody> fetchAppInfo(@QueryParam(value = "appkey") String key);

}
