/*
 * Title-less dialog that shows one product's image, title and yuan-prefixed promotion price, and
 * closes when the close view is clicked. bindProduct must be called before the dialog is first
 * shown, because onCreate reads the product's fields.
 */
package com.calvomex.aitao.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvomex.aitao.R;
import com.calvomex.aitao.bean.Product;
import com.calvomex.aitao.imageloader.ImageLoader;

/**
 * <p>通知公告的消息框</p>
 *
 */
public class MessageDialog extends Dialog implements View.OnClickListener{

    private Product mProduct;
    @BindView(R.id.image)
    ImageView mImageView;
    @BindView(R.id.product_title)
    TextView mTitleTextView;
    @BindView(R.id.price)
    TextView mPriceTextView;

    public MessageDialog(Context context) {
        super(context);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this call comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message);
        // Binding after setContentView lets ButterKnife find the annotated views in the dialog
        // layout.
        ButterKnife.bind(this);
        ImageLoader.displayImage(mProduct.url, mImageView);
        mTitleTextView.setText(mProduct.productTitle);
        mPriceTextView.setText("￥"+mProduct.promotionPrice);
    }

    public void bindProduct(Product product){
        mProduct = product;
    }

    @OnClick(R.id.close)
    @Override
    public void onClick(View v) {
        dismiss();
    }
}
