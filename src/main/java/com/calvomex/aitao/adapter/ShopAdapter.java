/*
 * Lists Shop items in a RecyclerView and opens ShopDetailActivity when a row is tapped. Rows are
 * inflated from item_shop and filled through data binding, with icons loaded by ImageLoader.
 * addLast and addFirst grow the list at either end, first dropping incoming shops that already
 * exist by Shop's equals, and report only the inserted range, so rows already shown are not
 * rebound.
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
import com.calvomex.aitao.bean.Shop;
import com.calvomex.aitao.databinding.ItemShopBinding;
import com.calvomex.aitao.imageloader.ImageLoader;
import com.calvomex.aitao.ui.ShopDetailActivity;
import com.calvomex.aitao.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ShopHolder> {

    private List<Shop> mDatas = new ArrayList<Shop>();
    private LayoutInflater mInflater;
    /**
     * Kept for the click listener, which starts the detail activity from it.
     */
    private Context mContext;

    public ShopAdapter(Context context, List<Shop> beans) {
        if(!CommonUtils.isEmptyList(beans))
            mDatas.addAll(beans);
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public ShopHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_shop, null);
        ShopHolder holder = new ShopHolder(view);
        return holder;
    }

    public void addLast(List<Shop> beans) {
        if(!CommonUtils.isEmptyList(beans)) {
            // removeAll edits the caller's list in place, leaving only the shops that get
            // appended. Example: current [A, B], given [B, C] leaves [C], inserted at position 2
            // with count 1.
            beans.removeAll(mDatas);
            if(!CommonUtils.isEmptyList(beans)) {
                int startPos = mDatas.size();
                mDatas.addAll(beans);
                notifyItemRangeInserted(startPos, beans.size());
            }
        }
    }

    public void addFirst(List<Shop> beans) {
        if(!CommonUtils.isEmptyList(beans)) {
            beans.removeAll(mDatas);
            if(!CommonUtils.isEmptyList(beans)) {
                // Inserting at 0 shifts every existing row down by beans.size(); with current [A,
                // B] and given [C, A], C lands at 0 and A, B move to 1 and 2.
                int startPos = 0;
                mDatas.addAll(startPos, beans);
                notifyItemRangeInserted(startPos, beans.size());
            }
        }
    }

    @Override
    public void onBindViewHolder(ShopHolder holder, final int position) {
        final Shop shop = mDatas.get(position);
        holder.mDataBinding.shopName.setText(shop.name);
        holder.mDataBinding.shopDesc.setText(shop.desc);
        ImageLoader.displayIconImage(shop.url, holder.mDataBinding.shopIcon);
        // A listener is set on every bind, so a recycled row opens the shop it now shows; shop is
        // final so the anonymous class can capture it.
        holder.mDataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, ShopDetailActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when mContext is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("shop", shop);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ShopHolder extends RecyclerView.ViewHolder {
        public ShopHolder(View itemView) {
            super(itemView);
            mDataBinding = DataBindingUtil.bind(itemView);
        }
        ItemShopBinding mDataBinding;
    }
}
