/*
 * Declares the Retrofit endpoints of the app's backend. Each method becomes an HTTP call whose
 * relative path is resolved against the base URL of the Retrofit instance that creates the
 * service. Calls return RxJava 2 Observables, so nothing is sent until one is subscribed. Each
 * reply body is parsed by Gson into a BaseResponse whose data type follows the generic argument.
 * POST methods take a ready-made RequestBody, which is sent with its own media type. GET methods
 * pass their arguments as query parameters: a null String is left out, and an array becomes one
 * repeated parameter per element.
 */
package app.net;

import com.zenvero.android.petknow.bean.response.BaseResponse;
import com.zenvero.android.petknow.bean.response.BlogCommentResponse;
import com.zenvero.android.petknow.bean.response.LoginResponse;
import com.zenvero.android.petknow.bean.response.MyBlogResponse;
import com.zenvero.android.petknow.bean.response.PictureResponse;
import com.zenvero.android.petknow.bean.response.SearchHotListResponse;
import com.zenvero.android.petknow.bean.response.SearchListResponse;
import com.zenvero.android.petknow.bean.response.TalentListResponse;
import com.zenvero.android.petknow.bean.response.TypeListResponse;
import com.zenvero.android.petknow.bean.response.UserInfoResponse;
import com.zenvero.android.petknow.bean.response.UserResponse;
import com.zenvero.android.petknow.bean.response.VersionUpdateResponse;

import java.util.List;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths carry no leading slash, so they are appended after the base URL's path rather than
 * replacing it. Where BaseResponse is raw, data is parsed as plain Object, so Gson hands back its
 * generic maps, lists, strings or numbers. As an example of array queries, getChildTags(new
 * String[]{"cat", "dog"}) requests api/app/v1/tags/child?name=cat&name=dog. getAllBlogList sends
 * ioc the same way, with one value per double. The page and size arguments, being int, are always
 * sent.
 */
public interface ApiService {

    //发送给验证码
    @POST("api/common/v1/sms/code")
    Observable<BaseResponse> sendSmsCode(@Body RequestBody body);

    //验证码登录
    @POST("api/app/v1/user/login/sms")
    Observable<BaseResponse<LoginResponse>> loginBySms(@Body RequestBody body);

    //获取用户信息
    @GET("api/app/v1/user/info")
    Observable<BaseResponse<UserInfoResponse>> getUserInfo();

    //更新用户信息
    @POST("api/app/v1/user/update")
    Observable<BaseResponse> updateUser(@Body RequestBody body);

    //获取app版本号
    @GET("api/app/v1/version/check")
    Observable<BaseResponse<VersionUpdateResponse>> checkVersion();

    //获取token
    @GET("api/common/v1/qiniu/token")
    Observable<BaseResponse> getQiniuToken(@Query("bucket") String bucket);

    //获取活动列表
    @GET("api/app/v1/activity/list")
    Observable<BaseResponse<List<PictureResponse>>> getActivityList(@Query("position") String position);

    //获取博客列表
    @GET("api/app/v1/blog/list/all")
    Observable<BaseResponse<List<MyBlogResponse>>> getAllBlogList(@Query("type") String type, @Query("name") String name,
                                                                @Query("page") int page, @Query("size") int size,
                                                                @Query("ioc") double[] doubles);

    //获取博客详情
    @GET("api/app/v1/blog/detail")
    Observable<BaseResponse<MyBlogResponse>> getBlogDetail(@Query("id") String bid);

    //获取子标签
    @GET("api/app/v1/tags/child")
    Observable<BaseResponse<List<TypeListResponse>>> getChildTags(@Query("name") String[] name);

    //获取标签列表
    @GET("api/app/v1/tags/list")
    Observable<BaseResponse<List<TypeListResponse>>> getTagList(@Query("name") String[] name, @Query("type") String type);

    //添加点赞
    @POST("api/app/v1/user/like/add")
    Observable<BaseResponse> addLike(@Body RequestBody body);

    //取消点赞
    @POST("api/app/v1/user/like/cancel")
    Observable<BaseResponse> cancelLike(@Body RequestBody body);

    //添加关注
    @POST("api/app/v1/user/follow/add")
    Observable<BaseResponse> addFollow(@Body RequestBody body);

    //取消关注
    @POST("api/app/v1/user/follow/cancel")
    Observable<BaseResponse> cancelFollow(@Body RequestBody body);

    //添加评论
    @POST("api/app/v1/comment/add")
    Observable<BaseResponse> addComment(@Body RequestBody body);

    //获取评论列表
    @GET("api/app/v1/comment/list")
    Observable<BaseResponse<List<BlogCommentResponse>>> getCommentList(@Query("bid") String blogId, @Query("parent") String parent,
                                                                     @Query("page") int page, @Query("size") int size);

    //获取专家列表
    @GET("api/app/v1/user/expert/list")
    Observable<BaseResponse<List<TalentListResponse>>> getExpertList(@Query("type") String type, @Query("page") int page,
                                                                   @Query("size") int size);

    //查看他人信息
    @GET("api/app/v1/user/info/other")
    Observable<BaseResponse<UserResponse>> getOtherUserInfo(@Query("id") String id);

    //提交申请
    @POST("api/app/v1/user/apply")
    Observable<BaseResponse> applyForExpert(@Body RequestBody body);

    //获取热词
    @GET("api/common/v1/hotword/list")
    Observable<BaseResponse<List<SearchHotListResponse>>> getHotWordList(@Query("type") String type);

    //查找博客
    @GET("api/app/v1/blog/search")
    Observable<BaseResponse<SearchListResponse>> searchBlogs(@Query("word") String word, @Query("type") String type,
                                                           @Query("page") int page, @Query("size") int size);

    //获取宠物列表
    @GET("api/app/v1/pet/list")
    Observable<BaseResponse<List<UserInfoResponse.Pet>>> getPetList();

    //删除宠物
    @POST("api/app/v1/pet/delete")
    Observable<BaseResponse> deletePet(@Body RequestBody body);

    //添加宠物
    @POST("api/app/v1/pet/add")
    Observable<BaseResponse> addPet(@Body RequestBody body);

    //修改宠物信息
    @POST("api/app/v1/pet/update")
    Observable<BaseResponse> updatePet(@Body RequestBody body);

    //获取他人博客列表
    @GET("api/app/v1/blog/list/user")
    Observable<BaseResponse<List<MyBlogResponse>>> getUserBlogList(@Query("type") String type, @Query("other_uid") String uid,
                                                                 @Query("page") int page, @Query("size") int size);

    //记录阅读
    @GET("api/app/v1/blog/read/counter")
    Observable<BaseResponse> recordBlogRead(@Query("type") String type, @Query("id") String bid);

    /**
     * Publishes a post by sending the caller-built body as it is. A 2xx reply is emitted once as a
     * BaseResponse and the stream then completes. A non-2xx status arrives as an error instead of
     * a value, as with every method here.
     */
    @POST("api/app/v1/blog")
    Observable<BaseResponse> publishBlog(@Body RequestBody body);

}
