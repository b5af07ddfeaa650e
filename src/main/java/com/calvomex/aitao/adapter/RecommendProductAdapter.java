/*
 * Shows a list of products, each row with an image, price and title, and tapping a row opens the
 * product detail screen. The starting products are added to the adapter's own list at
 * construction. More products are appended with add, which notifies only the new range. Views
 * inside each row are bound into holder fields by ButterKnife when the holder is created.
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
import com.calvomex.aitao.bean.Product;
import com.calvomex.aitao.imageloader.ImageLoader;
import com.calvomex.aitao.ui.ProductDetailActivity;
import com.calvomex.aitao.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面今日精品适配器
 */
public class RecommendProductAdapter extends RecyclerView.Adapter<RecommendProductAdapter.RecommendViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private List<Product> mProducts = new ArrayList<>();

    public RecommendProductAdapter(Context context, List<Product> products) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // Null or empty input leaves the list empty.
        if (!CommonUtils.isEmptyList(products))
            mProducts.addAll(products);
    }

    @Override
    public RecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.main_product_item, null);
        return new RecommendViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mProducts.size();
    }

    @Override
    public void onBindViewHolder(RecommendViewHolder holder, int position) {
        final Product product = mProducts.get(position);
        // The plain product URL is loaded here, with no size suffix.
        ImageLoader.displayBannerImage(product.url, holder.mIconImageView);
        // Concatenating with an empty string converts the numeric price to text.
        holder.mPromotionPriceTextView.setText("" + product.promotionPrice);
        holder.mTitleTextView.setText(product.productTitle);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, ProductDetailActivity.class);
                intent.putExtra("product", product);
                // The new-task flag lets the activity start even when mContext is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * New products occupy positions from the old size onward; for example, 6 products added to 20
     * fill positions 20 to 25.
     */
    public void add(List<Product> products) {
        int startIndex = mProducts.size();
        mProducts.addAll(products);
        notifyItemRangeInserted(startIndex, products.size());
    }

    public static class RecommendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView mIconImageView;
        @BindView(R.id.title)
        TextView mTitleTextView;
        @BindView(R.id.promotionPrice)
        TextView mPromotionPriceTextView;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the holder's matching view-binding class. The
            // returned Unbinder is not kept, so the fields stay set for the holder's lifetime.
            ButterKnife.bind(this, itemView);
        }
    }
}
