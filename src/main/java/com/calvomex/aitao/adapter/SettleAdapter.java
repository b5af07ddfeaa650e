/*
 * Shows Settle records in a RecyclerView, one item_settle row per record, bound through data
 * binding. The adapter keeps its own list: the constructor copies the given records, add appends
 * more and redraws everything, and getDataSource returns that internal list itself, so edits made
 * through it are not followed by any notify call.
 */
package com.calvomex.aitao.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvomex.aitao.R;
import com.calvomex.aitao.bean.Settle;
import com.calvomex.aitao.databinding.ItemSettleBinding;
import com.calvomex.aitao.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class SettleAdapter extends RecyclerView.Adapter<SettleAdapter.SettleViewHolder> {

    /**
     * Starts empty; the constructor copies the source in only when CommonUtils.isEmptyList reports
     * it non-empty.
     */
    private List<Settle> mBeans = new ArrayList<>();
    private LayoutInflater mInflater;

    public SettleAdapter(Context context, List<Settle> dataSource) {
        mInflater = LayoutInflater.from(context);
        if (!CommonUtils.isEmptyList(dataSource)) {
            mBeans.addAll(dataSource);
        }
    }

    public void add(List<Settle> settles) {
        mBeans.addAll(settles);
        // notifyDataSetChanged rebinds every row, not just the appended range.
        notifyDataSetChanged();
    }

    public List<Settle> getDataSource() {
        return mBeans;
    }

    public SettleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_settle, null);
        SettleViewHolder holder = new SettleViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SettleViewHolder holder, int position) {
        Settle item = mBeans.get(position);
        holder.mDataBinding.settleTime.setText(item.startTime);
        // Status 0 shows the in-review text, 1 the failure text, and every other value, 2 or
        // anything else, the success text.
        String status = "";
        if (item.status == 0)
            status = "人工审核中";
        else if (item.status == 1)
            status = "提现失败";
        else
            status = "提现成功";
        holder.mDataBinding.settleStatus.setText(status);
        // Prefixing an empty string turns the int into text; passing the int alone would pick
        // setText(int), which treats it as a string resource id.
        holder.mDataBinding.settleMoney.setText("" + item.money);
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    public static class SettleViewHolder extends RecyclerView.ViewHolder {
        public SettleViewHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind attaches the generated ItemSettleBinding to the inflated row,
            // so onBindViewHolder reaches its views without findViewById.
            mDataBinding = DataBindingUtil.bind(itemView);
        }

        ItemSettleBinding mDataBinding;
    }
}
