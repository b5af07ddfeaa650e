/*
 * Shows one Recommend passed in the intent as a two-column grid. The shop name is the title, and
 * the back arrow closes the activity. The span lookup gives position 0 the full width, and
 * RecommendAdapter supplies the items from the same Recommend. Umeng push is told of the app
 * start, and analytics of each resume and pause.
 */
package com.calvomex.aitao.ui;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.calvomex.aitao.R;
import com.calvomex.aitao.adapter.RecommendAdapter;
import com.calvomex.aitao.bean.Recommend;
import com.calvomex.aitao.databinding.ActivityRecommendBinding;
import com.calvomex.aitao.widget.GridDecoration;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

/**
 * Shows the "recommend" extra: its header row across both columns, then its products two a row.
 */
public class RecommendActivity extends Activity {

    private ActivityRecommendBinding mDataBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports the app start to Umeng push on this screen too, since it can be opened directly.
        PushAgent.getInstance(this).onAppStart();
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_recommend);
        // The "recommend" extra is required; the next line reads shopName from it.
        Recommend recommend = getIntent().getParcelableExtra("recommend");

        mDataBinding.layoutTitle.appTitle.setText(recommend.shopName);
        mDataBinding.layoutTitle.back.setVisibility(View.VISIBLE);
        mDataBinding.layoutTitle.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // Position 0 is RecommendAdapter's header.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 2 : 1;
            }
        });
        mDataBinding.recycleview.setLayoutManager(layoutManager);
        mDataBinding.recycleview.addItemDecoration(new GridDecoration(10, false, true));
        // The adapter gets the same Recommend, so its header and products match the title set
        // above.
        mDataBinding.recycleview.setAdapter(new RecommendAdapter(this, recommend));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume is paired with the pause below for Umeng's page timing.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
