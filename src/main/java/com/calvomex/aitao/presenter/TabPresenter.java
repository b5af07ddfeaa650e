package com.calvomex.aitao.presenter;

import com.calvomex.aitao.bean.Channel;
import com.calvomex.aitao.bean.Product;
import com.calvomex.aitao.net.INetService;
import com.calvomex.aitao.net.NetService;
import com.calvomex.aitao.utils.CommonUtils;
import com.calvomex.aitao.view.ITabView;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TabPresenter {
	private int mPage = 1;
	private ITabView mView;
	private Channel mChannel;
	
	public TabPresenter(ITabView view, Channel channel) {
		mView = view;
		mChannel = channel;
	}
	
	public void fetchDataFromServer(final boolean refresh) {
		// The loader shows on every call. An error shows the view's retry state.
		mView.showLoadingView();
		// Page numbers wrap from 500 back to 0.
		if (mPage >= 500) {
			mPage = 0;
		}
		 
		// A refresh asks for the first page again.
		final int page = refresh ? 1 : mPage;
		INetService service = NetService.getInstance().getNetService();
		service.fetchChannelProduct(mChannel.id, page)
			.subscribeOn(Schedulers.newThread())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Subscriber<List<Product>>() {

				@Override
				public void onCompleted() {
				}

				@Override
				public void onError(Throwable e) {
					e.printStackTrace();
					mView.showRetry();
				}

				@Override
				public void onNext(List<Product> products) {
					mView.hide();
					mView.onResult(refresh, products);
					// An empty page is still shown, and then paging restarts at 0. Only the page
					// that mPage points at moves it, so a refresh leaves later pages as they are.
					if (page == mPage) {
						if (!CommonUtils.isEmptyList(products)) {
							mPage++;
						} else {
							mPage = 0;
						}
					}
				}
			});
	}
}
