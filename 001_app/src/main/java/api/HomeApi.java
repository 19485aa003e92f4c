package api;

import com.seldetia.mh.mvvm.model.bean.BannerInfo;
import com.seldetia.mh.mvvm.model.bean.Category;
import com.seldetia.mh.mvvm.model.bean.Page;
import com.seldetia.mh.mvvm.model.bean.Recommend;
import com.melvitix.tool.bean.Bean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit interface for home, free and category listings; all paging values are sent unchanged.
 */
public interface HomeApi {

    /**
     * 轮播图
     */
    @FormUrlEncoded
    @POST("home/banner")
    Observable<Bean<List<BannerInfo>>> getBanners(@Field("plat") int type);


    /**
     * 推荐列表
     *
     * @param type 平台
     */
    @FormUrlEncoded
    @POST("home/recommend")
    Observable<Bean<List<Recommend>>> getRecommends(@Field("plat") int type);

    /**
     * 推荐列表-更多
     *
     * @param id    ID
     * @param page  当前页
     * @param limit 每一页的条数
     */
    @FormUrlEncoded
    @POST("home/recommend_list")
    Observable<Bean<List<BannerInfo>>> getRecommendList(@Field("id") String id,
                                                     @Field("page") int page,
                                                     @Field("limit") int limit);

    /**
     * 限免作品
     *
     * @param page  当前页
     * @param limit 每一页的条数
     */
    @FormUrlEncoded
    @POST("free/book")
    Observable<Bean<Page>> getFreeBooks(@Field("page") int page,
                                     @Field("limit") int limit);

    //////////
    // category

    /**
     * 分类列表
     */
    @POST("comic/category")
    Observable<Bean<List<Category>>> getCategories();

    /**
     * 分类检索
     *
     * @param id     分类
     * @param free   免费
     * @param status 状态
     * @param hot    热门
     * @param page   当前页
     * @param limit  每一页的条数
     */
    @FormUrlEncoded
    @POST("comic/category_detail")
    Observable<Bean<Page>> getCategoryComics(@Field("id") int id,
                                                @Field("free") int free,
                                                @Field("status") int status,
                                                @Field("hot") int hot,
                                                @Field("page") int page,
                                                @Field("limit") int limit);
}
