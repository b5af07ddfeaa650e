/*
 * Static helpers that load remote images into ImageViews with Picasso, each request showing a
 * bundled image while loading and on error, and all tagged with the App instance so pause and
 * resume can suspend and restart them together.
 */
package com.calvomex.aitao.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.calvomex.aitao.R;
import com.calvomex.aitao.ui.App;
import com.squareup.picasso.Picasso;

public class ImageLoader {
    public static void init(Context context){ }

    public static int getMaxWidth(Context context){
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Half the screen width after 18 pixels are taken off; for a 1080-pixel-wide display,
        // (1080 - 18) / 2 = 531.
        int width = (metrics.widthPixels - 18) / 2;
        return width;
    }

    public static void displayImage(String url, ImageView view) {
        // RGB_565 stores 2 bytes per pixel and drops alpha, halving memory against the ARGB_8888
        // used for banners and icons.
        Picasso.with(App.getInstance()).load(url).placeholder(R.mipmap.default_product).error(R.mipmap.default_product).config(Bitmap.Config.RGB_565).tag(App.getInstance()).into(view);
    }

    public static void cleanCache(){

    }

    public static void pause(){
        // pauseTag and resumeTag must be given the same tag object, the App instance, that each
        // display call tags its request with.
        Picasso.with(App.getInstance()).pauseTag(App.getInstance());
    }

    public static void resume(){
        Picasso.with(App.getInstance()).resumeTag(App.getInstance());
    }

    public static void displayBannerImage(String url, ImageView view){
        Picasso.with(App.getInstance()).load(url).placeholder(R.mipmap.default_product).error(R.mipmap.default_product).config(Bitmap.Config.ARGB_8888).tag(App.getInstance()).into(view);
    }

    public static void displayIconImage(String url, ImageView view){
        Picasso.with(App.getInstance()).load(url).placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon).config(Bitmap.Config.ARGB_8888).tag(App.getInstance()).into(view);
    }

}
