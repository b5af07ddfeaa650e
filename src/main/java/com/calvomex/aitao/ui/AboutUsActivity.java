/*
 * Shows a fixed description of the app with a back button that closes the screen, and reports the
 * screen to the push and analytics SDKs on create, resume and pause.
 */
package com.calvomex.aitao.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvomex.aitao.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class AboutUsActivity extends Activity {

    @BindView(R.id.back)
    View mBackView;

    @BindView(R.id.text)
    TextView mTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs each time this screen is created so the push SDK records the app start; the other
        // screens here make the same call.
        PushAgent.getInstance(this).onAppStart();
        setContentView(R.layout.activity_aboutus);
        // Binding must follow setContentView because ButterKnife looks the views up in the
        // inflated layout; called earlier, mBackView and mTextView would stay null.
        ButterKnife.bind(this);
        setStatusBase();
        mTextView.setText("    爱淘淘致力于给广大用户提供精品好货，通过机器+人工的方式筛选出高性价比的商品，"
                + "App提供各种各样的商品，主要包括女装、男装、数码产品、家居用品、生活用品、母婴用品等等。"
                + "后面我们将陆续开放优惠券商品、一折起够等更多有趣的玩法。希望大家喜欢~");

        mBackView.setVisibility(View.VISIBLE);
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Lets the window content draw beneath a translucent status bar.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setStatusBase() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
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
}
