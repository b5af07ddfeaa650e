/*
 * Supplies the grid-cell view and data binding to BaseFeatureAdapter. getHolder inflates
 * product_item into a FeatureGridHolder whose image is square at half the screen width. bindData
 * fills the image, title, price and sold-count text from one Product. A tap anywhere on the cell
 * calls the inherited gotoDetail.
 */
package com.calvomex.aitao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvomex.aitao.R;
import com.calvomex.aitao.bean.Product;
import com.calvomex.aitao.imageloader.ImageLoader;
import com.calvomex.aitao.utils.CommonUtils;

import java.util.List;

/**
 * 精选网格适配器
 */
public class FeatureGridAdapter extends BaseFeatureAdapter<FeatureGridAdapter.FeatureGridHolder> {
    private static final String TUAN_PRE = "已抢购";

    private static final String TUAN_STUFF = "件";

    /**
     * Static and read by each FeatureGridHolder constructor, so the most recently built adapter
     * sets the size for all holders.
     */
    public static int mColumnWidth = 0;

    public FeatureGridAdapter(Context context, List<Product> products) {
        super(context,products);
        // Set after super returns but before any holder is created, so the holders see the current
        // width.
        mColumnWidth= CommonUtils.getScreenSize(context).x/2;
    }

    @Override
    protected FeatureGridHolder getHolder() {
        View view = mInflater.inflate(R.layout.product_item,null);
        return new FeatureGridHolder(view);
    }

    @Override
    protected void bindData(FeatureGridHolder holder,final Product product) {
        ImageLoader.displayImage(product.url,holder.mImageView);
        holder.mTitleTextView.setText(product.productTitle);

        // String.valueOf shows the numeric price as text; a price of 9.9 shows "9.9".
        holder.mPromotionPriceTextView.setText(String.valueOf(product.promotionPrice));

        // A volume of 120 shows "已抢购120件".
        holder.mVolumeTextView.setText(TUAN_PRE+product.volume+TUAN_STUFF);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoDetail(product);
            }
        });
    }

    /**
     * Holds one grid cell; its constructor forces the image to a mColumnWidth square.
     */
    static class FeatureGridHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.icon)
        ImageView mImageView;
        @BindView(R.id.title)
        TextView mTitleTextView;
        @BindView(R.id.promotionPrice)
        TextView mPromotionPriceTextView;
        @BindView(R.id.volume)
        TextView mVolumeTextView;

        public FeatureGridHolder(View view) {
            super(view);
            // Must run before the layout params are read, since it fills mImageView.
            ButterKnife.bind(this,view);
            ViewGroup.LayoutParams params = mImageView.getLayoutParams();
            params.width = mColumnWidth;
            params.height = mColumnWidth;
            mImageView.setLayoutParams(params);
        }
    }
}
