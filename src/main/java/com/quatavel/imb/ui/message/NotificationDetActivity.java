/*
 * Shows one notification's title, formatted time and content. The SystemMessageEntity arrives as
 * JSON in the router's str0, and str1 gives the screen title, which the list screen fills from its
 * category name.
 */
package com.quatavel.imb.ui.message;

import android.widget.TextView;

import butterknife.BindView;

import cn.tellevel.fastandrutils.utils.FTimeUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.request.entity.SystemMessageEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.GsonUtils;
import com.vmloft.develop.library.tools.router.VMParams;

public class NotificationDetActivity extends AppActivity {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.msgTv)
    TextView msgTv;

    @Override
    protected int layoutId() {
        return R.layout.activity_notification_det;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
    }

    @Override
    protected void initData() {
        super.initData();
        // The cast assumes the caller passed a VMParams.
        VMParams params = (VMParams) ARouter.getParams(this);
        // str0 must hold a serialized SystemMessageEntity, such as the item the list screen passes
        // on a tap.
        SystemMessageEntity entity = GsonUtils.gsonToEntity(params.str0, SystemMessageEntity.class);
        setTopTitle(params.str1);
        titleTv.setText(entity.getTitle());
        // The time is formatted with the same pattern that the list rows use, prefixed with a 时间
        // label.
        timeTv.setText("时间："+FTimeUtils.getTime(entity.getTime(), FTimeUtils.DEL_FORMAT_DATE));
        msgTv.setText(entity.getCentent());
    }
}
