/*
 * Shows Product items in a RecyclerView, with an optional header view as row 0, and opens
 * ProductDetailActivity when an item is tapped. getItemCount and getItemViewType count the header
 * as an extra first row, so onBindViewHolder shifts the position back by one before reading
 * mProducts. A product with a non-empty rebate needs a logged-in user. If App's uid is empty, the
 * tapped product is kept in mTmpProduct and a UserPresenter login starts with this adapter as its
 * IUserView. loginResult then opens that stored product. addHeader sends no change notification,
 * so set it before rows are laid out.
 */
package com.calvomex.aitao.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvomex.aitao.R;
import com.calvomex.aitao.bean.Product;
import com.calvomex.aitao.imageloader.ImageLoader;
import com.calvomex.aitao.presenter.UserPresenter;
import com.calvomex.aitao.ui.App;
import com.calvomex.aitao.ui.ProductDetailActivity;
import com.calvomex.aitao.utils.CommonUtils;
import com.calvomex.aitao.view.IUserView;
import com.calvomex.aitao.widget.LabelImageView;

import java.util.ArrayList;
import java.util.List;

public class CommProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IUserView
{
    private static final int TYPE_PRODUCT=1;
    private static final int TYPE_HEADER=0;

    private static final String TUAN_PRE = "已抢购";
    private static final String TUAN_STUFF = "件";
    private LayoutInflater mInflater;
    private  List<Product> mProducts=new ArrayList<>();
    /**
     * Half the screen width in pixels, read by every CommViewHolder to size its square image;
     * static, so the most recently built adapter sets it for all.
     */
    public static int mColumnWidth = 0;
    private String from;
    private Context mContext;
    private View mHeaderView;
    /**
     * The product whose detail page waits on a login started from a click; loginResult reads it.
     */
    private Product mTmpProduct;

    public CommProductAdapter(Context context, List<Product> products) {
        mInflater=LayoutInflater.from(context);
        // A null or empty list leaves the adapter empty; the items are copied, so later changes to
        // the caller's list do not reach the adapter.
        if (!CommonUtils.isEmptyList(products)) {
            mProducts.addAll(products);
        }
        // For example, a 1080-pixel-wide screen gives 540.
        mColumnWidth= CommonUtils.getScreenSize(context).x/2;
        mContext=context;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, and only after addHeader has set a view.
        if (position == 0 && mHeaderView != null) {
            return TYPE_HEADER;
        }
        return TYPE_PRODUCT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_HEADER) {
            holder = new HeadViewHolder(mHeaderView);
        }
        else {
            View view = mInflater.inflate(R.layout.product_item, null);
            holder = new CommViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Maps adapter positions to list indexes: with a header, position 3 reads mProducts index
        // 2. The header row becomes -1 but is skipped by the type check below.
        if (mHeaderView != null) {
            position--;
        }
        if (! (viewHolder instanceof HeadViewHolder)) {
            CommViewHolder holder = (CommViewHolder) viewHolder;
            final Product product = mProducts.get(position);
            // Both branches set the label because holders are recycled and would otherwise keep
            // the previous item's state; a volume of 501 or more shows it.
            if (product.volume > 500) {
                holder.mImageView.setLabelVisual(true);
            } else {
                holder.mImageView.setLabelVisual(false);
            }
            ImageLoader.displayImage(product.url, holder.mImageView);
            holder.mTitleTextView.setText(product.productTitle);
            holder.mPromotionPriceTextView.setText("" + product.promotionPrice);
            // A rebate replaces the sold-count line. Visibility is set in both branches so a
            // recycled row does not keep the other layout.
            if (!TextUtils.isEmpty(product.rebate)) {
                holder.mVolumeTextView.setVisibility(View.GONE);
                holder.mRebateTextView.setVisibility(View.VISIBLE);
                holder.mRebateTextView.setText("购买返" + product.rebate + "元现金");
            }
            else {
                holder.mVolumeTextView.setVisibility(View.VISIBLE);
                holder.mRebateTextView.setVisibility(View.GONE);
                holder.mVolumeTextView.setText(TUAN_PRE + product.volume + TUAN_STUFF);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only rebate products with no uid go through login; the detail page opens
                    // later from loginResult.
                    if (!TextUtils.isEmpty(product.rebate) && TextUtils.isEmpty(App.getInstance().uid)) {
                        mTmpProduct = product;
                        new UserPresenter(CommProductAdapter.this).login(false);
                    }
                    else {
                        gotoProductDetailActivity(product);
                    }
                }
            });
        }
    }

    private void gotoProductDetailActivity(Product product) {
        Intent intent = new Intent();
        intent.setClass(mContext, ProductDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("product", product);
        intent.putExtras(bundle);
        intent.putExtra("from", from);
        // Needed because startActivity is called on a stored Context that may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    public void cleanData() {
        mProducts.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        int count = mProducts.size();
        if (mHeaderView != null) {
            count += 1;
        }
        return count;
    }

    /**
     * Removes from the caller's own list every product already shown, using Product.equals, so
     * only new items are appended.
     */
    public void addLast(List<Product> products) {
        if (!CommonUtils.isEmptyList(products)) {
            products.removeAll(mProducts);
            if (!CommonUtils.isEmptyList(products)) {
                // The start position counts the header: with a header and 10 products, 5 new items
                // are announced at positions 11 to 15.
                int start = getItemCount();
                mProducts.addAll(products);
                notifyItemRangeInserted(start, products.size());
            }
        }
    }

    public void addFirst(List<Product> products) {
        if (!CommonUtils.isEmptyList(products)) {
            // Same duplicate removal as addLast; new items go in front of the existing products
            // but after the header, so the insert starts at position 1 when a header exists.
            products.removeAll(mProducts);
            if (!CommonUtils.isEmptyList(products)) {
                mProducts.addAll(0,products);
                notifyItemRangeInserted(mHeaderView == null ? 0 : 1,products.size());
            }
        }
    }

    public List<Product> getDataSource() {
        // A copy, so callers cannot change the adapter's list without notifying it.
        return new ArrayList<>(mProducts);
    }

    public void addHeader(View view) {
        mHeaderView = view;
    }

    @Override
    public void onResult() {}

    @Override
    public void loginResult(String name, String profileUrl) {
        // Continues the click that asked for login, opening the product saved in mTmpProduct.
        gotoProductDetailActivity(mTmpProduct);
    }

    @Override
    public void logout() {}

    /**
     * Holds one product row; its image is forced to a square of mColumnWidth pixels.
     */
    static class CommViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.icon)
        LabelImageView mImageView;
        @BindView(R.id.title)
        TextView mTitleTextView;
        @BindView(R.id.promotionPrice)
        TextView mPromotionPriceTextView;
        @BindView(R.id.volume)
        TextView mVolumeTextView;
        @BindView(R.id.rebate)
        TextView mRebateTextView;

        public CommViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated ViewBinding class, which must
            // happen before mImageView is used below.
            ButterKnife.bind(this,view);
            ViewGroup.LayoutParams params = mImageView.getLayoutParams();
            params.width = mColumnWidth;
            params.height = mColumnWidth;
            mImageView.setLayoutParams(params);
        }
    }

    static class HeadViewHolder extends RecyclerView.ViewHolder {
        public HeadViewHolder(View itemView) {
            super(itemView);
        }
    }
}
