/*
 * Main screen view: banners, features and recommends arrive through separate callbacks, alongside
 * an error callback and the base loading states.
 */
package com.calvomex.aitao.view;

import com.calvomex.aitao.bean.Banner;
import com.calvomex.aitao.bean.Feature;
import com.calvomex.aitao.bean.Recommend;

import java.util.List;

public interface IMainView extends IBaseView{

    void showBanner(List<Banner> banners);

    void showFeature(List<Feature> features);

    void showRecommend(List<Recommend> recommends);

    void onError();


}
