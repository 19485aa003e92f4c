/*
 * Declares one argument-free POST to about/config that returns the client Config in a Bean.
 */
package api;

import com.seldetia.mh.mvvm.model.bean.Config;
import com.melvitix.tool.bean.Bean;

import io.reactivex.Observable;
import retrofit2.http.POST;

public interface ConfigApi {

    /**
     * 客户端使用，配置
     */
    @POST("about/config")
    Observable<Bean<Config>> getConfig();

}
