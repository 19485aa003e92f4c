/*
 * Declares the comic endpoints as Retrofit POST calls that return RxJava Observables of Bean
 * wrappers. They cover search recommendations and paged search, a work's detail and chapter list,
 * one chapter's detail, the liked comics, and chapter purchase. Calls with arguments are
 * form-encoded, with one field per argument. Works and chapters are identified by string ids, and
 * search results are paged by int page and limit.
 */
package api;

import com.seldetia.mh.mvvm.model.bean.BannerInfo;
import com.seldetia.mh.mvvm.model.bean.ChapterDetails;
import com.seldetia.mh.mvvm.model.bean.ChapterList;
import com.seldetia.mh.mvvm.model.bean.Comic;
import com.seldetia.mh.mvvm.model.bean.Page;
import com.melvitix.tool.bean.Bean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * ComicService creates the proxy, so the paths resolve against the base URL of
 * BaseApplication.retrofit.
 */
public interface ComicApi {

    /**
     * banner 主要是热门搜索的banner
     */
    @POST("search_recommend")
    Observable<Bean<List<BannerInfo>>> getSearchRecommend();

    /**
     * 搜索
     *
     * @param value 搜索内容
     * @param page  当前页数
     * @param limit 每一页的条数
     */
    @FormUrlEncoded
    @POST("search")
    Observable<Bean<Page>> search(@Field("value") String value,
                               @Field("page") int page,
                               @Field("limit") int limit);


    ///////////////////
    // comic

    /**
     * 作品详情
     *
     * @param work_id 作品内容
     */
    @FormUrlEncoded
    @POST("comic/detail")
    Observable<Bean<Comic>> getComicDetail(@Field("work_id") String work_id);

    /**
     * 列表
     *
     * @param work_id 作品内容
     */
    @FormUrlEncoded
    @POST("comic/chapter_list")
    Observable<Bean<List<ChapterList>>> getChapterList(@Field("work_id") String work_id);

    /**
     * 章节详情
     *
     * @param work_id    作品
     * @param chapter_id 章节id
     */
    @FormUrlEncoded
    @POST("comic/chapter_detail")
    Observable<Bean<ChapterDetails>> getChapterDetail(@Field("work_id") String work_id,
                                                   @Field("chapter_id") String chapter_id);


    @POST("comic/like")
    Observable<Bean<List<Comic>>> getLikedComics();

    /**
     * 购买章节
     *
     * @param work_id    作品
     * @param chapter_id 章节
     */
    @FormUrlEncoded
    @POST("comic/chapter_buy")
    Observable<Bean> buyChapter(@Field("work_id") String work_id,
                                       @Field("chapter_id") String chapter_id);

}
