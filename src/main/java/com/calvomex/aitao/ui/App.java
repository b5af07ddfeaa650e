/*
 * Sets up the app's third-party SDKs once per process and keeps app-wide state in public fields:
 * cached user, channels, hot words and the launcher value. Startup loads the cached user, then
 * starts crash reporting, push and the trade SDK, and then asks NetService to initialize.
 * Lifecycle callbacks track whether a MainActivity exists. That decides how a tapped push
 * notification carrying product data opens the product detail screen.
 */
package com.calvomex.aitao.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.calvomex.aitao.bean.Channel;
import com.calvomex.aitao.bean.Product;
import com.calvomex.aitao.bean.User;
import com.calvomex.aitao.imageloader.ImageLoader;
import com.calvomex.aitao.net.NetService;
import com.calvomex.aitao.utils.Cache;
import com.calvomex.aitao.utils.CommonUtils;
import com.calvomex.aitao.utils.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.Bugly;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class App extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Assigned only in onCreate of the main process, so getInstance returns null in the leak
     * analyzer process and before onCreate runs.
     */
    private static App mInstance;
    public String mLauncher = "";
    public List<Channel> channels = new ArrayList<>();
    public List<String> mSizeDivider = new ArrayList<>();
    public List<String> mColorDivider = new ArrayList<>();
    public String uid;
    public User user;
    public boolean isStartMainActivity = false;
    public List<String> mHots = new ArrayList<>();
    public AtomicBoolean mHasSynInfo = new AtomicBoolean(false);

    /**
     * Non-null from the creation of a MainActivity until it is destroyed; the lifecycle callbacks
     * below keep it current.
     */
    private Activity mMainActivity;

    public static App getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // LeakCanary's heap analysis runs in its own process; returning here skips all SDK setup
        // there and leaves mInstance null.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        } else {
            mInstance = this;
            LeakCanary.install(this);
        }

        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        UMShareAPI.get(this);

        initConfig();
        // If nothing is cached, null comes back and overwrites the "" default.
        mLauncher = Cache.get("launcher");
        initApp();
        registerActivityLifecycleCallbacks(this);
        Hawk.init(this).build();
    }

    /**
     * The in-memory list is replaced even when hots is empty, but the cache is written only when
     * CommonUtils.isEmptyList reports hots as non-empty. An empty update therefore clears mHots
     * while the cached "hot" entry keeps the previous words. A null argument throws at addAll
     * before that check runs.
     */
    public void addHots(List<String> hots) {
        mHots.clear();
        mHots.addAll(hots);
        if (!CommonUtils.isEmptyList(hots)) {
            Cache.put("hot", hots);
        }
    }

    /**
     * A successful registration uploads the device token through NetService; a failed one only
     * shows a toast.
     */
    private void initPush() {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                NetService.getInstance().uploadToken(deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                ToastUtils.toast("注册失败");
            }

        });

        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage uMessage) {
                String data = uMessage.extra.get("data");
                if (TextUtils.isEmpty(data)) {
                    super.launchApp(context, uMessage);
                } else {
                    dealCustomMessage(data);
                }
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }

    /**
     * Parse errors are printed and swallowed, so tapping a notification with a malformed payload
     * does nothing.
     */
    private void dealCustomMessage(String data) {
        try {
            Product product = JSON.parseObject(data, Product.class);
            gotoProductDetailActivity(product);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With a MainActivity alive, the detail screen opens on top of it; otherwise MainActivity is
     * started and handed the same "product" extra.
     */
    private void gotoProductDetailActivity(Product product) {
        if (mMainActivity != null) {
            Intent intent = new Intent(App.this, ProductDetailActivity.class);
            intent.putExtra("product", product);
            // Starting an activity from the Application context requires FLAG_ACTIVITY_NEW_TASK;
            // without it Android throws.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.this.startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(App.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("product", product);
            App.this.startActivity(intent);
        }
    }

    private void initConfig() {
        ImageLoader.init(this);
        Hawk.init(this).build();
        // A User is built only when a non-empty name is cached; uid and profile default to empty
        // strings, and user otherwise stays null.
        uid = Cache.get("uid", "");
        String name = Cache.get("name", "");
        String headimg = Cache.get("profile", "");
        if (!TextUtils.isEmpty(name)) {
            User user = new User();
            user.name = name;
            user.uid = uid;
            user.profileUrl = headimg;
            this.user = user;
        }
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        initPush();
        initAli();
    }

    private void initApp() {
        NetService.getInstance().initApp(CommonUtils.getChannel(), null);
        FeedbackAPI.initAnnoy(this, "YOUR_FEEDBACK_APP_KEY");
    }

    private void initAli() {
        // Initialization completes asynchronously; the taoke parameters are set only in the
        // success callback, and a failure just shows a toast.
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                AlibcTaokeParams taokeParams = new AlibcTaokeParams("YOUR_TAOKE_PID", null, null);
                AlibcTradeSDK.setTaokeParams(taokeParams);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.toast("初始化失败");
            }
        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof MainActivity) {
            mMainActivity = activity;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity instanceof MainActivity) {
            mMainActivity = activity;
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof MainActivity) {
            mMainActivity = activity;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity instanceof MainActivity) {
            mMainActivity = activity;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    /**
     * The reference is cleared only here, so a MainActivity that is paused or stopped still
     * counts, and notification taps open the detail screen directly.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof MainActivity) {
            mMainActivity = null;
        }
    }
}
