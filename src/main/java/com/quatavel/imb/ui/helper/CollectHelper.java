/*
 * Binds a favourite check box to the server. Its first checked state comes from a flag, and each
 * click sends a collect request for the item id with a style code and toasts the server's reply.
 * onlyCollect sends the same request without any view.
 */
package com.quatavel.imb.ui.helper;

import android.widget.CheckBox;

import com.quatavel.imb.app.App;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.bean.BaseBean;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CollectHelper {
    public static void makeCollectState(int state, String id, CheckBox checkBox, int style) {
        // state = 0/1 未收藏/已经收藏
        if (state == 0) {
            checkBox.setChecked(false);
        } else {
            checkBox.setChecked(true);
        }

        // The check box flips itself on click before this handler runs, so it already shows the
        // new state while the request is in flight. The server reply is only toasted and is not
        // applied to the box.
        checkBox.setOnClickListener(view -> {  //按鈕
            changeState(id, checkBox, style);
        });
    }

    private static void changeState(String id, CheckBox checkBox, int style) {
        // Style 2 sends "2" and style 3 sends "3"; any other style, 1 for example, sends null.
        APIRequest.getInstance().createApi(APIService.class).setCollectState(App.getToken(), id, style == 2 ? "2" : style == 3 ? "3" : null).
                compose(ARXUtils.threadScheduler()).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                T.showAnimToast(App.getTopActivity(), baseBean.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                T.showAnimErrorToast(App.getTopActivity(), e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public static void onlyCollect(String id, int style) {
        // Only style 2 is mapped here, so style 3 sends null, whereas changeState sends "3" for
        // it.
        APIRequest.getInstance().createApi(APIService.class).setCollectState(App.getToken(), id, style == 2 ? "2" : null).
                compose(ARXUtils.threadScheduler()).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                T.showAnimToast(App.getTopActivity(), baseBean.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                T.showAnimErrorToast(App.getTopActivity(), e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
