/*
 * Sends a package operation for the current token and reports the result. The server message is
 * always toasted, and a success status becomes an in-bag or out-of-bag flag for the caller.
 */
package com.quatavel.imb.ui.helper;

import com.quatavel.imb.app.App;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.bean.BaseBean;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BuyPackageHelper {

    public static void buyPackageControl(String packageId, ShoppingBagListener listener) {
        APIRequest.getInstance().createApi(APIService.class).operatePackage(App.getToken(), packageId).
                compose(ARXUtils.threadScheduler()).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                T.showAnimToast(App.getTopActivity(), baseBean.getMsg());
                // Only status 1 reaches the listener. The flag is true when the message equals the
                // add-to-bag success text exactly, and any other success message gives false.
                if (baseBean.getStatus() == 1) {
                    if (listener != null) {
                        if(baseBean.getMsg().equals("加入购物车成功")){
                            listener.onShoppingBagStateChange(true);
                        }else {
                            listener.onShoppingBagStateChange(false);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing failures show the exception message and never reach the
                // listener.
                T.showAnimErrorToast(App.getTopActivity(), e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public interface ShoppingBagListener {
        void onShoppingBagStateChange(boolean ACTION);
    }
}
