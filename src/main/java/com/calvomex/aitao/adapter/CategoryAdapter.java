/*
 * Feeds a ListView or GridView with categories, each shown as an icon loaded by ImageLoader and a
 * text label from the feature_item layout. Rows are recycled through a ViewHolder stored in each
 * view's tag.
 */
package com.calvomex.aitao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvomex.aitao.R;
import com.calvomex.aitao.bean.Category;
import com.calvomex.aitao.imageloader.ImageLoader;
import com.calvomex.aitao.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends BaseAdapter{

    private List<Category> mCategorys = new ArrayList<Category>();
    private LayoutInflater mInflater = null;
    public CategoryAdapter(Context context,List<Category> categorys){
        this.mInflater = LayoutInflater.from(context);

        if(!CommonUtils.isEmptyList(categorys)){
            this.mCategorys.addAll(categorys);
        }
    }

    @Override
    public int getCount() {
        return mCategorys.size();
    }

    @Override
    public Object getItem(int position) {
        return mCategorys.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids are not stable if the list were ever reordered.
        return position;
    }

    public List<Category> getDataSource(){
        // Returns a copy, so callers can change it without affecting what the adapter shows.
        return new ArrayList<Category>(mCategorys);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Category item = mCategorys.get(position);
        ViewHolder holder = null;
        // A fresh row is inflated and tagged with its holder only when there is no recycled view;
        // otherwise the holder is read back from the tag, which avoids repeating findViewById for
        // each bind.
        if(convertView == null){
            // Inflating with a null parent means the root's layout_ params in feature_item are not
            // applied.
            convertView = mInflater.inflate(R.layout.feature_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolder)convertView.getTag();
        }
        // The icon and text are set on every call, recycled or not, so a reused row never keeps
        // the previous item's content.
        ImageLoader.displayIconImage(item.icon,holder.imageView);
        holder.textView.setText(item.text);
        return convertView;
    }

    private class ViewHolder
    {
        public ViewHolder(View view){
            this.imageView = (ImageView)view.findViewById(R.id.icon);
            this.textView = (TextView)view.findViewById(R.id.text);
        }
        ImageView imageView;
        TextView textView;
    }
}
