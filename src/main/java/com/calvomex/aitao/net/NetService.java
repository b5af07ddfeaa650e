/*
 * Singleton front for the backend: it builds Retrofit proxies of INetService over one shared
 * OkHttpClient, each getter plugging in a different converter, so a caller picks the getter whose
 * converter matches the return type of the method it will call. initApp and fetchMain instead
 * enqueue raw-body calls, parse the JSON by hand and report through listeners; initApp also writes
 * the launcher and channels into the App instance, hands it the hot list and appends the divider
 * lists. Retrofit runs these enqueue callbacks on Android's main thread.
 */
package com.calvomex.aitao.net;

import android.text.TextUtils;

import com.calvomex.aitao.Interceptor.NetInterceptor;
import com.calvomex.aitao.bean.Banner;
import com.calvomex.aitao.bean.Channel;
import com.calvomex.aitao.bean.CustomJson;
import com.calvomex.aitao.bean.Feature;
import com.calvomex.aitao.bean.Product;
import com.calvomex.aitao.common.Constants;
import com.calvomex.aitao.converter.PayInfoConverter;
import com.calvomex.aitao.converter.ProductChannelConverter;
import com.calvomex.aitao.gson.deserializer.CouponDeserializer;
import com.calvomex.aitao.gson.deserializer.InitGsonDeserializer;
import com.calvomex.aitao.gson.deserializer.MainGsonDeserializer;
import com.calvomex.aitao.gson.deserializer.ProductDeserializer;
import com.calvomex.aitao.listener.OnCompleteListener;
import com.calvomex.aitao.listener.OnMainListener;
import com.calvomex.aitao.ui.App;
import com.calvomex.aitao.utils.CommonUtils;
import com.calvomex.aitao.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetService {
    private static final NetService INSTANCE = new NetService();
    /**
     * One client for every Retrofit instance built below, so all requests share its connection
     * pool and pass through NetInterceptor.
     */
    private OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new NetInterceptor())
            .build();

    public static NetService getInstance() {
        return INSTANCE;
    }

    public void initApp(String channel, final OnCompleteListener listener) {
        // A ResponseBody result is served by Retrofit's built-in converter ahead of any added
        // factory, so the Gson from InitGsonDeserializer plays no part in this call.
        INetService netService = new Retrofit.Builder().baseUrl(Constants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(InitGsonDeserializer.getCustomGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client).build()
                .create(INetService.class);
        Call<ResponseBody> call = netService.initApp(channel);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    // string() reads the whole body and closes it, so it can be read only once;
                    // for a non-2xx response body() is null, and the exception that follows lands
                    // in the catch below.
                    CustomJson json = new CustomJson(response.body().string());
                    String launcher = json.optString("launcher");
                    // An absent or empty launcher keeps whatever value App already holds.
                    if(!TextUtils.isEmpty(launcher)){
                        App.getInstance().mLauncher = launcher;
                    }

                    List<Channel> channels = JsonUtils.parseChannel(json.optJsonArray("channel"));
                    // Channels are replaced only when the response has some, and the clear comes
                    // first so the list holds just this response's channels, one per id.
                    if(!CommonUtils.isEmptyList(channels)){
                        App.getInstance().channels.clear();
                        App.getInstance().channels.addAll(removeDump(channels));
                    }
                    List<String> colorLists = JsonUtils.parseList(json.optJsonArray("cd"));
                    List<String> sizeLists = JsonUtils.parseList(json.optJsonArray("sd"));
                    List<String> hots = JsonUtils.parseList(json.optJsonArray("hot"));
                    App.getInstance().addHots(hots);
                    // Unlike channels, the divider lists are appended to rather than replaced.
                    if(colorLists.size() > 0){
                        App.getInstance().mColorDivider.addAll(colorLists);
                    }
                    if(sizeLists.size() > 0){
                        App.getInstance().mSizeDivider.addAll(sizeLists);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reached after success and after a caught exception alike, so the caller always
                // proceeds, possibly with only part of the App state updated.
                if (listener != null) {
                    listener.onComplete();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failure also reports completion; the listener cannot tell it from
                // success.
                if (listener != null) {
                    listener.onComplete();
                }
            }
        });
    }

    /**
     * Keeps the first channel for each id in its original order, as HashSet.add returns false for
     * an id already seen; ids a, b, a, c give channels a, b, c.
     */
    private List<Channel> removeDump(List<Channel> channels){
        Set<String> ids = new HashSet<>();
        List<Channel> lists = new ArrayList<>();
        for(Channel channel : channels){
            if(ids.add(channel.id)){
                lists.add(channel);
            }
        }
        return lists;
    }

    /**
     * The listener is used without a null check, so it must not be null.
     */
    public void fetchMain(final OnMainListener listener) {
        INetService netService = new Retrofit.Builder().baseUrl(Constants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(MainGsonDeserializer.getCustomGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client).build()
                .create(INetService.class);

        Call<ResponseBody> call = netService.fetchMain();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                List<Banner> banners;
                List<Feature> features;
                List<Product> products;
                try {
                    CustomJson json = new CustomJson(response.body().string());
                    banners = JsonUtils.parseBanner(json.optJsonArray("banner"));
                    features = JsonUtils.parseFeature(json.optJsonArray("feature"));
                    products = JsonUtils.parseProduct(json.optJsonArray("recommend"));
                    // Called inside the try, so an exception thrown by the listener's own
                    // onComplete is caught and also triggers onError.
                    listener.onComplete(banners, features, products);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onError();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                listener.onError();
            }
        });
    }




    /**
     * Every call builds a new Retrofit and proxy. This one reads List<Product> through
     * ProductDeserializer, for search, fetchProductInfo, fetchBannerProducts and
     * fetchChannelProduct.
     */
    public INetService getNetService() {
        INetService netService = new Retrofit.Builder().baseUrl(Constants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(ProductDeserializer.getCustomGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client).build()
                .create(INetService.class);
        return netService;
    }

    /**
     * Plain Gson with no custom adapters, so bodies map straight onto the declared types by
     * reflection.
     */
    public INetService getCodeNetService() {
        INetService netService = new Retrofit.Builder().baseUrl(Constants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client).build()
                .create(INetService.class);
        return netService;
    }

    /**
     * Retrofit asks converters in the order added, so PayInfoConverter gets first pick of each
     * type and Gson handles only what it declines.
     */
    public INetService getPayNetService() {
        INetService netService = new Retrofit.Builder().baseUrl(Constants.BASE_URL)
                .addConverterFactory(new PayInfoConverter())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client).build()
                .create(INetService.class);
        return netService;
    }

    /**
     * ProductChannelConverter is the only converter, so a method whose types it declines fails
     * when Retrofit looks for a converter.
     */
    public INetService getChannelService() {
        INetService netService = new Retrofit.Builder().baseUrl(Constants.BASE_URL)
                .addConverterFactory(new ProductChannelConverter())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client).build()
                .create(INetService.class);
        return netService;
    }


    /**
     * Needed for fetchCoupon, whose List<Coupon> result only CouponDeserializer's Gson reads from
     * the items array.
     */
    public INetService getCouponService() {
        INetService netService = new Retrofit.Builder().baseUrl(Constants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(CouponDeserializer.getCustomGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client).build()
                .create(INetService.class);
        return netService;
    }

    public void uploadToken(String token) {
        // Fire-and-forget: the request runs on a new thread and every outcome is ignored;
        // implementing onError keeps RxJava from raising OnErrorNotImplementedException when the
        // upload fails.
        getCodeNetService().uploadToken(token).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<com.calvomex.aitao.response.Response>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(com.calvomex.aitao.response.Response response) {

                    }
                });
    }

    /**
     * FastJsonConvertFactory is the only converter for proxies built here.
     */
    public INetService getBaseService() {
        INetService netService = new Retrofit.Builder().baseUrl(Constants.BASE_URL)
                .addConverterFactory(FastJsonConvertFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client).build()
                .create(INetService.class);
        return netService;
    }
}
