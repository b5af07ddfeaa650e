/*
 * Loads pages of products for one banner id and hands them to a feature view. Requests run on a
 * new thread and callbacks arrive on the Android main thread. mPage is the only state kept between
 * calls, and it moves forward only after a non-empty page.
 */
package com.calvomex.aitao.presenter;

import com.calvomex.aitao.bean.Product;
import com.calvomex.aitao.net.NetService;
import com.calvomex.aitao.utils.CommonUtils;
import com.calvomex.aitao.view.IFeatureView;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BannerPresenter {
	/**
	 * Page to request next; it starts at 1 and is only ever incremented.
	 */
	private int mPage = 1;
	private String bid;
	private IFeatureView mView;
	
	public BannerPresenter(IFeatureView view, int bid) {
		mView = view;
		this.bid = String.valueOf(bid);
	}
	
	public void fetchBannerProducts() {
		if (!mView.hasData() && mPage == 1) {
			mView.showLoadingView();
		}
		
		NetService.getInstance().getNetService()
			.fetchBannerProducts(bid, mPage)
			.subscribeOn(Schedulers.newThread())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Subscriber<List<Product>>() {

				@Override
				public void onCompleted() {
					
				}

				@Override
				public void onError(Throwable e) {
					mView.showRetry();
					e.printStackTrace();
				}

				@Override
				public void onNext(List<Product> products) {
					mView.hide();
					mView.onComplete(products);
					if (!CommonUtils.isEmptyList(products)) {
						mPage++;
					}
				}
			});
	}
}
