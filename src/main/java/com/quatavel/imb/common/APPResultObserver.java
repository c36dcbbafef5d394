/*
 * Turns an RxJava Observer of BaseBean responses into two callbacks. doOnNext receives the
 * unwrapped result only when status is 1 and the result is non-null. Every other outcome,
 * including stream errors passed to onError, reaches doOnError. One specific not-logged-in status
 * and message also opens the sign-in screen.
 */
package com.quatavel.imb.common;

import com.quatavel.imb.app.App;
import com.quatavel.imb.request.bean.BaseBean;
import com.quatavel.imb.router.ARouter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class APPResultObserver<T> implements Observer<BaseBean<T>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseBean<T> baseNetBean) {
        if (baseNetBean.getStatus() == 1) {
            if (baseNetBean.getResult()==null){
                doOnError(new AException(AException.NO_DATA,"无数据"));
            }else {
                doOnNext(baseNetBean.getResult());
            }
        } else {
            doOnError(new AException(baseNetBean.getStatus(), baseNetBean.getMsg()));
            //check_token
            if(baseNetBean.getStatus()==-1&&baseNetBean.getMsg().equals("用户未登录,请前去登录")){
                ARouter.goSignIn(App.getContext(),0);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        doOnError(e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void doOnNext(T t);

    public abstract void doOnError(Throwable e);

}
