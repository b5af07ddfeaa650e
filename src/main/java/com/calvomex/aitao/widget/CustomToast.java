/*
 * Toast with a custom layout that shows an avatar and a nickname line saying a group buy began
 * some seconds ago. bindData must run before show, because it sets the view, the long duration and
 * the left-side position.
 */
package com.calvomex.aitao.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvomex.aitao.R;
import com.calvomex.aitao.imageloader.ImageLoader;
import com.calvomex.aitao.ui.App;

import java.util.Random;

/**
 * <p>自定义Toast</p>
 */
public class CustomToast extends Toast{

    private Random mRandom ;

    public CustomToast(Context context) {
        super(context);
        mRandom = new Random();
    }

    public void bindData(String url, String nickName){

        // The layout is inflated through App.getInstance() rather than the context passed to the
        // constructor.
        View view = LayoutInflater.from(App.getInstance()).inflate(R.layout.custom_toast, null);
        ImageView icon = (ImageView) view.findViewById(R.id.imageView);
        ImageLoader.displayIconImage(url, icon);

        TextView textView = (TextView) view.findViewById(R.id.info);
        textView.setText(buildMsg(nickName));
        setView(view);
        setDuration(Toast.LENGTH_LONG);
        // The x offset of 30 and the y offset of -320 apply relative to the left gravity position.
        setGravity(Gravity.LEFT,30,-320);
    }

    /**
     * nextInt(10) yields 0 to 9, so the seconds shown never exceed nine.
     */
    private String buildMsg(String nickName){
        StringBuilder builder = new StringBuilder();
        builder.append(nickName).append("  ").append("在").append(mRandom.nextInt(10))
                .append("秒前开团了>");
        return builder.toString();
    }

}
