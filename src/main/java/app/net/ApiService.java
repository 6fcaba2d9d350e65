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

import n.a.d;

import okhttp3.RequestBody;

import r.t.f;
import r.t.o_2;
import r.t.t;

/**
 * Paths have no leading slash, so they resolve under the base URL, which ApiClient requires to end
 * in a slash. ApiClient also rejects this interface if it ever extends another one.
 */
public interface ApiService {

    //发送给验证码
    @o_2("api/common/v1/sms/code")
    d<BaseResponse> sendSmsCode(@r.t.a RequestBody body);

    //验证码登录
    @o_2("api/app/v1/user/login/sms")
    d<BaseResponse<LoginResponse>> loginBySms(@r.t.a RequestBody body);

    //获取用户信息
    @f("api/app/v1/user/info")
    d<BaseResponse<UserInfoResponse>> getUserInfo();

    //更新用户信息
    @o_2("api/app/v1/user/update")
    d<BaseResponse> updateUser(@r.t.a RequestBody body);

    //获取app版本号
    @f("api/app/v1/version/check")
    d<BaseResponse<VersionUpdateResponse>> checkVersion();

    //获取token
    @f("api/common/v1/qiniu/token")
    d<BaseResponse> getQiniuToken(@t("bucket") String bucket);

    //获取活动列表
    @f("api/app/v1/activity/list")
    d<BaseResponse<List<PictureResponse>>> getActivityList(@t("position") String position);

    //获取博客列表
    @f("api/app/v1/blog/list/all")
    d<BaseResponse<List<MyBlogResponse>>> getAllBlogList(@t("type") String type, @t("name") String name,
                                                                @t("page") int page, @t("size") int size,
                                                                @t("ioc") double[] doubles);

    //获取博客详情
    @f("api/app/v1/blog/detail")
    d<BaseResponse<MyBlogResponse>> getBlogDetail(@t("id") String bid);

    //获取子标签
    @f("api/app/v1/tags/child")
    d<BaseResponse<List<TypeListResponse>>> getChildTags(@t("name") String[] name);

    //获取标签列表
    @f("api/app/v1/tags/list")
    d<BaseResponse<List<TypeListResponse>>> getTagList(@t("name") String[] name, @t("type") String type);

    //添加点赞
    @o_2("api/app/v1/user/like/add")
    d<BaseResponse> addLike(@r.t.a RequestBody body);

    //取消点赞
    @o_2("api/app/v1/user/like/cancel")
    d<BaseResponse> cancelLike(@r.t.a RequestBody body);

    //添加关注
    @o_2("api/app/v1/user/follow/add")
    d<BaseResponse> addFollow(@r.t.a RequestBody body);

    //取消关注
    @o_2("api/app/v1/user/follow/cancel")
    d<BaseResponse> cancelFollow(@r.t.a RequestBody body);

    //添加评论
    @o_2("api/app/v1/comment/add")
    d<BaseResponse> addComment(@r.t.a RequestBody body);

    //获取评论列表
    @f("api/app/v1/comment/list")
    d<BaseResponse<List<BlogCommentResponse>>> getCommentList(@t("bid") String blogId, @t("parent") String parent,
                                                                     @t("page") int page, @t("size") int size);

    //获取专家列表
    @f("api/app/v1/user/expert/list")
    d<BaseResponse<List<TalentListResponse>>> getExpertList(@t("type") String type, @t("page") int page,
                                                                   @t("size") int size);

    //查看他人信息
    @f("api/app/v1/user/info/other")
    d<BaseResponse<UserResponse>> getOtherUserInfo(@t("id") String id);

    //提交申请
    @o_2("api/app/v1/user/apply")
    d<BaseResponse> applyForExpert(@r.t.a RequestBody body);

    //获取热词
    @f("api/common/v1/hotword/list")
    d<BaseResponse<List<SearchHotListResponse>>> getHotWordList(@t("type") String type);

    //查找博客
    @f("api/app/v1/blog/search")
    d<BaseResponse<SearchListResponse>> searchBlogs(@t("word") String word, @t("type") String type,
                                                           @t("page") int page, @t("size") int size);

    //获取宠物列表
    @f("api/app/v1/pet/list")
    d<BaseResponse<List<UserInfoResponse.Pet>>> getPetList();

    //删除宠物
    @o_2("api/app/v1/pet/delete")
    d<BaseResponse> deletePet(@r.t.a RequestBody body);

    //添加宠物
    @o_2("api/app/v1/pet/add")
    d<BaseResponse> addPet(@r.t.a RequestBody body);

    //修改宠物信息
    @o_2("api/app/v1/pet/update")
    d<BaseResponse> updatePet(@r.t.a RequestBody body);

    //获取他人博客列表
    @f("api/app/v1/blog/list/user")
    d<BaseResponse<List<MyBlogResponse>>> getUserBlogList(@t("type") String type, @t("other_uid") String uid,
                                                                 @t("page") int page, @t("size") int size);

    //记录阅读
    @f("api/app/v1/blog/read/counter")
    d<BaseResponse> recordBlogRead(@t("type") String type, @t("id") String bid);

    @o_2("api/app/v1/blog")
    d<BaseResponse> publishBlog(@r.t.a RequestBody body);

}
