/*
 * Shows the installed version name and, on a button tap, fetches the server's latest version code
 * and shows a toast saying whether an update exists. The two codes are compared as integers, and
 * any failure shows a failure toast instead.
 */
package com.quatavel.imb.ui.me;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FAppUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.bean.BaseBean;
import com.quatavel.imb.request.entity.UpDataEntity;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;

public class VersionActivity extends AppActivity {

    @BindView(R.id.versionTv)
    TextView versionTv;

    @Override
    public boolean isSupportSwipeBack() {
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("");
    }

    @Override
    protected void initData() {
        super.initData();
        // The format adds a leading space, so a version name of 1.2 shows as " Version 1.2".
        versionTv.setText(String.format(" Version %s", FAppUtils.getVerName()));
    }

    @OnClick(R.id.commitBtn)
    void check() {
        // Compares the server's version code with the installed one. A non-numeric or null
        // update_ver_code throws during parsing and is passed to the error consumer.
        APIRequest.getInstance().createApi(APIService.class).checkUpData("")
                .compose(ARXUtils.<BaseBean<UpDataEntity>>threadScheduler())
                .subscribe(response -> {
                    // Only a strictly greater server code counts as an update: with 12 installed,
                    // a server value of "13" reports an update and "12" reports up to date.
                    if (Integer.parseInt(response.getResult().getUpdate_ver_code()) > FAppUtils.getVerCode()) {
                        T.showAnimToast(getContext(), "有可用更新");
                    } else {
                        T.showAnimToast(getContext(), "已经是最新版本");
                    }
                }, throwable -> T.showAnimToast(getContext(), "检查更新失败"));
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_version;
    }
}
