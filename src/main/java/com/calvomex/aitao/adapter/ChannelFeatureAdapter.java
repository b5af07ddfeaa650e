/*
 * Backs a ViewPager with one FeatureFragment per channel, titled with the channel's name. Each
 * fragment gets its Channel under "channel" and the shared fid under "fid". Unlike the
 * constructor, add appends channels after creation.
 */
package com.calvomex.aitao.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.calvomex.aitao.bean.Channel;
import com.calvomex.aitao.ui.fragment.FeatureFragment;
import com.calvomex.aitao.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ChannelFeatureAdapter extends FragmentPagerAdapter {

    private List<Channel> mChannels = new ArrayList<Channel>();
    private String mFid = null;
    public ChannelFeatureAdapter(FragmentManager fm,List<Channel> channels,String fid) {
        super(fm);
        if(!CommonUtils.isEmptyList(channels)){
            mChannels.addAll(channels);
        }
        mFid = fid;
    }

    public void add(List<Channel> other){
        // Unlike the constructor, this skips the empty check, so a null list throws from addAll,
        // and duplicates are appended as they are.
        mChannels.addAll(other);
        // Makes the ViewPager re-read getCount, so the new tabs appear after the existing ones.
        notifyDataSetChanged();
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
        Bundle bundle = new Bundle();
        bundle.putParcelable("channel",channel);
        // Every page receives the same fid, fixed at construction.
        bundle.putString("fid",mFid);
        Fragment fragment = new FeatureFragment();
        fragment.setArguments(bundle);
        return  fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mChannels.get(position).name;
    }
}
