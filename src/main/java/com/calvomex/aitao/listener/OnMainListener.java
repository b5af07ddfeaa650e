/*
 * Result callback for NetService.fetchMain: onComplete gets the three parsed lists, onError fires
 * on network or parse failure.
 */
package com.calvomex.aitao.listener;

import com.calvomex.aitao.bean.Banner;
import com.calvomex.aitao.bean.Feature;
import com.calvomex.aitao.bean.Product;

import java.util.List;

public interface OnMainListener {
    void onComplete(List<Banner> banners, List<Feature> features, List<Product> products);
    void onError();
}
