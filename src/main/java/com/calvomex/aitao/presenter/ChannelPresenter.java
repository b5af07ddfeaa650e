/*
 * Fetches product pages for one sub-channel, identified by pid, cid and sid, and passes products
 * and channels to the channel view. page is shared by every call. It advances after each non-empty
 * page and drops to 0 after an empty one or once it reaches 500, so the next request starts over.
 */
package com.calvomex.aitao.presenter;

import com.calvomex.aitao.net.NetService;
import com.calvomex.aitao.response.CustomResponse;
import com.calvomex.aitao.utils.CommonUtils;
import com.calvomex.aitao.view.IChannelView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChannelPresenter {
    private String cid;
    private String pid;
    private String sid;
    private int page = 1;
    private IChannelView mView;

    public ChannelPresenter(IChannelView view, String pid, String cid, String sid) {
        mView = view;
        this.pid = pid;
        this.cid = cid;
        this.sid = sid;
    }

    /**
     * refresh only travels to the view's onResult; the page requested is whatever page currently
     * holds.
     */
    public void fetchDataFromServer(final boolean refresh) {
        if (page == 1) {
            mView.showLoadingView();
        }
        // Example: with page at 500 the request goes out for page 0, and a non-empty result then
        // moves it to 1.
        if (page >= 500) {
            page = 0;
        }
        NetService.getInstance().getChannelService()
                .fetchSubChannelProduct(pid, cid, sid, page)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CustomResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hide();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.showRetry();
                    }

                    @Override
                    public void onNext(CustomResponse customResponse) {
                        // An empty list is not passed to the view at all.
                        if (CommonUtils.isEmptyList(customResponse.products)) {
                            page = 0;
                        } else {
                            mView.onResult(refresh, customResponse.products, customResponse.channels);
                            page++;
                        }
                    }
                });
    }

}
