package com.calvomex.aitao.view;

import com.calvomex.aitao.bean.Channel;
import com.calvomex.aitao.bean.Product;

import java.util.List;

public interface IChannelView extends IBaseView{

    /**
     * One callback returns both products and channels; refresh tells whether it is a refresh.
     */
    void onResult(boolean refresh, List<Product> products, List<Channel> channels);
}
