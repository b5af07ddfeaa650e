package com.calvomex.aitao.presenter;

import com.calvomex.aitao.bean.Channel;
import com.calvomex.aitao.net.INetService;
import com.calvomex.aitao.net.NetService;
import com.calvomex.aitao.response.CustomResponse;
import com.calvomex.aitao.utils.CommonUtils;
import com.calvomex.aitao.view.ITabView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TabBoutiquePresenter {
    private int mPage = 1;
    private ITabView mView;
    private Channel mChannel;

    public TabBoutiquePresenter(ITabView view, Channel channel) {
        mView = view;
        mChannel = channel;
    }

    /**
     * A refresh asks for the first page and is passed on to the view; it does not reset mPage.
     */
    public void fetchDataFromServer(final boolean refresh) {
        // Page numbers wrap from 500 back to 0.
        if (mPage >= 500) {
            mPage = 0;
        }

        // The loader shows on every call, not only for the first page.
        mView.showLoadingView();

        final int page = refresh ? 1 : mPage;
        INetService service = NetService.getInstance().getChannelService();
        service.fetchBoutique(mChannel.id, page)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CustomResponse>() {
                    @Override
                    public void call(CustomResponse response) {
                        // Empty pages are still delivered with refresh passed through, and then
                        // paging restarts at 0. Only the page that mPage points at moves it.
                        mView.onResult(refresh, response.products);
                        mView.hide();
                        if (page == mPage) {
                            if (!CommonUtils.isEmptyList(response.products)) {
                                mPage++;
                            } else {
                                mPage = 0;
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.showRetry();
                    }
                });
    }

}
