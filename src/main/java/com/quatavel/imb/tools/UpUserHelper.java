/*
 * Builds and shows a centered, cancelable DialogPlus around the dialog_up layout. init must run
 * before show, since show uses the dialog that init creates. The commit button opens the
 * improve-information screen through ARouter without dismissing the dialog, and the close button
 * only dismisses it.
 */
package com.quatavel.imb.tools;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.quatavel.imb.R;
import com.quatavel.imb.router.ARouter;
import com.orhanobut.dialogplus.DialogPlus;
import com.quatavel.imb.utils.dialog.dialogplus.ViewHolder;

public class UpUserHelper {

    private DialogPlus upDialog;

    public void init(Context context){
        ViewHolder viewHolder = new ViewHolder(R.layout.dialog_up);
        upDialog = DialogPlus.newDialog(context)
                .setGravity(Gravity.CENTER)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(true)
                .setContentBackgroundResource(R.color.app_transparent)
                .setContentHolder(viewHolder)
                .create();
        viewHolder.getView(R.id.commitBtn).setOnClickListener(v -> {
            ARouter.goImproveInformation(context);
        });
        viewHolder.getView(R.id.close).setOnClickListener(v -> upDialog.dismiss());
    }

    public void show(){
        upDialog.show();
    }
}
