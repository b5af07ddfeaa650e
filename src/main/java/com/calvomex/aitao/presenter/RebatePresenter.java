package com.calvomex.aitao.presenter;

import com.calvomex.aitao.bean.Rebate;
import com.calvomex.aitao.bean.Response;
import com.calvomex.aitao.bean.User;
import com.calvomex.aitao.net.NetService;
import com.calvomex.aitao.ui.App;
import com.calvomex.aitao.view.IRebateView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RebatePresenter {
	private int mPage = 0;
	private int mStatus = 0;
	private IRebateView mView;
	
	public RebatePresenter(IRebateView view, int status) {
		mView = view;
		mStatus = status;
	}
	
	public void fetchDataFromServer(final boolean refresh) {
		// Needs a logged-in user. user.uid is read without a null check, so a null user throws
		// here before any request is sent.
		User user = App.getInstance().user;
		// A refresh asks for the first page again.
		final int page = refresh ? 0 : mPage;
		
		NetService.getInstance()
			.getBaseService()
			.fetchRebate(user.uid, mStatus, page)
			.subscribeOn(Schedulers.newThread())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Action1<Response<List<Rebate>>>() {
				@Override
				public void call(Response<List<Rebate>> response) {
					mView.hideLoading();
					mView.onSuccess(response.items, refresh);
					// A load that asked for mPage moves it forward, even when the returned list is
					// empty. A refresh of the first page leaves later pages as they are.
					if (page == mPage) {
						mPage++;
					}
				}
			}, new Action1<Throwable>() {
				@Override
				public void call(Throwable throwable) {
					throwable.printStackTrace();
					mView.onError();
				}
			});
	}
}
