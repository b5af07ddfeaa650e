/*
 * Loads product pages for one feature id into a feature view, with callbacks on the main thread.
 * mPage advances after a non-empty page and falls back to 0 after an empty one or once it reaches
 * 200, so paging wraps around.
 */
package com.calvomex.aitao.presenter;

import com.calvomex.aitao.net.NetService;
import com.calvomex.aitao.response.CustomResponse;
import com.calvomex.aitao.utils.CommonUtils;
import com.calvomex.aitao.view.IFeatureView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeaturePresenter {
	private int mPage = 1;
	private String fid;
	private IFeatureView mView;

	public FeaturePresenter(IFeatureView view, String id) {
		mView = view;
		fid = id;
	}
	
	public void fetchProductByFeature() {
		// The loader shows only when the view is empty and this is page 1, so it does not show for
		// later pages or after a wrap to 0.
		if (!mView.hasData() && mPage == 1) {
			mView.showLoadingView();
		}
		
		if (mPage >= 200) {
			mPage = 0;	
		}
		
		NetService.getInstance().getChannelService()
			.fetchProductByFeature(fid, mPage)
			.subscribeOn(Schedulers.newThread())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Subscriber<CustomResponse>() {

				@Override
				public void onCompleted() {
					
				}

				@Override
				public void onError(Throwable e) {
					mView.showRetry();
					e.printStackTrace();
				}

				@Override
				public void onNext(CustomResponse response) {
					mView.hide();
					mView.onComplete(response.products);
					if (!CommonUtils.isEmptyList(response.products)) {
						mPage++;
					} else {
						mPage = 0;
					}
				}
			});
	}
}
