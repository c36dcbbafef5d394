/*
 * Makes a set of registered views act as a radio group: clicking one marks it checked and every
 * other view unchecked, and each change is reported to CheckedListener. addChild registers views
 * with their starting flag and replaces their click listener. The click handler acts only when
 * isMultiple is false.
 */
package com.quatavel.imb.tools;

import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectorHelper {

    /**
     * A HashMap does not keep insertion order, so the per-view listener calls in one click arrive
     * in no fixed order.
     */
    private Map<View, Boolean> views = new HashMap<>();
    private CheckedListener checkedListener;
    private boolean isMultiple;

    public SelectorHelper(boolean isMultiple, CheckedListener checkedListener) {
        this.isMultiple = isMultiple;
        this.checkedListener = checkedListener;
    }

    /**
     * Adding the same view again overwrites its flag rather than adding a second entry.
     */
    public void addChild(View view, boolean isSelect) {
        if (view == null) return;
        views.put(view, isSelect);
        view.setOnClickListener(onclick());
    }

    /**
     * An index outside 0..size-1, such as -1, adds every view unchecked.
     */
    public void addChild(List<View> views, int index) {
        if (views == null || views.size() <= 0) {
            return;
        }
        for (int i = 0; i < views.size(); i++) {
            if (i == index) {
                this.views.put(views.get(i), true);
            } else {
                this.views.put(views.get(i), false);
            }
            views.get(i).setOnClickListener(onclick());
        }
    }

    private View.OnClickListener onclick() {
        return v -> {
            // 单选：选中被点击的控件，其余取消选中
            if (!isMultiple) {
                for (Map.Entry<View, Boolean> item : views.entrySet()) {
                    // Views are matched by id, not by identity, so views sharing an id, including
                    // views with no id, are all checked together.
                    int id = item.getKey().getId();
                    if (id == v.getId()) {
                        item.setValue(true);
                        if (checkedListener != null) {
                            checkedListener.onCheckedListener(id, v);
                        }
                    } else {
                        item.setValue(false);
                        if (checkedListener != null) {
                            checkedListener.onUnCheckedListener(id, item.getKey());
                        }
                    }
                }
            }
        };
    }


    public interface CheckedListener {
        void onCheckedListener(int id, View v);

        void onUnCheckedListener(int id, View v);
    }
}
