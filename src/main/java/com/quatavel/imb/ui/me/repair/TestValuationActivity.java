/*
 * Collects a price and a description for the item id passed in router params and submits them
 * through one of two requests chosen by type: priceSend for 0 and orderChange for any other value.
 * Both branches send the same token, id and trimmed texts, and both handle the reply the same way.
 * Each closes the screen only on status 1 and toasts the server message or the error text. The
 * params are read in initData, so commit relies on that step having run.
 */
package com.quatavel.imb.ui.me.repair;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.bean.BaseBean;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;
import com.vmloft.develop.library.tools.router.VMParams;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TestValuationActivity extends AppActivity {
    @BindView(R.id.priceEt)
    EditText priceEt;
    @BindView(R.id.desEt)
    EditText desEt;
    /**
     * Item id from params str0, sent with either request.
     */
    private String id;
    // 0 sends a price estimate, anything else changes the order
    private int type;

    @Override
    protected int layoutId() {
        return R.layout.activity_test_valuation;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("检测估价");
    }

    @Override
    protected void initData() {
        super.initData();
        // Read here rather than in initUI; the cast requires the router to have passed a VMParams.
        VMParams params = (VMParams) ARouter.getParams(this);
        id = params.str0;
        type = params.what;
    }

    @OnClick(R.id.commitTv)
    void commit() {
        if (type == 0) {
            // The price text is sent unparsed, so " 120 " goes out as "120" and an empty field
            // goes out as an empty string.
            APIRequest.getInstance().createApi(APIService.class).priceSend(App.getToken(), id, priceEt.getText().toString().trim(), desEt.getText().toString().trim())
                    .compose(ARXUtils.threadScheduler())
                    .subscribe(new Observer<BaseBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseBean bean) {
                            // Any status other than 1 keeps the screen open with the entered
                            // values, while the message still shows.
                            if (bean.getStatus() == 1) {
                                finish();
                            }
                            T.showAnimToast(getContext(), bean.getMsg());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network or parse failures only toast the error text, and the screen
                            // stays open.
                            T.showAnimToast(getContext(), e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // Takes the same arguments as priceSend and runs for any type other than 0, such as 1
            // or -1.
            APIRequest.getInstance().createApi(APIService.class).orderChange(App.getToken(), id, priceEt.getText().toString().trim(), desEt.getText().toString().trim())
                    .compose(ARXUtils.threadScheduler())
                    .subscribe(new Observer<BaseBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseBean bean) {
                            if (bean.getStatus() == 1) {
                                finish();
                            }
                            T.showAnimToast(getContext(), bean.getMsg());
                        }

                        @Override
                        public void onError(Throwable e) {
                            T.showAnimToast(getContext(), e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

}
