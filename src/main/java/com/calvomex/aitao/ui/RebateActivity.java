/*
 * Hosts two tabbed pages of rebate orders, the user's own and those of friends, in a ViewPager
 * wired to a tab strip through data binding. Each page is a RebateFragment chosen by its position,
 * and the page titles come from the adapter.
 */
package com.calvomex.aitao.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.calvomex.aitao.R;
import com.calvomex.aitao.databinding.ActivityRebateBinding;
import com.calvomex.aitao.ui.fragment.RebateFragment;
import com.umeng.analytics.MobclickAgent;

public class RebateActivity extends BaseFragmentActivity {
    private ActivityRebateBinding mDataBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_rebate);
        mDataBinding.title.back.setVisibility(View.VISIBLE);
        mDataBinding.title.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter must be set before setupWithViewPager, which reads its page count and titles
        // to build the tabs.
        mDataBinding.viewPager.setAdapter(new RebateAdapter());
        mDataBinding.tab.setupWithViewPager(mDataBinding.viewPager);
    }

    /**
     * The page count comes from mTitles, so adding a title adds a page. Each position is passed as
     * the status argument to RebateFragment.getInstance, so position 0 pairs with the first title
     * and position 1 with the second.
     */
    class RebateAdapter extends FragmentPagerAdapter {
        private String[] mTitles = {"我的返利订单", "好友返利订单"};

        public RebateAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            return getFragment(position);
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        private Fragment getFragment(int status) {
            return RebateFragment.getInstance(status);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }

    /**
     * Together with onPause, marks for analytics when this activity comes to the foreground and
     * when it leaves it.
     */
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
