/*
 * Fills the home screen from three independent requests: banners, features and a page of
 * recommendations, each delivered to the view on the main thread. The three run in parallel with
 * no ordering between their results, and any failure calls the same onError. Only the
 * recommendation request keeps state, in mPage.
 */
package com.calvomex.aitao.presenter;

import com.calvomex.aitao.bean.Banner;
import com.calvomex.aitao.bean.Feature;
import com.calvomex.aitao.bean.Recommend;
import com.calvomex.aitao.net.NetService;
import com.calvomex.aitao.view.IMainView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class   MainPresenter {
    /**
     * Starts at -1 because fetchRecommend increments before requesting, so the first call asks for
     * page 0.
     */
    private int mPage = -1;
    private IMainView mView;

    public MainPresenter(IMainView view) {
        mView = view;
    }

    public void fetchData() {
        // The loader is shown once for all three requests, and nothing in this class hides it.
        mView.showLoadingView();
        fetchBanner();
        fetchFeature();
        fetchRecommend();
    }

    public void fetchBanner() {
        NetService.getInstance().getBaseService()
                .fetchBanners()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<com.calvomex.aitao.bean.Response<List<Banner>>>() {
                    @Override
                    public void call(com.calvomex.aitao.bean.Response<List<Banner>> listResponse) {
                        mView.showBanner(listResponse.items);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onError();
                    }
                });
    }

    public void fetchFeature() {
        NetService.getInstance().getBaseService()
                .fetchFeatures()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<com.calvomex.aitao.bean.Response<List<Feature>>>() {
                    @Override
                    public void call(com.calvomex.aitao.bean.Response<List<Feature>> listResponse) {
                        mView.showFeature(listResponse.items);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onError();
                    }
                });
    }

    public void fetchRecommend() {
        // Incrementing before the request makes each call ask for the next page. For example,
        // after pages 0 and 1 load, the third call asks for page 2.
        mPage++;
        NetService.getInstance().getBaseService()
                .fetchRecommends(mPage)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<com.calvomex.aitao.bean.Response<List<Recommend>>>() {
                    @Override
                    public void call(com.calvomex.aitao.bean.Response<List<Recommend>> listResponse) {
                        mView.showRecommend(listResponse.items);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onError();
                        // Undoing the increment on failure makes the next call ask for the same
                        // page again. A failure on page 2 leaves mPage at 1, and the retry
                        // increments it back to 2.
                        mPage--;
                    }
                });
    }
}
