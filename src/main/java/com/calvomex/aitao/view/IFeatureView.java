/*
 * Feature view that receives products or an error and reports whether it holds data.
 */
package com.calvomex.aitao.view;

import com.calvomex.aitao.bean.Product;

import java.util.List;

public interface IFeatureView extends IBaseView{

    void onComplete(List<Product> products);

    void onError();

    boolean hasData();
}
