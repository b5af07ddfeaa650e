/*
 * Retrofit API of the app's backend: each method maps one GET or POST endpoint to a call, and the
 * declared return type decides which NetService getter must build the proxy, since only that
 * getter's converter turns the body into that type. initApp and fetchMain return the raw body,
 * which NetService parses by hand; the Observable methods are RxJava 1 streams that run only when
 * subscribed.
 */
package com.calvomex.aitao.net;

import com.calvomex.aitao.bean.Address;
import com.calvomex.aitao.bean.Banner;
import com.calvomex.aitao.bean.Channel;
import com.calvomex.aitao.bean.Coupon;
import com.calvomex.aitao.bean.Feature;
import com.calvomex.aitao.bean.Product;
import com.calvomex.aitao.bean.Rebate;
import com.calvomex.aitao.bean.Recommend;
import com.calvomex.aitao.bean.Response;
import com.calvomex.aitao.bean.Settle;
import com.calvomex.aitao.bean.Shop;
import com.calvomex.aitao.bean.User;
import com.calvomex.aitao.response.CustomResponse;

import java.security.acl.Group;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface INetService {

    /**
     * The leading slash makes Retrofit resolve every path here against the host of BASE_URL,
     * dropping any path the base URL holds. A List<Product> result like this one is produced by
     * the Gson from ProductDeserializer, which expects the products under an "items" array.
     */
    @GET("/app/api/tao/v1/search")
    Observable<List<Product>> search(@Query("kw") String kw, @Query("page") int page);

    @GET("/app/api/tao/v1/init")
    Call<ResponseBody> initApp(@Query("channel") String channel);

    @GET("/app/api/tao/v1/feedback")
    Observable<CustomResponse> feedback(@Query("pid") long pid);

    @GET("/app/api/tao/v2/main_banner")
    Observable<Response<List<Banner>>> fetchBanners();

    @GET("/app/api/tao/v1/feature")
    Observable<CustomResponse> fetchProductByFeature(@Query("fid") String fid, @Query("page") int page);

    @GET("/app/api/tao/v2/main_feature")
    Observable<Response<List<Feature>>> fetchFeatures();

    @GET("/app/api/tao/v2/main_recommend")
    Observable<Response<List<Recommend>>> fetchRecommends(@Query("page") int page);

    @GET("/app/api/tao/v1/record")
    Observable<CustomResponse> recordProduct(@Query("pid") String pid);

    @GET("/app/api/tao/v1/main")
    Call<ResponseBody> fetchMain();

    /**
     * This is com.calvomex.aitao.response.Response, not the imported bean Response used by other
     * methods.
     */
    @GET("/app/api/tao/v1/token")
    Observable<com.calvomex.aitao.response.Response> uploadToken(@Query("token")String token);

    @GET("/app/api/tao/v1/item")
    Observable<List<Product>> fetchProductInfo(@Query("pid")long pid, @Query("title")String title);

    @GET("/app/api/tao/v1/group")
    Observable<List<Group>> fetchProductGroups(@Query("action")String action, @Query("pid")long pid);

    @GET("/app/api/tao/v1/pin")
    Observable<com.calvomex.aitao.response.Response> pinGroup(@Query("gid")String gid, @Query("uid")String uid);

    /**
     * The body object is encoded by the first converter of the building Retrofit instance that
     * accepts its type; getPayNetService consults PayInfoConverter before Gson.
     */
    @POST("/app/api/tao/v1/pay")
    Observable<CustomResponse> fetchPayInfo(@Body Object jsonStr);

    /**
     * List<Coupon> is read by the Gson from CouponDeserializer, so this call needs a proxy from
     * getCouponService.
     */
    @GET("/app/api/tao/v1/coupon")
    Observable<List<Coupon>> fetchCoupon(@Query("page") int page);

    @GET("/app/api/tao/v1/banner")
    Observable<List<Product>> fetchBannerProducts(@Query("type") String type, @Query("page") int page);

    @GET("/app/api/tao/v1/channel")
    Observable<List<Product>> fetchChannelProduct(@Query("id") String id, @Query("page") int page);

    /**
     * Two overloads hit the same path; this one sends no page parameter at all, while the other
     * always sends page since an int cannot be left out.
     */
    @GET("/app/api/tao/v1/boutique")
    Observable<CustomResponse> fetchBoutique(@Query("cid") String cid);

    @GET("/app/api/tao/v1/boutique")
    Observable<CustomResponse> fetchBoutique(@Query("cid") String cid, @Query("page") int page);

    /**
     * Shares its path with fetchFeatureCategory; the two differ only in the query parameters sent
     * and the element type the body is read into.
     */
    @GET("/app/api/tao/v1/channelFeature")
    Observable<Response<List<Product>>> fetchFeatureProductsByFid(@Query("fid") String fid, @Query("cid") String cid);

    @GET("/app/api/tao/v1/user")
    Observable<Response<User>> synUserInfo(@Query("uid") String uid);

    @GET("/app/api/tao/v1/rebate")
    Observable<Response<List<Rebate>>> fetchRebate(@Query("uid")String uid, @Query("status")int status, @Query("page")int page);

    @POST("/app/api/tao/v1/user")
    Observable<CustomResponse> updateUserInfo(@Body Object jsonStr);

    @GET("/app/api/tao/v1/channel")
    Observable<CustomResponse> fetchSubChannelProduct(@Query("id") String id, @Query("cid") String cid, @Query("sid") String sid, @Query("page") int page);

    @GET("/app/api/tao/v1/settle")
    Observable<Response<List<Settle>>> getSettles(@Query("uid")String uid, @Query("status")String status);

    @GET("/app/api/tao/v1/channelFeature")
    Observable<Response<List<Channel>>> fetchFeatureCategory(@Query("action")String action, @Query("fid")String fid);

    @GET("/app/api/tao/v2/coupon")
    Observable<Response<List<Coupon>>> fetchCouponsByCid(@Query("cid") String cid, @Query("page") int page);

    /**
     * Same path as fetchCouponsByCid, but sends only action and reads the body as a Response of
     * Channel lists.
     */
    @GET("/app/api/tao/v2/coupon")
    Observable<Response<List<Channel>>> fetchCouponCategory(@Query("action")String action);

    @POST("/app/api/tao/v1/settle")
    Observable<Response<String>> settle(@Body Object jsonStr);

    @POST("/app/api/tao/v1/rebate")
    Observable<com.calvomex.aitao.response.Response<String>> uploadRebateInfo(@Body Object jsonStr);

    @GET("/app/api/tao/v1/comp")
    Observable<Response<List<Product>>> fetchCompPrice(@Query("pid")String pid);

    @GET("/app/api/tao/v1/notice")
    Observable<com.calvomex.aitao.response.Response> fetchNotice();

    @POST("/app/api/tao/v1/address")
    Observable<CustomResponse> uploadAddress(@Body Address address);

    @POST("/app/api/tao/v1/recommendcode")
    Observable<Response<String>> uploadRecommendCode(@Body Object recommendCode);

    @GET("/app/api/tao/v1/shop")
    Observable<Response<List<Shop>>> fetchShops();
}
