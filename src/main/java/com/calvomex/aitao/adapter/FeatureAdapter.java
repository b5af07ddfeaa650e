/*
 * Feeds an adapter view from a list of Feature objects, one cell per entry: getView reuses a
 * recycled cell or inflates feature_item, then puts the feature's name in the text view and hands
 * its url and the icon view to ImageLoader.
 */
package com.calvomex.aitao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvomex.aitao.R;
import com.calvomex.aitao.bean.Feature;
import com.calvomex.aitao.imageloader.ImageLoader;

import java.util.List;

/**
 * 首页专题格子适配器，每个专题一个格子（图标和名称），
 * 顺序与列表一致
 */
public class FeatureAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<Feature> mFeatures;

    public FeatureAdapter(Context context, List<Feature> features) {
        mInflater = LayoutInflater.from(context);
        // Keeps the caller's list itself, not a copy, so the list must not be null and later
        // changes to it show up in the next getCount and getView calls.
        this.mFeatures = features;
    }

    @Override
    public int getCount() {
        return mFeatures.size();
    }

    @Override
    public Object getItem(int position) {
        return mFeatures.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.feature_item, parent, false);
        }
        Feature feature = mFeatures.get(position);
        ImageLoader.displayIconImage(feature.url, (ImageView) convertView.findViewById(R.id.icon));
        ((TextView) convertView.findViewById(R.id.text)).setText(feature.name);
        return convertView;
    }
}
