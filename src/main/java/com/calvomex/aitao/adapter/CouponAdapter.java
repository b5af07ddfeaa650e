/*
 * Shows Coupon items in a RecyclerView with no header; each row shows the picture, name, coupon
 * amount and price after the coupon. A tap starts CouponActivity with the coupon as an extra.
 * addLast and addFirst drop incoming coupons that are already shown, then insert the rest and
 * announce only that range, so existing rows keep their views.
 */
package com.calvomex.aitao.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvomex.aitao.R;
import com.calvomex.aitao.bean.Coupon;
import com.calvomex.aitao.imageloader.ImageLoader;
import com.calvomex.aitao.ui.CouponActivity;
import com.calvomex.aitao.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券适配器
 */
public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponHolder> {

    private List<Coupon> mDatas = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;

    public CouponAdapter(Context context, List<Coupon> datas) {
        // A null or empty list leaves the adapter empty; the coupons are copied into the adapter's
        // own list.
        if (!CommonUtils.isEmptyList(datas)) {
            mDatas.addAll(datas);
        }
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public CouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so the root's layout parameters from
        // the XML apply; RecyclerView attaches the row itself.
        View view = mInflater.inflate(R.layout.item_coupon,parent,false);
        return new CouponHolder(view);
    }

    public void addLast(List<Coupon> datas) {
        if (!CommonUtils.isEmptyList(datas)) {
            // Removes already-shown coupons from the caller's list, using Coupon.equals; if
            // nothing is left, nothing is inserted.
            datas.removeAll(mDatas);
            if (!CommonUtils.isEmptyList(datas)) {
                // The insert starts at the old size: 8 coupons plus 3 new ones are announced at
                // positions 8 to 10.
                int start = mDatas.size();
                mDatas.addAll(datas);
                notifyItemRangeInserted(start, datas.size());
            }
        }
    }

    public void addFirst(List<Coupon> datas) {
        if (!CommonUtils.isEmptyList(datas)) {
            datas.removeAll(mDatas);
            if (!CommonUtils.isEmptyList(datas)) {
                mDatas.addAll(0,datas);
                // With no header, new coupons always start at position 0.
                notifyItemRangeInserted(0,datas.size());
            }
        }
    }

    @Override
    public void onBindViewHolder(CouponHolder holder, int position) {
        final Coupon coupon = mDatas.get(position);
        ImageLoader.displayImage(coupon.pic,holder.mImageView);
        // For example, a desc of 5 shows "可领5元优惠券".
        holder.mCouponTextView.setText("可领"+coupon.desc+"元优惠券");
        holder.mPromotionTextView.setText("券后"+coupon.promotionPrice);
        holder.mTitleTextView.setText(coupon.name);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CouponActivity.class);
                intent.putExtra("coupon",coupon);
                // Needed because mContext may not be an Activity when starting CouponActivity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class CouponHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_image)
        ImageView mImageView;

        @BindView(R.id.coupon_money)
        TextView mCouponTextView;
        @BindView(R.id.promotion_price)
        TextView mPromotionTextView;
        @BindView(R.id.product_title)
        TextView mTitleTextView;

        public CouponHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
