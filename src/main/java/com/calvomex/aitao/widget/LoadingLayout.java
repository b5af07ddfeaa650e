/*
 * Overlay that inflates a loading layout to fill itself and switches among a loading indicator, an
 * empty-tip text and a no-network view. hide removes the whole overlay, and showLoading and
 * showEmptyTipView make it visible again. The listener passed to setOnCliclListener is attached to
 * the retry view.
 */
package com.calvomex.aitao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvomex.aitao.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * <p>自定义LoadingLayout</p>
 *
 */
public class LoadingLayout extends RelativeLayout{

    private View mRetryView;
    private View mNoNetworkView;
    private AVLoadingIndicatorView mAVLoadingIndicatorView;
    private View.OnClickListener mListener;
    private TextView mEmptyTipTextView;

    public LoadingLayout(Context context) {
        super(context);
        init(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context){

        View view = LayoutInflater.from(context).inflate(R.layout.layout_loading, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The MATCH_PARENT params make the inflated content fill this layout.
        addView(view,params);

        mRetryView = view.findViewById(R.id.retry);
        if(mListener != null){
            mRetryView.setOnClickListener(mListener);
        }
        mNoNetworkView = view.findViewById(R.id.no_network);
        // The no-network view starts hidden; only showNoNetwork reveals it, and only showLoading
        // hides it again.
        mNoNetworkView.setVisibility(View.GONE);
        mAVLoadingIndicatorView = (AVLoadingIndicatorView) view.findViewById(R.id.avi);
        mEmptyTipTextView = (TextView) view.findViewById(R.id.empty);
    }

    /**
     * Makes the whole layout visible again and clears any no-network state and empty tip, so only
     * the indicator shows.
     */
    public void showLoading(){
        this.setVisibility(View.VISIBLE);
        mAVLoadingIndicatorView.setVisibility(View.VISIBLE);
        mNoNetworkView.setVisibility(View.GONE);
        mEmptyTipTextView.setVisibility(View.GONE);
        mAVLoadingIndicatorView.smoothToShow();
    }

    public void setEmptyTip(String msg){
        mEmptyTipTextView.setText(msg);
    }
    /**
     * Makes the layout visible again and hides the indicator; call setEmptyTip beforehand to set
     * the text.
     */
    public void showEmptyTipView(){
        this.setVisibility(View.VISIBLE);
        mAVLoadingIndicatorView.setVisibility(View.GONE);
        mEmptyTipTextView.setVisibility(View.VISIBLE);
    }

    /**
     * This leaves the layout's own visibility and the empty tip unchanged, so after hide() the
     * no-network view stays unseen until a show method runs.
     */
    public void showNoNetwork(){
        mNoNetworkView.setVisibility(View.VISIBLE);
        mAVLoadingIndicatorView.setVisibility(View.GONE);
    }

    /**
     * This hides the whole overlay, not just its children, so showLoading or showEmptyTipView must
     * run to bring it back.
     */
    public void hide(){
        this.setVisibility(View.GONE);
        mAVLoadingIndicatorView.smoothToHide();
    }

    /**
     * Stores the listener and attaches it to the retry view once that view exists.
     */
    public void setOnCliclListener(View.OnClickListener listener){
        mListener = listener;
        if(mRetryView != null){
            mRetryView.setOnClickListener(listener);
        }
    }


}
