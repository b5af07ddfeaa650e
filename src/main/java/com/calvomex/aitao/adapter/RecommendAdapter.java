/*
 * Shows one recommendation's detail page. Row 0 is a header with the banner image, remaining time,
 * logo and description, and each later row is one of the recommendation's products. The same
 * Recommend object backs every row, and nothing here notifies the view if its product list
 * changes. getItemViewType returns the position, so only type 0 builds a header holder and all
 * other types build product holders. Tapping a product opens its detail screen with "recommend"
 * passed as the source.
 */
package com.calvomex.aitao.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvomex.aitao.R;
import com.calvomex.aitao.bean.Product;
import com.calvomex.aitao.bean.Recommend;
import com.calvomex.aitao.databinding.ItemRecommendHeaderBinding;
import com.calvomex.aitao.databinding.ProductItemBinding;
import com.calvomex.aitao.imageloader.ImageLoader;
import com.calvomex.aitao.ui.ProductDetailActivity;

/**
 * 推荐页适配器，首项为推荐头部，其余为商品
 */
public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Must be non-null with a non-null products list, because getItemCount and product binding
     * both dereference them.
     */
    private Recommend mRecommend;

    public RecommendAdapter(Context context, Recommend recommend) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mRecommend = recommend;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;
        // Position and type are the same value, so only position 0 gets the header layout.
        if (viewType == 0) {
            view = mInflater.inflate(R.layout.item_recommend_header, null);
            viewHolder = new HeaderViewHolder(view);
        } else {
            view = mInflater.inflate(R.layout.product_item, null);
            viewHolder = new ProductViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            ImageLoader.displayBannerImage(mRecommend.img, headerViewHolder.dataBinding.recommendImageView);
            headerViewHolder.dataBinding.remianTime.setText(getTime(mRecommend.endTime));
            ImageLoader.displayIconImage(mRecommend.logo, headerViewHolder.dataBinding.logo);
            headerViewHolder.dataBinding.desc.setText(mRecommend.desc);
        } else {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            // Position 1 is the first product because the header occupies position 0.
            final Product product = mRecommend.products.get(position - 1);
            // The size suffix is appended to the stored URL; for example, a url of "a.jpg" is
            // loaded as "a.jpg_350x350".
            ImageLoader.displayImage(product.url + "_350x350", productViewHolder.dataBinding.icon);
            productViewHolder.dataBinding.icon.setLabelText("精品");
            productViewHolder.dataBinding.title.setText(product.productTitle);
            // Concatenating with an empty string converts the numeric price to text.
            productViewHolder.dataBinding.promotionPrice.setText("" + product.promotionPrice);
            productViewHolder.dataBinding.volume.setText("已抢购" + product.volume + "件");

            productViewHolder.dataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ProductDetailActivity.class);
                    intent.putExtra("product", product);
                    intent.putExtra("from", "recommend");
                    // The new-task flag lets the activity start even when mContext is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * 获取剩余有效时间的描述文字
     */
    private String getTime(long endTimeMilliSecond) {
        String time;
        // The hour count is truncated, so anything under one hour left, and any past end time,
        // takes the expiring branch. When the day count is non-zero, the hours are always written,
        // even 0, so 48 hours shows 2 days and 0 hours. Under one day, only the hours are shown,
        // followed by the ending phrase.
        long timeIntervalHour = (endTimeMilliSecond - System.currentTimeMillis()) / 1000 / 3600;
        if (timeIntervalHour <= 0) {
            time = "即将已过期";
        } else {
            long currentDay = timeIntervalHour / 24;
            long currentHour = timeIntervalHour % 24;
            StringBuilder stringBuilder = new StringBuilder();
            if (currentDay != 0) {
                stringBuilder.append("剩余").append(currentDay).append("天").append(currentHour).append("小时");
            } else {
                stringBuilder.append(currentHour).append("小时后将结束");
            }
            time = stringBuilder.toString();
        }
        return time;
    }

    @Override
    public int getItemCount() {
        // One header row plus one row per product, so an empty product list still shows the
        // header.
        return mRecommend.products.size() + 1;
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        ItemRecommendHeaderBinding dataBinding;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            dataBinding = DataBindingUtil.bind(itemView);
        }
    }


    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        ProductItemBinding dataBinding;

        public ProductViewHolder(View itemView) {
            super(itemView);
            dataBinding = DataBindingUtil.bind(itemView);
        }
    }
}
