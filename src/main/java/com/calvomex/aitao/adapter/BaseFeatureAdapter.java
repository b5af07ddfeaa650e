/*
 * Serves as the shared base for RecyclerView adapters that list products. It keeps its own list of
 * products and leaves holder creation and binding to subclasses through getHolder and bindData. It
 * wires every row so that a click opens ProductDetailActivity with the product and the current
 * "from" tag. addProduct appends only products not already held, judged by equals.
 * getCurrentProgress gives subclasses a percentage derived from the time of day.
 */
package com.calvomex.aitao.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvomex.aitao.bean.Product;
import com.calvomex.aitao.ui.ProductDetailActivity;
import com.calvomex.aitao.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

public abstract class BaseFeatureAdapter<H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H>{
    /**
     * The adapter's own list: the constructor and addProduct copy items into it, and getItemCount
     * and onBindViewHolder read from it.
     */
    protected List<Product> mProducts = new ArrayList<Product>();

    protected LayoutInflater mInflater = null;
    private Context mContext;
    private String from = "";

    private Calendar mCalendar;
    private Random mRandom = new Random();
    public BaseFeatureAdapter(Context context, List<Product> products){
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        if(!CommonUtils.isEmptyList(products)){
            this.mProducts.addAll(products);
        }

        // The time is captured once, at construction, so getCurrentProgress keeps using this
        // moment however late the rows are bound.
        mCalendar = Calendar.getInstance();
        mCalendar.setTime(new Date());
    }

    protected abstract void bindData(H h,Product product);

    protected abstract <H> H getHolder();

    public void addProduct(List<Product> products){
        if(!CommonUtils.isEmptyList(products)){
            // This strips from the caller's own list every product equal to one already held, so
            // the caller sees its argument shrink.
            products.removeAll(mProducts);
            mProducts.addAll(products);
            // Refreshes the whole list, not just the appended range.
            notifyDataSetChanged();
        }
    }

    public void setFrom(String from){
        this.from  = from;
    }

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        // parent and viewType are ignored, so every row gets the same kind of holder from the
        // subclass.
        return getHolder();
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
        Product product = mProducts.get(position);
        bindData(holder,product);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoDetail(product);
            }
        });
    }

    protected void gotoDetail(Product product){
        Intent intent = new Intent();
        intent.setClass(mContext, ProductDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("product",product);
        intent.putExtras(bundle);
        intent.putExtra("from",from);
        // A NEW_TASK flag is needed because mContext may not be an Activity, and Android rejects
        // such a start from a non-Activity context without it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    // Share of the day already elapsed, scaled by a random factor of 0.6-0.8, as a percentage.
    protected int getCurrentProgress(Product product){
        int hours = mCalendar.get(Calendar.HOUR_OF_DAY);
        int minutes = mCalendar.get(Calendar.MINUTE);
        int current = hours*60+minutes;
        // nextInt(3) yields 0 to 2, so p is 0.6, 0.7 or 0.8; at 12:00, 720/1440 = 0.5, and with p
        // = 0.7 the result is 35, at most 79 just before midnight.
        float p = ((mRandom.nextInt(3)+6))/10f;
        return (int)(current/(24*60f)*p*100);
    }

    @Override
    public int getItemCount() {
        return mProducts.size();
    }
}
