/*
 * Fetches a single notice text and shows it in the notice view, with a loader shown while the
 * request runs.
 */
package com.calvomex.aitao.presenter;

import android.text.TextUtils;

import com.calvomex.aitao.net.NetService;
import com.calvomex.aitao.response.Response;
import com.calvomex.aitao.view.INoticeView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoticePresenter {
	private INoticeView mView;
	
	public NoticePresenter(INoticeView view) {
		mView = view;
	}
	
	public void fetchNotice() {
		mView.showLoadingView();
		NetService.getInstance()
			.getCodeNetService()
			.fetchNotice()
			.subscribeOn(Schedulers.newThread())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Subscriber<Response>() {

				@Override
				public void onCompleted() {
				}

				@Override
				public void onError(Throwable e) {
					e.printStackTrace();
					mView.showRetry();
				}

				@Override
				public void onNext(Response response) {
					// Only a 200 code with a non-empty message counts as success. Any other reply
					// shows the same retry state as a network error, and hide is called only on
					// success.
					if (response.code == 200 && !TextUtils.isEmpty(response.msg)) {
						mView.onComplete(response.msg);
						mView.hide();
					} else {
						mView.showRetry();
					}
				}
			});
	}
}
