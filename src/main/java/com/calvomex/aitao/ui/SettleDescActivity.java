/*
 * Shows the fixed text of R.string.settle_desc under a title bar whose back arrow closes the
 * screen, and reports resume and pause to Umeng analytics.
 */
package com.calvomex.aitao.ui;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.calvomex.aitao.R;
import com.calvomex.aitao.databinding.ActivitySettleDescBinding;
import com.umeng.analytics.MobclickAgent;

/**
 * The withdrawal rules that SettleDialog and UserCenterFragment enforce.
 */
public class SettleDescActivity extends Activity {

    private ActivitySettleDescBinding mDataBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView through DataBindingUtil gives typed access to the included title bar and
        // the desc view.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_settle_desc);
        mDataBinding.titile.appTitle.setText("提现说明");
        mDataBinding.titile.back.setVisibility(View.VISIBLE);
        mDataBinding.titile.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The text comes from a string resource, so changing the rules shown here needs no code
        // change.
        mDataBinding.desc.setText(R.string.settle_desc);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume and onPause are called in pairs so Umeng can time how long the page is shown.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
