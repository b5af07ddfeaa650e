package com.calvomex.aitao.view;

import com.calvomex.aitao.bean.Channel;
import com.calvomex.aitao.bean.Product;

import java.util.List;

public interface IChannelView extends IBaseView{

    /**
     * One callback returns both products and channels; isSuccess reports whether loading worked.
     */
    void onResult(boolean isSuccess, List<Product> products, List<Channel> channels);
}
