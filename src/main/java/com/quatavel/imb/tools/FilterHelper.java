/*
 * Builds a side dialog meant for filters and shows it on request. The constructor creates one
 * DialogPlus anchored at the end edge. The dialog is content-width wide, full height and
 * cancelable, with a transparent background and a ListHolder as its content. show() displays that
 * same instance each time. The nested entry and adapter types model section headers and two item
 * kinds.
 */
package com.quatavel.imb.tools;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.quatavel.imb.R;
import com.quatavel.imb.utils.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.adapter.base.entity.SectionMultiEntity;
import com.orhanobut.dialogplus.DialogPlus;
import com.quatavel.imb.utils.dialog.dialogplus.ListHolder;

import java.util.List;

/**
 * 描述：过滤器
 */
@Deprecated
public class FilterHelper {
    private DialogPlus filterDialogPlus;


    public FilterHelper(Context activity) {

        // Built once here and reused, so every show() call displays this same dialog instance.
        filterDialogPlus = DialogPlus.newDialog(activity)
                .setGravity(Gravity.END)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setCancelable(true)
                .setContentBackgroundResource(R.color.app_transparent)
                .setContentHolder(new ListHolder(3, activity))
                .create();

    }


    /**
     * Section-list entry; getItemType returns TYPE0 when isMoney is true and TYPE1 otherwise.
     */
    private class FilterBean extends SectionMultiEntity {
        public static final int TYPE0 = 0;
        public static final int TYPE1 = 1;
        String id;


        String name;
        String other;

        boolean isMoney;
        boolean isChecked;

        public FilterBean(boolean isHeader, String header) {
            super(isHeader, header);
        }

        @Override
        public int getItemType() {
            if (isMoney) {
                return TYPE0;
            } else {
                return TYPE1;
            }
        }
    }

    private class FilterAdapter extends BaseSectionMultiItemQuickAdapter<FilterBean, BaseViewHolder> {

        /**
         * Registers item_filter_money for TYPE0, while layoutResId goes to the base constructor.
         */
        public FilterAdapter(int layoutResId, List<FilterBean> data) {
            super(layoutResId, data);
            addItemType(FilterBean.TYPE0, R.layout.item_filter_money);
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterBean item) {

        }

        @Override
        protected void convertHead(BaseViewHolder helper, FilterBean item) {

        }
    }

    public void show() {
        filterDialogPlus.show();
    }
}
