package api;

import com.seldetia.mh.mvvm.model.bean.comment.CommentDetails;
import com.seldetia.mh.mvvm.model.bean.comment.CommentList;
import com.seldetia.mh.mvvm.model.bean.comment.ReplyList;
import com.melvitix.tool.bean.Bean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit interface for a comic's comments and their replies; every endpoint is a POST.
 */
public interface CommentApi {

    /**
     * 评论列表
     *
     * @param work_id 作品id
     * @param type    1 最新, 2 最热
     * @param page    当前页数
     * @param limit   每一页的条数
     */
    @FormUrlEncoded
    @POST("comment/list")
    Observable<Bean<List<CommentList>>> getComments(@Field("work_id") String work_id,
                                                    @Field("type") int type,
                                                    @Field("page") int page,
                                                    @Field("limit") int limit);

    /**
     * 发表评论
     *
     * @param work_id    作品id
     * @param chapter_id 章节id, 可为空
     * @param content    评论内容
     */
    @FormUrlEncoded
    @POST("comment/add")
    Observable<Bean<Object>> postComment(@Field("work_id") String work_id,
                                         @Field("chapter_id") String chapter_id,
                                         @Field("content") String content);

    /**
     * 点赞或取消点赞评论
     *
     * @param comment_id 评论id
     * @param like       true 点赞, false 取消
     */
    @FormUrlEncoded
    @POST("comment/like")
    Observable<Bean<Object>> like(@Field("comment_id") String comment_id,
                                  @Field("like") boolean like);

    /**
     * 评论详情
     *
     * @param comment_id 评论id
     */
    @FormUrlEncoded
    @POST("comment/detail")
    Observable<Bean<CommentDetails>> getCommentDetails(@Field("comment_id") String comment_id);

    /**
     * 回复列表
     *
     * @param comment_id 评论id
     * @param reply_id   要定位的回复id, 可为空: 返回它所在的那一页
     * @param page       当前页数
     * @param limit      每一页的条数
     */
    @FormUrlEncoded
    @POST("comment/reply_list")
    Observable<Bean<ReplyList>> getReplies(@Field("comment_id") String comment_id,
                                           @Field("reply_id") String reply_id,
                                           @Field("page") int page,
                                           @Field("limit") int limit);

    /**
     * 回复评论或回复
     *
     * @param comment_id 评论id
     * @param reply_id   被回复的回复id, 回复评论时为空
     * @param to_uid     被回复的用户id, 回复评论时为空
     * @param content    回复内容
     */
    @FormUrlEncoded
    @POST("comment/reply")
    Observable<Bean<Object>> postReply(@Field("comment_id") String comment_id,
                                       @Field("reply_id") String reply_id,
                                       @Field("to_uid") String to_uid,
                                       @Field("content") String content);
}
