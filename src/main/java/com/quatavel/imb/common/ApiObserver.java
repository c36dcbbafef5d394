/*
 * Handles BaseBean responses for a paged list shown in a SmartRefreshLayout. The layout's
 * pull-to-refresh and load-more gestures update the page counter and the mode, then ask the
 * subclass to fetch through onNetRefresh. When a response arrives, onNext or onError routes it to
 * doOnRefresh, doOnLoadMore or doOnError according to isLoadMore, and closes the matching refresh
 * or load-more animation. page and isLoadMore are shared between the gesture listener and the
 * response callbacks, so a response is read in whatever mode the latest gesture or setReFresh
 * left.
 */
package com.quatavel.imb.common;

import com.quatavel.imb.app.App;
import com.quatavel.imb.request.bean.BaseBean;
import com.quatavel.imb.router.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ApiObserver<T> implements Observer<BaseBean<T>> {

    private SmartRefreshLayout refreshLayout;
    private boolean isLoadMore;
    /**
     * Page numbers start at 1. Load-more increments the page before fetching and a failed
     * load-more decrements it, so after pages 1 and 2 a failed fetch of page 3 leaves page at 2
     * for the next attempt.
     */
    private int page;

    /**
     * Lets a fetch started by the caller set the page. Only page 1 forces refresh mode; any other
     * value keeps the current isLoadMore.
     */
    public void setReFresh(int page){
        this.page=page;
        if (page==1){
            isLoadMore = false;
        }
    }

    public ApiObserver(SmartRefreshLayout refreshLayout) {
        // refreshLayout is still null on a new instance, so this branch always runs: it installs
        // the listener and starts at page 1 in refresh mode.
        if (this.refreshLayout == null || this.refreshLayout.getId()!=refreshLayout.getId()) {

            this.refreshLayout = refreshLayout;
            isLoadMore = false;
            page = 1;

            //刷新
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                // Load-more advances the page and switches the mode before calling onNetRefresh,
                // so the response handlers see isLoadMore set to true.
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    page++;
                    isLoadMore = true;
                    onNetRefresh(true, page);
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // A pull-to-refresh restarts the list at page 1.
                    page = 1;
                    isLoadMore = false;
                    onNetRefresh(false, page);
                }
            });
        }

    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseBean<T> baseNetBean) {
        if (baseNetBean.getStatus() == 1) {
            // Success with a null result is reported to doOnError as NO_DATA, and the layout is
            // also told there is no more data, in whichever mode is active.
            if (baseNetBean.getResult()==null){
                doOnError(new AException(AException.NO_DATA,"无数据"));
                //没有更多数据了
                if (isLoadMore) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    refreshLayout.finishRefreshWithNoMoreData();
                }
            }else {
                // The result goes to the callback for the current mode before that mode's
                // animation is finished as successful.
                if (isLoadMore) {
                    doOnLoadMore(baseNetBean.getResult());
                    refreshLayout.finishLoadMore(true);
                } else {
                    doOnRefresh(baseNetBean.getResult());
                    refreshLayout.finishRefresh(true);
                }

            }
        } else {
            doOnError(new AException(baseNetBean.getStatus(), baseNetBean.getMsg()));
            if (isLoadMore) {
                refreshLayout.finishLoadMore(false);
                // Undoes the increment made in onLoadMore, so the next load-more asks for the same
                // page again.
                page--;
            } else {
                refreshLayout.finishRefresh(false);
            }
            if(baseNetBean.getStatus()==-1&&baseNetBean.getMsg().equals("用户未登录,请前去登录")){
                ARouter.goSignIn(App.getContext(),0);
            }


        }
    }

    /**
     * Transport errors get the same page rollback and failed finish as a server error, but they
     * never trigger the sign-in redirect.
     */
    @Override
    public void onError(Throwable e) {
        doOnError(e);
        if (isLoadMore) {
            page--;
            refreshLayout.finishLoadMore(false);
        } else {
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void onComplete() {}

    public abstract void onNetRefresh(boolean isLoadMore, int page);

    public abstract void doOnRefresh(T t);

    public abstract void doOnLoadMore(T t);

    public abstract void doOnError(Throwable e);
}
