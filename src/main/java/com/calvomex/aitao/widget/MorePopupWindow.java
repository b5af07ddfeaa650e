/*
 * Popup of 280 by 250 that offers share, feedback and buy-feedback actions for one product, and
 * each tap runs its action and then dismisses the popup. Share and buy-feedback log analytics
 * events through MobclickAgent, while feedback hands off to the listener supplied by
 * bindFeedbackListener.
 */
package com.calvomex.aitao.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.mtl.log.a_2;
import com.calvomex.aitao.R;
import com.calvomex.aitao.bean.Product;
import com.calvomex.aitao.listener.OnFeedbackListener;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * <p>关于Fragment底部更多的popupWindow</p>
 *
 */
public class MorePopupWindow extends PopupWindow{

    private OnFeedbackListener mListener;

    public MorePopupWindow(Activity activity, Product product) {
        super(activity);
        initParams(activity, product);
        // The size is in pixels, so it does not scale with screen density.
        setWidth(280);
        setHeight(250);
    }

    private void initParams(final Activity activity, final Product product){

        View contentView = LayoutInflater.from(activity).inflate(R.layout.more_pop, null);
        setContentView(contentView);
        contentView.findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(activity, product);
                dismiss();
            }
        });

        contentView.findViewById(R.id.feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                feedback(product);
                dismiss();
            }
        });
        contentView.findViewById(R.id.feedback_buy).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                feedbackBuy(product.productId);
                dismiss();
            }
        });
    }

    private void feedbackBuy(Long pid){
        // Logs the buy_server event using the context from a_2.getContext() rather than the
        // activity.
        MobclickAgent.onEvent(a_2.getContext(), "buy_server");
        HashMap<String,String> mHashMap=new HashMap<String,String>();
        mHashMap.put("themeColor", "#C13229");
    }

    private void share(Activity activity, Product product){
        MobclickAgent.onEvent(activity, "share");
    }

    private void feedback(Product product){
        // bindFeedbackListener must be called first; with no listener set, this call throws a
        // NullPointerException.
        mListener.onFeedback();
        dismiss();
    }

    /**
     * Replaces any earlier listener, so only one listener receives feedback taps.
     */
    public void bindFeedbackListener(OnFeedbackListener listener){
        mListener = listener;
    }
}
