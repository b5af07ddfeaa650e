/*
 * Shows categories in a RecyclerView as icon-and-text rows from feature_item, with views bound
 * through ButterKnife. A click on a row opens ChannelActivity for that category. The intent
 * carries the category's parentId as "channel", its cid as "category" and its text as "title". The
 * category list is copied once in the constructor and never changes afterwards.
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
import com.calvomex.aitao.bean.Category;
import com.calvomex.aitao.imageloader.ImageLoader;
import com.calvomex.aitao.ui.ChannelActivity;
import com.calvomex.aitao.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryRecycleViewAdapter extends RecyclerView.Adapter<CategoryRecycleViewAdapter.CategoryViewHolder>{

    private List<Category> mCategory = new ArrayList<>();
    private LayoutInflater mInflater = null;
    private Context mContext;
    public CategoryRecycleViewAdapter(Context context,List<Category> category){

        mContext = context;
        mInflater = LayoutInflater.from(context);

        if(!CommonUtils.isEmptyList(category)){
            mCategory.addAll(category);
        }

    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the row ignores the root layout params from feature_item.
        View view = mInflater.inflate(R.layout.feature_item,null);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // final lets the click listener below capture this row's category; the listener is
        // replaced on each bind, so a recycled row opens its current category.
        final Category category = mCategory.get(position);
        ImageLoader.displayIconImage(category.icon,holder.imageView);
        holder.textView.setText(category.text);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext,ChannelActivity.class);
                intent.putExtra("channel",category.parentId);
                intent.putExtra("category",category.cid);
                intent.putExtra("title",category.text);
                // A NEW_TASK flag is needed because mContext might not be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCategory.size();
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.icon)
        ImageView imageView;
        @BindView(R.id.text)
        TextView textView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            // Calls into the generated CategoryRecycleViewAdapter$CategoryViewHolder_ViewBinding,
            // which fills imageView and textView; the fields must not be private for it to write
            // them.
            ButterKnife.bind(this,itemView);
        }
    }
}
