/*
 * Acts as a refresh header that shows the pull progress as centred text, set by each
 * RefreshListener call. While in PULL, position changes switch between the pull and release
 * prompts as the offset reaches the header height.
 */
package com.calvomex.aitao.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.calvomex.aitao.R;

/**
 * <p>下拉刷新的头部，用文字显示下拉的状态</p>
 */
public class ShopView extends TextView implements RefreshListener {

    public ShopView(Context context) {
        super(context);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setTextColor(getResources().getColor(R.color.default_text_color));
        reset();
    }

    @Override
    public void reset() {
        setText("下拉刷新");
    }

    @Override
    public void pull() {
        setText("下拉刷新");
    }

    @Override
    public void refreshing() {
        setText("正在刷新...");
    }

    @Override
    public void complete() {
        setText("刷新完成");
    }

    @Override
    public void onPositionChange(float current, float last, float max, boolean isRefreshing,
                                 RefreshLayout.State state) {
        // Animated positions also arrive during REFRESHING and COMPLETE; this check keeps them
        // from overwriting those texts.
        if (state == RefreshLayout.State.PULL) {
            setText(current >= max ? "松开刷新" : "下拉刷新");
        }
    }
}
