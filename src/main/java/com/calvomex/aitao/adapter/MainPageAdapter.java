/*
 * Supplies the main screen's pager with one page per channel, titled by the channel name. The
 * channels are added to the adapter's own list at construction, so later additions or removals on
 * the caller's list are not seen. A null or empty list yields zero pages. Channel id "0" gets the
 * home fragment; every other channel gets a TabFragment carrying the channel as its argument.
 */
package com.calvomex.aitao.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.calvomex.aitao.bean.Channel;
import com.calvomex.aitao.ui.fragment.TabFragment;
import com.calvomex.aitao.ui.fragment.TabMainFragment;
import com.calvomex.aitao.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面ViewPager适配器
 */
public class MainPageAdapter extends FragmentPagerAdapter {
    private List<Channel> mChannels = new ArrayList<Channel>();

    public MainPageAdapter(FragmentManager fragmentManager, List<Channel> channels) {
        super(fragmentManager);
        if (!CommonUtils.isEmptyList(channels))
            mChannels.addAll(channels);
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(mChannels.get(position));
    }

    @Override
    public int getCount() {
        return mChannels.size();
    }

    /**
     * 获取各频道页
     */
    private Fragment getFragment(Channel channel) {
        // 首页单独处理
        if (channel.id.equals("0")) {
            // The home page comes from TabMainFragment.getInstance rather than from a newly
            // constructed fragment.
            return TabMainFragment.getInstance();
        } else {
            Bundle bundle = new Bundle();
            // The channel is stored as a Parcelable under the key "channel" in the fragment's
            // arguments.
            bundle.putParcelable("channel", channel);
            TabFragment fragment = new TabFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mChannels.get(position).name;
    }

}
