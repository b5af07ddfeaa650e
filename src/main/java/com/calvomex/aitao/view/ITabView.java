/*
 * Tab view that receives products with a refresh flag and supplies its current categories.
 */
package com.calvomex.aitao.view;

import com.calvomex.aitao.bean.Category;
import com.calvomex.aitao.bean.Product;

import java.util.List;

public interface ITabView extends IBaseView{

    void onResult(boolean refresh, List<Product> products);

    List<Category> getCategoryDataSource();
}
