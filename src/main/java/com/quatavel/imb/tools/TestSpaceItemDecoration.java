/*
 * Adds spacing around items in a two-column RecyclerView grid, where each item gets a bottom gap
 * of 13 plus a wide outer side of 14 and a narrow inner side of 6, all passed through
 * FConvertUtils.dip2px. When isHaveHead is true, adapter position 0 is a header that gets no
 * offsets, and the left/right parity is shifted by one so the first item after the header still
 * lands in the left column.
 */
package com.quatavel.imb.tools;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.tellevel.fastandrutils.utils.FConvertUtils;

public class TestSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private Context context;
    private boolean isHaveHead;

    public TestSpaceItemDecoration(Context context,boolean isHaveHead) {
        this.context = context;
        this.isHaveHead = isHaveHead;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (this.isHaveHead) {
            //首页特殊处理
            if (parent.getChildAdapterPosition(view) == 0) {
                return;
            }
            // With a header, subtracting 1 realigns parity: position 1 gives 0 % 2 == 0, so it is
            // left; position 2 gives 1, so it is right.
            if ((parent.getChildAdapterPosition(view)-1) % 2 == 0) {
                //左边
                outRect.left = FConvertUtils.dip2px(14);
                outRect.right = FConvertUtils.dip2px(6);
                outRect.bottom= FConvertUtils.dip2px(13);
            } else {
                //右边
                outRect.left = FConvertUtils.dip2px(6);
                outRect.right = FConvertUtils.dip2px(14);
                outRect.bottom= FConvertUtils.dip2px(13);
            }
        } else {
            // If the view has no adapter position, getChildAdapterPosition returns -1, and -1 % 2
            // is -1 in Java, so that view takes the right-column branch.
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                //左边
                outRect.left = FConvertUtils.dip2px(14);
                outRect.right = FConvertUtils.dip2px(6);
                outRect.bottom= FConvertUtils.dip2px(13);
            } else {
                //右边
                outRect.left = FConvertUtils.dip2px(6);
                outRect.right = FConvertUtils.dip2px(14);
                outRect.bottom= FConvertUtils.dip2px(13);
            }
        }

    }

}
