/*
 * Backs a ViewPager with one ChannelFragment per channel, titled with the channel's name. Every
 * page gets the same pid and cid along with its own channel id.
 */
package com.calvomex.aitao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.calvomex.aitao.bean.Channel;
import com.calvomex.aitao.ui.fragment.ChannelFragment;
import com.calvomex.aitao.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ChannelAdapter extends FragmentPagerAdapter {

    private List<Channel> mChannels = new ArrayList<Channel>();
    /**
     * pid and cid are fixed at construction and shared by all pages.
     */
    private String pid;
    private String cid;

    public ChannelAdapter(FragmentManager fm,List<Channel> channels,String pid,String cid) {
        super(fm);
        if(!CommonUtils.isEmptyList(channels)){
            mChannels.addAll(channels);
        }
        this.pid = pid;
        this.cid = cid;
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(mChannels.get(position));
    }

    @Override
    public int getCount() {
        return mChannels.size();
    }

    private Fragment getFragment(Channel channel){
        // Only channel.id differs between pages; the rest of the channel is not passed.
        return ChannelFragment.getInstance(pid,cid,channel.id);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mChannels.get(position).name;
    }
}
