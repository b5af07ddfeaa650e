/*
 * Supplies the list-row view and data binding to BaseFeatureAdapter. getHolder inflates
 * feature_list_item into a FeatureListHolder. bindData fills the image, title, sold count and
 * price from one Product. Only the buy view, not the whole row, leads to gotoDetail. Unlike the
 * grid adapter, it does not resize the image.
 */
package com.calvomex.aitao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvomex.aitao.R;
import com.calvomex.aitao.bean.Product;
import com.calvomex.aitao.imageloader.ImageLoader;

import java.util.List;

/**
 * 精选列表适配器
 */
public class FeatureListAdapter extends BaseFeatureAdapter<FeatureListAdapter.FeatureListHolder> {
    private static final String SELL_PREF = "已抢购";
    private static final String SELL_STUFF = "件";

    public FeatureListAdapter(Context context, List<Product> products) {
        super(context,products);
    }

    @Override
    protected FeatureListHolder getHolder() {
        View view = mInflater.inflate(R.layout.feature_list_item,null);
        return new FeatureListHolder(view);
    }

    @Override
    protected void bindData(FeatureListHolder holder,final Product product) {
        ImageLoader.displayImage(product.url,holder.mImageView);
        holder.mTitleTextView.setText(product.productTitle);
        // A volume of 35 shows "已抢购35件".
        holder.mSellCountTextView.setText(SELL_PREF+product.volume+SELL_STUFF);
        holder.mPromotionPriceTextView.setText(""+product.promotionPrice);
        // The listener goes on the buy view alone, so taps elsewhere on the row do nothing here.
        holder.mBuyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoDetail(product);
            }
        });
    }

    /**
     * Holds one list row; its fields are filled by ButterKnife in the constructor.
     */
    static class FeatureListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_image)
        ImageView mImageView;

        @BindView(R.id.product_title)
        TextView mTitleTextView;
        @BindView(R.id.sell_count)
        TextView mSellCountTextView;
        @BindView(R.id.promotion_price)
        TextView mPromotionPriceTextView;
        @BindView(R.id.buy)
        View mBuyView;

        public FeatureListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
