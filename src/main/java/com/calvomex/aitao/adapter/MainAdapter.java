/*
 * Feeds the home page list: position 0 is a banner carousel, position 1 is a four-column grid of
 * features, and every later position is one recommendation. The three lists are filled through
 * addBanners, addFeature and addRecommend. The banner and feature rows render whatever their lists
 * hold at bind time. Because getItemViewType returns the raw position, the view type doubles as a
 * row index, and onCreateViewHolder maps 0, 1 and anything else to the three holder kinds. Each
 * click logs an analytics event and starts an activity carrying the tapped bean as an extra.
 */
package com.calvomex.aitao.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.calvomex.aitao.R;
import com.calvomex.aitao.bean.Banner;
import com.calvomex.aitao.bean.Feature;
import com.calvomex.aitao.bean.Recommend;
import com.calvomex.aitao.databinding.ItemMainBannerBinding;
import com.calvomex.aitao.databinding.ItemMainFeatureBinding;
import com.calvomex.aitao.databinding.ItemMainRecommendBinding;
import com.calvomex.aitao.imageloader.ImageLoader;
import com.calvomex.aitao.ui.BannerActivity;
import com.calvomex.aitao.ui.ChannelFeatureActivity;
import com.calvomex.aitao.ui.FeatureActivity;
import com.calvomex.aitao.ui.RecommendActivity;
import com.calvomex.aitao.widget.BannerLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页适配器
 */
