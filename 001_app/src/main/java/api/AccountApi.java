/*
 * Declares the account endpoints as Retrofit methods: login by password, token, SMS code or
 * third-party id, password reset, SMS code requests, token and profile refresh, and the my/ paths
 * for profile edits, password changes, mobile rebinding, unbinding and account removal. Each
 * method is a POST that returns an RxJava Observable of a Bean. Typed methods carry a UserInfo,
 * SafeInfo or String payload, and the others return the bare Bean. Calls that take arguments are
 * form-encoded, so each @Field parameter becomes one name=value pair of the body.
 */
package api;

import com.seldetia.mh.mvvm.model.bean.SafeInfo;
import com.seldetia.mh.mvvm.model.bean.UserInfo;
import com.melvitix.tool.bean.Bean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AccountApi {

    /*
     * AUTH
     * *****************************************************************************/

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("login")
    Observable<Bean<UserInfo>> login(@Field("mobile") String mobile,
                                            @Field("password") String password);

    /**
     * 快速登录
     */
    @FormUrlEncoded
    @POST("login_fast")
    Observable<Bean<UserInfo>> loginFast(@Field("token") String token);


    /**
     * SMS登录
     */
    @FormUrlEncoded
    @POST("login_sms")
    Observable<Bean<UserInfo>> loginBySms(@Field("mobile") String mobile,
                                             @Field("verify") String verify);

    /**
     * 第三方登录
     */
    @FormUrlEncoded
    @POST("login_sso")
    Observable<Bean<UserInfo>> loginSso(@Field("weixin_id") String weixin_id,
                                           @Field("qq_id") String qq_id);


    /*
     * ACCOUNT
     * *****************************************************************************/

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("forget_password")
    Observable<Bean> resetPassword(@Field("mobile") String mobile,
                                         @Field("password") String password,
                                         @Field("verify") String verify);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("sms_code")
    Observable<Bean> sendSmsCode(@Field("mobile") String mobile,
                               @Field("type") int type);


    /*
     * SETTING
     * *****************************************************************************/

    /**
     * 刷新token
     */
    @FormUrlEncoded
    @POST("refresh_token")
    Observable<Bean<String>> refreshToken(@Field("token") String token);

    /**
     * 刷新用户信息
     */
    @POST("my/ref_user")
    Observable<Bean<UserInfo>> refreshUser();

    /**
     * 上传头像
     */
    @FormUrlEncoded
    @POST("my/upload_headpic")
    Observable<Bean> uploadHeadPic(@Field("url") String url);

    /**
     * 修改个人信息
     */
    @FormUrlEncoded
    @POST("my/edit_info")
    Observable<Bean> editInfo(@Field("nickname") String nickname,
                                    @Field("sex") int sex,
                                    @Field("sign") String sign);

    /**
     * 安全中心
     */
    @POST("my/safe")
    Observable<Bean<SafeInfo>> getSafeInfo();

    /**
     * 设置密码
     */
    @FormUrlEncoded
    @POST("my/set_password")
    Observable<Bean> setPassword(@Field("password") String password);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("my/edit_password")
    Observable<Bean> editPassword(@Field("password") String password,
                                        @Field("verify") String verify);

    /**
     * 更换绑定手机
     */
    @FormUrlEncoded
    @POST("my/replay_mobile")
    Observable<Bean> changeBoundMobile(@Field("mobile") String mobile,
                                         @Field("password") String password,
                                         @Field("verify") String verify);

    /**
     * 解绑
     */
    @FormUrlEncoded
    @POST("my/unbind")
    Observable<Bean> unbind(@Field("type") String type);

    /**
     * 绑定第三方登录
     */
    @FormUrlEncoded
    @POST("my/bind_third_login")
    Observable<Bean> bindThirdLogin(@Field("weixin_id") String weixin_id,
                                  @Field("qq_id") String qq_id);

    /**
     * 注销账号
     */
    @POST("my/logout")
    Observable<Bean> cancel();

}
