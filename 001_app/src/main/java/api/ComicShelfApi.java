/*
 * Declares the bookshelf endpoints: a paged list of the user's subscribed comics, follow and
 * unfollow of one work, and unfollow of several works at once. Each is a form-encoded POST.
 */
package api;

import com.seldetia.mh.mvvm.model.bean.Page;
import com.melvitix.tool.bean.Bean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ComicShelfApi {

    /**
     * 我的订阅
     *
     * @param page  当前页
     * @param limit 每一页的条数
     */
    @FormUrlEncoded
    @POST("comic/my_comic")
    Observable<Bean<Page>> getMyComics(@Field("page") int page,
                                          @Field("limit") int limit);


    /**
     * 收藏
     *
     * @param work_id 书ID
     */
    @FormUrlEncoded
    @POST("comic/follow")
    Observable<Bean<String>> follow(@Field("work_id") String work_id);

    /**
     * 取消收藏
     *
     * @param work_id 书ID
     */
    @FormUrlEncoded
    @POST("comic/unfollow")
    Observable<Bean<String>> unfollow(@Field("work_id") String work_id);

    /**
     * Sends all the ids as one string under the form field word_ids, so the caller must join them.
     */
    @FormUrlEncoded
    @POST("comic/batch_unfollow")
    Observable<Bean<String>> batchUnfollow(@Field("word_ids") String work_ids);

}
