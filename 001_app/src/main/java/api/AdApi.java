/*
 * Declares one form-encoded POST to the ad endpoint that returns a list of AD items for an id.
 */
package api;

import com.seldetia.mh.mvvm.model.bean.AD;
import com.melvitix.tool.bean.Bean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdApi {

    /**
     * 广告列表
     */
    @FormUrlEncoded
    @POST("ad")
    Observable<Bean<List<AD>>> getAds(@Field("id") String id);

}
