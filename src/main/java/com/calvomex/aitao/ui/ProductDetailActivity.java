/*
 * Shows one product in a WebView through the trade SDK and records a rebate for each order paid
 * from that page. onCreate reads the Product parcel from the intent, builds the views, configures
 * the WebView and then opens the page, so mBean must be set before initView and initWebView run. A
 * successful payment callback passes the paid order ids to upload, which builds one Rebate per id
 * and posts each as JSON to the backend, then shows the outcome on the main thread. Back
 * navigation walks the WebView history before finishing, and onDestroy tears the WebView down and
 * drops any pending handler callbacks.
 */
package com.calvomex.aitao.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ali.auth.third.core.context.KernelContext;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.fastjson.JSON;
import com.calvomex.aitao.R;
import com.calvomex.aitao.bean.Product;
import com.calvomex.aitao.bean.Rebate;
import com.calvomex.aitao.bean.User;
import com.calvomex.aitao.net.NetService;
import com.calvomex.aitao.response.Response;
import com.calvomex.aitao.utils.CommonUtils;
import com.calvomex.aitao.utils.ToastUtils;
import com.calvomex.aitao.widget.LoadingLayout;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ProductDetailActivity extends BaseFragmentActivity {
    private WebView mWebView;
    private Handler mHandler = new Handler();
    private Product mBean;

    private View mCompPriceView;
    private LoadingLayout mLoadingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // The caller must put a Product under "product"; initView dereferences mBean straight
        // away, so a missing extra fails there with a NullPointerException.
        mBean = getIntent().getParcelableExtra("product");
        initView();
        initWebView();
        MobclickAgent.onEvent(this, "product_detail");
        // A missing "from" extra yields null, which string concatenation turns into the event name
        // "from_null".
        String from = getIntent().getStringExtra("from");
        MobclickAgent.onEvent(this, "from_" + from);
    }


    private void initView() {
        mWebView = (WebView) findViewById(R.id.webview);
        findViewById(R.id.back).setVisibility(View.VISIBLE);
        mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                executeBack();
            }
        });
        TextView mTitle = (TextView) findViewById(R.id.app_title);
        mCompPriceView = findViewById(R.id.comp_price);
        // The price-comparison button is shown only for products without a tkUrl, which are the
        // ones openDetail opens by productId as an item detail page.
        if (TextUtils.isEmpty(mBean.tkUrl)) {
            mCompPriceView.setVisibility(View.VISIBLE);
        }
        mCompPriceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProductDetailActivity.this, CompPriceActivity.class);
                intent.putExtra("product", mBean);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                MobclickAgent.onEvent(ProductDetailActivity.this, "comp_price");
            }
        });
        mTitle.setText("商品详情");
    }

    /**
     * Steps back one page while the WebView has history and finishes the activity only once that
     * history is exhausted.
     */
    private void executeBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of BACK is handled, and returning true keeps the default handler from
        // also finishing the activity; key-up events and every other key fall through.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            executeBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.requestFocusFromTouch();
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Pages are always fetched from the network rather than the HTTP cache.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO) {
            settings.setPluginState(WebSettings.PluginState.ON);
        }

        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setUseWideViewPort(true);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO) {
            settings.setLoadWithOverviewMode(true);
            settings.setDatabaseEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setGeolocationEnabled(true);
            settings.setAppCacheEnabled(true);
        }

        // Hide the on-screen zoom buttons while keeping pinch zoom
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // The setter is reached by reflection and any failure is ignored, so on a WebView
            // without it the zoom buttons simply stay visible.
            try {
                Method method = WebSettings.class.getDeclaredMethod(
                        "setDisplayZoomControls", new Class[]{boolean.class});
                method.setAccessible(true);
                method.invoke(settings, new Object[]{false});
            } catch (Exception e) {
            }
        }
        // openDetail runs last so the page loads only after every setting above is applied.
        openDetail();
    }

    /**
     * Shows the loading overlay for a fixed 4000 ms rather than until the page finishes; onDestroy
     * cancels the delayed hide if the activity closes first. A non-empty tkUrl is opened directly
     * as a URL page; otherwise productId is turned into a string and opened as an item detail
     * page. Both open in H5 mode inside mWebView.
     */
    private void openDetail() {
        mLoadingLayout.showLoading();
        int showTime = 4000;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLoadingLayout.hide();
            }
        }, showTime);

        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("YOUR_TAOKE_PID", null, null);
        AlibcShowParams showParams = new AlibcShowParams(OpenType.H5, false);
        AlibcBasePage detailPage = null;
        if (!TextUtils.isEmpty(mBean.tkUrl)) {
            detailPage = new AlibcPage(mBean.tkUrl);
        } else {
            detailPage = new AlibcDetailPage(mBean.productId + "");
        }
        // The SDK gets mWebView together with a second MyWebViewClient instance. onTradeSuccess
        // hands the paid order ids on for rebates, while onFailure only records an analytics
        // event.
        AlibcTrade.show(this, mWebView, new MyWebViewClient(), new WebChromeClient(), detailPage, showParams, alibcTaokeParams, null, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                ToastUtils.toast("支付成功");
                uploadOrderInfo(tradeResult.payResult.paySuccessOrders);
                MobclickAgent.onEvent(ProductDetailActivity.this, "pay_success");
            }

            @Override
            public void onFailure(int code, String msg) {
                MobclickAgent.onEvent(KernelContext.activity, "pay_failed");
            }
        });
    }

    /**
     * Only products with a non-empty rebate string earn a rebate; for any other product a
     * successful payment uploads nothing.
     */
    private void uploadOrderInfo(List<String> oids) {
        if (!TextUtils.isEmpty(mBean.rebate)) {
            upload(oids);
        }
    }

    /**
     * Builds one Rebate per paid order id and uploads each one separately, so two orders produce
     * two requests and two toasts. Every record starts with status 0, uses the order id as both id
     * and orderid, and carries a recommendId only when App holds a user.
     */
    private void upload(List<String> oids) {
        User user = App.getInstance().user;
        for (String id : oids) {
            final Rebate rebate = new Rebate();
            rebate.rebate = mBean.rebate;
            rebate.status = 0;
            rebate.uid = App.getInstance().uid;
            rebate.deviceId = CommonUtils.getDeviceId();
            // String.valueOf turns a null id into the text "null" rather than throwing.
            rebate.orderid = rebate.id = String.valueOf(id);
            rebate.pid = mBean.productId;
            rebate.promotionPrice = String.valueOf(mBean.promotionPrice);
            rebate.product = mBean;
            rebate.recommendId = user == null ? null : user.recommendId;
            uploadRebateInfo(rebate);
        }
    }

    /**
     * Serializes the whole Rebate, including the nested Product, to JSON and posts it on a new
     * thread. The result is observed on the main thread so the toasts can touch the UI. A 200 code
     * sets App's mHasSynInfo flag and shows the rebate amount; any other code or a thrown error
     * shows the same failure toast.
     */
    private void uploadRebateInfo(final Rebate rebate) {
        String body = JSON.toJSONString(rebate);
        NetService.getInstance()
                .getBaseService()
                .uploadRebateInfo(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Response<String>>() {
                    @Override
                    public void call(Response<String> response) {
                        if (response.code == 200) {
                            App.getInstance().mHasSynInfo.set(true);
                            ToastUtils.toast("你收到" + rebate.rebate + "元预期返利，快去看看吧");
                        } else {
                            ToastUtils.toast("返利失败。如果你购买成功请联系管理员");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        ToastUtils.toast("返利失败。如果你购买成功请联系管理员");
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, and pending delayed hides are removed
        // so none runs after the activity is gone.
        clearWebView();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Detaches the WebView from its parent before destroy(). Any exception during teardown is
     * swallowed, and in that case mWebView keeps its reference.
     */
    private void clearWebView() {
        if (mWebView != null) {
            try {
                mWebView.removeAllViews();
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
                mWebView.clearHistory();
                mWebView.setTag(null);
                mWebView.destroy();
                mWebView = null;
            } catch (Exception e) {
            }
        }
    }

    /**
     * Every override only calls super, so page loads, load errors and SSL errors all get
     * WebViewClient's default handling.
     */
    private class MyWebViewClient extends WebViewClient {
        public MyWebViewClient() {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }
    }

}
