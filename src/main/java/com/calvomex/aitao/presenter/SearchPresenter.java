/*
 * Runs a keyword search one page at a time and passes the results to the search view. page starts
 * at 0 and advances only after a non-empty result. It is kept across calls even if the keyword
 * changes.
 */
package com.calvomex.aitao.presenter;

import com.calvomex.aitao.bean.Product;
import com.calvomex.aitao.net.INetService;
import com.calvomex.aitao.net.NetService;
import com.calvomex.aitao.utils.CommonUtils;
import com.calvomex.aitao.view.ISearchView;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchPresenter {
	private int page = 0;
	private ISearchView mView;

	public SearchPresenter(ISearchView view) {
		mView = view;
	}
	
	public void search(String kw) {
		// Loader and retry states appear only while the view holds no items, so a failed later
		// page leaves the results already shown in place.
		if (mView.getDataSourceSize() == 0) {
			mView.showLoadingView();			
		}
		
		INetService service = NetService.getInstance().getNetService();
		service.search(kw, page)
			.subscribeOn(Schedulers.newThread())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Subscriber<List<Product>>() {

				@Override
				public void onCompleted() {
				}

				@Override
				public void onError(Throwable e) {
					e.printStackTrace();
					if (mView.getDataSourceSize() == 0) {
						mView.showRetry();					
					}
				}

				@Override
				public void onNext(List<Product> products) {
					mView.hide();
					mView.onResult(products);
					if (!CommonUtils.isEmptyList(products)) {
						page++;
					}
				}
			});
	}
}
