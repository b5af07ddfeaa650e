/*
 * Builds a screen with a title bar, a WebView and a loading overlay, then hands the WebView to
 * AlibcTrade to load the page returned by getPage. The overlay is hidden once a page finishes.
 * getPageTitle and getPage are protected hooks read during onCreate, so a subclass can reuse the
 * screen with a different title and page. Back presses step through the WebView's history before
 * the activity closes. Umeng analytics is told of each resume and pause.
 */
package com.calvomex.aitao.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.calvomex.aitao.R;
import com.calvomex.aitao.bean.Coupon;
import com.calvomex.aitao.utils.ToastUtils;
import com.calvomex.aitao.widget.LoadingLayout;
import com.umeng.analytics.MobclickAgent;

/**
 * Opens the "coupon" extra's url inside the WebView through AlibcTrade, like ProductDetailActivity.
 * ShopDetailActivity shows its page the same way.
 */
public class CouponActivity extends BaseFragmentActivity {
    private WebView mWebView;
    private LoadingLayout mLoadingLayout;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        mWebView = (WebView) findViewById(R.id.webview);
        mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        ((TextView) findViewById(R.id.app_title)).setText(getPageTitle());
        findViewById(R.id.back).setVisibility(View.VISIBLE);
        // The arrow goes through onBackPressed, so it walks the page history just as the system
        // back key does.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // JavaScript and DOM storage are turned on before the page is loaded by AlibcTrade.show
        // below.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);

        // The overlay is hidden only in onPageFinished below.
        mLoadingLayout.showLoading();
        AlibcTrade.show(this, mWebView, new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Called for every page that finishes, including later navigations inside the
                // WebView, not only the first load.
                mLoadingLayout.hide();
            }
        }, new WebChromeClient(), getPage(),
                new AlibcShowParams(OpenType.H5, false),
                new AlibcTaokeParams("YOUR_TAOKE_PID", null, null), null, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                // A toast is shown only on onTradeSuccess; onFailure leaves the screen unchanged.
                ToastUtils.toast("支付成功");
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    protected String getPageTitle() {
        return "领取优惠券";
    }

    protected AlibcBasePage getPage() {
        // Expects the "coupon" extra to hold a Parcelable Coupon; its url becomes the AlibcPage to
        // show.
        Coupon coupon = getIntent().getParcelableExtra("coupon");
        return new AlibcPage(coupon.url);
    }

    /**
     * Walks back through the page history first, like ProductDetailActivity.
     */
    @Override
    public void onBackPressed() {
        // Goes back one page while the WebView has history, and finishes only when there is none
        // left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng's onResume and onPause are paired per activity so it can time the page.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
