/*
 * Backs a ViewPager with one TabBoutiqueFragment per channel, titled with the channel's name. The
 * channels are copied once in the constructor and cannot change afterwards.
 */
package com.calvomex.aitao.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.calvomex.aitao.bean.Channel;
import com.calvomex.aitao.ui.fragment.TabBoutiqueFragment;
import com.calvomex.aitao.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class BoutiqueAdapter extends FragmentPagerAdapter{

    private List<Channel> mChannels = new ArrayList<Channel>();
    public BoutiqueAdapter(FragmentManager fm,List<Channel> channels) {
        super(fm);
        if(!CommonUtils.isEmptyList(channels)){
            mChannels.addAll(channels);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment each call; FragmentPagerAdapter only calls this when no fragment
        // exists yet for the position.
        return getFragment(mChannels.get(position));
    }

    @Override
    public int getCount() {
        return mChannels.size();
    }

    private Fragment getFragment(Channel channel){
        Bundle bundle = new Bundle();
        // The whole Channel is passed as a Parcelable under "channel" for the fragment to read
        // back from its arguments.
        bundle.putParcelable("channel",channel);
        Fragment fragment = new TabBoutiqueFragment();
        fragment.setArguments(bundle);
        return  fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mChannels.get(position).name;
    }
}
