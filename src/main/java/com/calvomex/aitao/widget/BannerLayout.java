/*
 * Shows one image per URL in pages swiped sideways, using a ViewPager that fills the layout.
 * setViewUrls installs a new PagerAdapter over its own copy of the list; the adapter builds each
 * page as a cropped ImageView when the pager asks for it and removes it when the pager drops it. A
 * click on a page reports that page's index to the listener held at the time of the click.
 */
package com.calvomex.aitao.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.calvomex.aitao.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>横向翻页的Banner，每个URL一张图片</p>
 */
public class BannerLayout extends FrameLayout {

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    private ViewPager mViewPager;
    private OnBannerItemClickListener mListener;

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The URLs are copied, so the caller may change its list before the next call.
     */
    public void setViewUrls(List<String> urls) {
        final List<String> viewUrls = new ArrayList<>(urls);
        // Each call replaces the adapter, so the pager rebuilds every page from the new list.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return viewUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so a view matches only its own
                // key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.displayBannerImage(viewUrls.get(position), imageView);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read at click time, so a listener set after the URLs still gets clicks;
                        // with none set the click is ignored.
                        if (mListener != null) {
                            mListener.onItemClick(position);
                        }
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The key is the ImageView that instantiateItem added to the container.
                container.removeView((View) object);
            }
        });
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        mListener = listener;
    }
}