public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used both to inflate rows and to start activities from click listeners.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    private List<Banner> mBanners = new ArrayList<>();
    /**
     * Kept parallel to mBanners, so index i holds the image of banner i; the banner click listener
     * relies on this when it looks up mBanners by the clicked index.
     */
    private List<String> mBannerUrls = new ArrayList<>();
    private List<Feature> mFeatures = new ArrayList<>();
    private List<Recommend> mRecommends = new ArrayList<>();

    public MainAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Every position gets its own type; for example, position 5 yields type 5. Recycled holders
     * are pooled per type, so a holder is only reused for the same position. onCreateViewHolder
     * treats every type from 2 upward as a recommendation row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 0) {
            // Inflating with a null parent means the item layout's root layout params are not
            // resolved against the RecyclerView.
            view = mInflater.inflate(R.layout.item_main_banner, null);
            viewHolder = new BannerViewHolder(view);
        } else if (viewType == 1) {
            view = mInflater.inflate(R.layout.item_main_feature, null);
            viewHolder = new FeatureViewHolder(view);
        } else {
            view = mInflater.inflate(R.layout.item_main_recommend, null);
            viewHolder = new RecommendViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {
            final BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;

            // The banner receives the URL list that addBanners keeps in step with mBanners, so a
            // rebind after a refresh hands it the current images.
            bannerViewHolder.mBannerDataBinding.banner.setViewUrls(mBannerUrls);
            bannerViewHolder.mBannerDataBinding.banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    MobclickAgent.onEvent(mContext, "banner");
                    Intent intent = new Intent(mContext, BannerActivity.class);
                    // This position is the banner's own index, not the adapter position, and it
                    // indexes mBanners directly.
                    intent.putExtra("banner", mBanners.get(position));
                    mContext.startActivity(intent);
                }
            });
        } else if (holder instanceof FeatureViewHolder) {
            FeatureViewHolder featureViewHolder = (FeatureViewHolder) holder;
            featureViewHolder.mFeatureDataBinding.feature.setBackgroundColor(Color.WHITE);
            featureViewHolder.mFeatureDataBinding.feature.setSelector(new ColorDrawable(Color.WHITE));
            featureViewHolder.mFeatureDataBinding.feature.setNumColumns(4);// 设置显示列数
            // A new grid adapter is built on every bind over the shared mFeatures list, so a
            // refreshed feature list appears once notifyDataSetChanged rebinds this row.
            FeatureAdapter featureAdapter = new FeatureAdapter(mContext, mFeatures);
            featureViewHolder.mFeatureDataBinding.feature.setAdapter(featureAdapter);

            featureViewHolder.mFeatureDataBinding.feature.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The id is a string; parseInt below throws NumberFormatException if it is not
                    // numeric.
                    Feature feature = mFeatures.get(position);
                    MobclickAgent.onEvent(mContext, "feature_" + feature.id);
                    // FeatureActivity is the default target, kept for ids 0 and 1; any id of 2 or
                    // more swaps in the channel page intent.
                    Intent intent = new Intent(mContext, FeatureActivity.class);
                    // The ids are compared as numbers, so "3" and "10" both open the channel page.
                    if (Integer.parseInt(feature.id) >= 2) {// 跳转到频道推广页
                        intent = new Intent(mContext, ChannelFeatureActivity.class);
                    }
                    intent.putExtra("feature", feature);
                    mContext.startActivity(intent);
                }
            });
        } else {
            RecommendViewHolder recommendViewHolder = (RecommendViewHolder) holder;
            // Rows 0 and 1 are the banner and feature rows, so adapter position 2 maps to
            // recommendation 0, position 3 to recommendation 1, and so on.
            final Recommend recommend = mRecommends.get(position - 2);
            recommendViewHolder.mRecommendDataBinding.desc.setText(recommend.desc);
            recommendViewHolder.mRecommendDataBinding.shopName.setText(recommend.shopName);
            // 是否没有优惠券，没有则显示商品数量
            if (TextUtils.isEmpty(recommend.coupon)) {
                // With no coupon, the count line shows the product count and clears any icon a
                // recycled holder may still carry from a coupon row.
                recommendViewHolder.mRecommendDataBinding.count.setText("共有" + recommend.products.size() + "件精品宝贝");
                recommendViewHolder.mRecommendDataBinding.count.setCompoundDrawables(null, null, null, null);
            } else {
                // The bounds must be set explicitly because setCompoundDrawables draws at the
                // drawable's current bounds, unlike the WithIntrinsicBounds variant; here the box
                // is 30 by 30 pixels.
                Rect rect = new Rect(0, 0, 30, 30);
                Drawable couponDrawable = mContext.getResources().getDrawable(R.mipmap.couponpink);
                couponDrawable.setBounds(rect);
                recommendViewHolder.mRecommendDataBinding.count.setCompoundDrawables(couponDrawable, null, null, null); //设置左图标
                recommendViewHolder.mRecommendDataBinding.count.setCompoundDrawablePadding(3); //设置图标和text之间的间距
                recommendViewHolder.mRecommendDataBinding.count.setText(recommend.coupon);
            }
            ImageLoader.displayIconImage(recommend.img, recommendViewHolder.mRecommendDataBinding.recommendImg);
            // endTime is compared against the device clock in milliseconds.
            recommendViewHolder.mRecommendDataBinding.remainTime.setText(getTime(recommend.endTime));
            recommendViewHolder.mRecommendDataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "recommend");
                    Intent intent = new Intent(mContext, RecommendActivity.class);
                    intent.putExtra("recommend", recommend);
                    mContext.startActivity(intent);
                }
            });
        }

    }

    /**
     * 获取剩余有效时间的描述文字
     */
    private String getTime(long endTimeMilliSecond) {
        String time;
        // Integer division truncates, so anything under one hour left, and any past end time,
        // gives 0 or less and shows the expiring text. For example, 50 hours left becomes 2 days
        // and 2 hours. Zero parts are skipped below, so exactly 48 hours shows only the days and 5
        // hours shows only the hours.
        long timeIntervalHour = (endTimeMilliSecond - System.currentTimeMillis()) / 1000 / 3600;
        if (timeIntervalHour <= 0) {
            time = "即将过期";
        } else {
            long currentDay = timeIntervalHour / 24;
            long currentHour = timeIntervalHour % 24;
            StringBuilder stringBuilder = new StringBuilder("剩余");
            if (currentDay != 0) {
                stringBuilder.append(currentDay).append("天");
            }
            if (currentHour != 0) {
                stringBuilder.append(currentHour).append("小时");
            }
            time = stringBuilder.toString();
        }
        return time;
    }

    @Override
    public int getItemCount() {
        // The two fixed rows always come first, so the count is at least 2 even with no
        // recommendations.
        return mRecommends.size() + 2;
    }

    /**
     * Replaces rather than appends, rebuilding the URL list from the new banners so both lists
     * keep the same length and order.
     */
    public void addBanners(List<Banner> banners) {
        this.mBanners.clear();
        mBanners.addAll(banners);

        mBannerUrls.clear();
        for (Banner banner : mBanners) {
            mBannerUrls.add(banner.imgUrl);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the feature list; the full refresh makes the feature row rebind and build a new
     * grid adapter.
     */
    public void addFeature(List<Feature> features) {
        this.mFeatures.clear();
        mFeatures.addAll(features);
        notifyDataSetChanged();
    }

    /**
     * Appends a page of recommendations. The first page triggers a full refresh. Later pages
     * notify only the inserted range, shifted past the two fixed rows: with 10 already present and
     * 5 new, positions 12 through 16 are inserted.
     */
    public void addRecommend(List<Recommend> recommends) {
        int positionStart = mRecommends.size();
        mRecommends.addAll(recommends);
        if (positionStart == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(positionStart + 2, recommends.size());
        }
    }

    /**
     * Each holder binds its item view once at creation, so onBindViewHolder reaches the child
     * views through the binding without further lookups.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        ItemMainBannerBinding mBannerDataBinding;

        public BannerViewHolder(View itemView) {
            super(itemView);
            mBannerDataBinding = DataBindingUtil.bind(itemView);
        }
    }

    public static class FeatureViewHolder extends RecyclerView.ViewHolder {
        ItemMainFeatureBinding mFeatureDataBinding;

        public FeatureViewHolder(View itemView) {
            super(itemView);
            mFeatureDataBinding = DataBindingUtil.bind(itemView);
        }
    }

    public static class RecommendViewHolder extends RecyclerView.ViewHolder {
        ItemMainRecommendBinding mRecommendDataBinding;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            mRecommendDataBinding = DataBindingUtil.bind(itemView);
        }
    }
}
