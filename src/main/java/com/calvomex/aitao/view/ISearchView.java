/*
 * Search view that receives products and reports how many items it already holds.
 */
package com.calvomex.aitao.view;

import com.calvomex.aitao.bean.Product;

import java.util.List;

public interface ISearchView extends IBaseView{

    void onResult(List<Product> products);

    int getDataSourceSize();
}
