/*
 * Supplies one CouponFragment page per Channel to a ViewPager, with the channel's name as the tab
 * title. getItem builds a fresh fragment carrying its Channel as the "channel" Parcelable
 * argument, and positions index directly into the copied channel list.
 */
package com.calvomex.aitao.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.calvomex.aitao.bean.Channel;
import com.calvomex.aitao.ui.fragment.CouponFragment;
import com.calvomex.aitao.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class TabCouponAdapter extends FragmentPagerAdapter {

    private List<Channel> mChannels = new ArrayList<>();

    public TabCouponAdapter(FragmentManager fm, List<Channel> channels) {
        super(fm);
        if(!CommonUtils.isEmptyList(channels))
            mChannels.addAll(channels);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it holds no fragment for that position yet,
        // so creating a new instance here is expected.
        return getFragment(mChannels.get(position));
    }

    @Override
    public int getCount() {
        return mChannels.size();
    }

    private Fragment getFragment(Channel channel) {
        Bundle args = new Bundle();
        args.putParcelable("channel", channel);
        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mChannels.get(position).name;
    }
}
