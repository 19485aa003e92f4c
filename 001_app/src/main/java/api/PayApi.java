/*
 * Declares the payment endpoints as form-encoded POSTs: one lists the pay options for a type, and
 * one creates an order from a type, an amount and a pay method.
 */
package api;

import com.seldetia.mh.mvvm.model.bean.PayItem;
import com.melvitix.tool.bean.Bean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * money is sent as a whole int, and createPayOrder returns its order result as a String inside the
 * Bean.
 */
public interface PayApi {

    /**
     * 支付列表
     *
     * @param type 类型
     */
    @FormUrlEncoded
    @POST("pay/list")
    Observable<Bean<List<PayItem>>> getPayList(@Field("type") int type);

    /**
     * 生成订单
     *
     * @param type     类型
     * @param money    金额
     * @param pay_type 支付方式
     */
    @FormUrlEncoded
    @POST("pay/index")
    Observable<Bean<String>> createPayOrder(@Field("type") int type,
                                         @Field("money") int money,
                                         @Field("pay_type") int pay_type);

}
