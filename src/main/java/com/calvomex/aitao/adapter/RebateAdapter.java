/*
 * Lists rebate orders, one row per Rebate, showing the product image, title, price, order id,
 * order time, estimated rebate and a status label. Rows can be prepended with addToHeader or
 * appended with addToFooter, and each call notifies only the inserted range. The type passed at
 * construction decides whether the real product title is shown or replaced by a fixed notice.
 */
package com.calvomex.aitao.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvomex.aitao.R;
import com.calvomex.aitao.bean.Rebate;
import com.calvomex.aitao.databinding.ItemRebateBinding;
import com.calvomex.aitao.imageloader.ImageLoader;
import com.calvomex.aitao.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 返利列表适配器
 */
public class RebateAdapter extends RecyclerView.Adapter<RebateAdapter.RebateViewHolder> {

    private LayoutInflater mInflater;
    private List<Rebate> mBeans = new ArrayList<>();
    private int mType = 0;// 返利数据类型，0表示正常显示，1表示好友订单，隐藏商品标题


    public RebateAdapter(Context context, List<Rebate> beans, int type) {
        this.mType = type;
        mInflater = LayoutInflater.from(context);
        // A null or empty starting list leaves the adapter empty.
        if (!CommonUtils.isEmptyList(beans)) {
            mBeans.addAll(beans);
        }
    }

    @Override
    public RebateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_rebate, null);
        return new RebateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RebateViewHolder holder, int position) {
        Rebate rebate = mBeans.get(position);
        ImageLoader.displayImage(rebate.product.url, holder.mDataBinding.productImage);
        // Type 1 hides the title behind a fixed message; any other type, not just 0, shows the
        // product title.
        if (mType == 1) {
            holder.mDataBinding.productTitle.setText("这是好友购买的商品，不能偷偷查看哦~");
        } else {
            holder.mDataBinding.productTitle.setText(rebate.product.productTitle);
        }
        holder.mDataBinding.productPrice.setText("商品价格：" + rebate.promotionPrice);
        holder.mDataBinding.orderId.setText("订单编号：" + rebate.orderid);
        holder.mDataBinding.orderTime.setText("订单时间：" + rebate.startTime);
        holder.mDataBinding.rebate.setText("预计返利" + rebate.rebate + "元");
        String rebateStatus;
        // Statuses 1 and 2 have their own labels; every other value, including 0 and unknown
        // codes, falls back to the paid label.
        if (rebate.status == 1) {
            rebateStatus = "订单失败";
        } else if (rebate.status == 2) {
            rebateStatus = "订单结算";
        } else {
            rebateStatus = "订单付款";
        }
        holder.mDataBinding.rebateStatus.setText(rebateStatus);
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    /**
     * New rows take positions 0 through size minus one and push existing rows down; for example, 3
     * rebates added on top of 10 become rows 0 to 2, and the old rows move to 3 to 12.
     */
    public void addToHeader(List<Rebate> rebates) {
        mBeans.addAll(0, rebates);
        notifyItemRangeInserted(0, rebates.size());
    }

    /**
     * Appended rows start at the old size, so 4 rebates added to 10 become rows 10 to 13.
     */
    public void addToFooter(List<Rebate> rebates) {
        int size = mBeans.size();
        mBeans.addAll(rebates);
        notifyItemRangeInserted(size, rebates.size());
    }

    /**
     * 获取数据源
     */
    public List<Rebate> getDataSource() {
        // Returns the live backing list, not a copy; changing it without a notify call leaves the
        // view out of step with the data.
        return mBeans;
    }

    class RebateViewHolder extends RecyclerView.ViewHolder {
        public ItemRebateBinding mDataBinding;

        public RebateViewHolder(View view) {
            super(view);
            mDataBinding = DataBindingUtil.bind(view);
        }
    }

}
