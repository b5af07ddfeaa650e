/*
 * Receives a single product, without the shared loading-state contract.
 */
package com.calvomex.aitao.view;

import com.calvomex.aitao.bean.Product;

public interface IMessageView {

    void onComplete(Product product);
}
