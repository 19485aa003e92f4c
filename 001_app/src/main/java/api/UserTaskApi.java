/*
 * Declares the user endpoints as Retrofit POSTs that return Bean-wrapped Observables: logout,
 * MyInfo, feedback, daily sign-in and its detail, gold for a finished task, the task list and
 * typed message lists. Only submitFeedback, addGold and getMessages send fields, so only they are
 * form-encoded. The rest post with no form body.
 */
package api;

import com.seldetia.mh.mvvm.model.bean.Message;
import com.seldetia.mh.mvvm.model.bean.SignIn;
import com.seldetia.mh.mvvm.model.bean.Task;
import com.seldetia.mh.mvvm.model.bean.message.MyInfo;
import com.melvitix.tool.bean.Bean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * UserTaskService creates the proxy; addGold returns the gold result as an Integer payload.
 */
public interface UserTaskApi {

    /**
     * 退出登录
     */
    @POST("logout")
    Observable<Bean> logout();

    /**
     * 我的信息 (messageCount: the unread messages)
     */
    @POST("my/info")
    Observable<Bean<MyInfo>> getUserInfo();

    /**
     * 问题反馈
     *
     * @param content 反馈内容
     * @param email   邮箱
     */
    @FormUrlEncoded
    @POST("about/feedback")
    Observable<Bean> submitFeedback(@Field("content") String content,
                                           @Field("email") String email);


    ///////////////
    // sign

    /**
     * 签到
     */
    @POST("my/sign")
    Observable<Bean<SignIn>> sign();

    /**
     * Returns the same SignIn type as sign, but posts to my/sign_detail and sends no fields.
     */
    @POST("my/sign_detail")
    Observable<Bean<SignIn>> getSignDetail();

    /**
     * 完成任务加金币
     *
     * @param task_id 任务ID
     */
    @FormUrlEncoded
    @POST("gold/add")
    Observable<Bean<Integer>> addGold(@Field("task_id") String task_id);


    ///////////////////
    //  task

    /**
     * 任务列表
     */
    @POST("gold/task_list")
    Observable<Bean<Task>> getTaskList();


    ///////////////////
    //  message

    /**
     * 查看消息列表
     *
     * @param type 类型
     */
    @FormUrlEncoded
    @POST("about/message")
    Observable<Bean<List<Message>>> getMessages(@Field("type") int type);

}
