/*
 * Builds and shows a bottom sheet with DialogPlus that lists SelectBean rows for single choice,
 * multiple choice or a group-style multiple choice, with an optional footer. Callers configure the
 * builder through the init and add methods and then call show, which creates the dialog and wires
 * the header. Selections live in the helper's fields and are read back through the getters. The
 * inner adapters share those fields with the outer class, so a row click changes selectBeans or
 * singleBean and then redraws the list.
 */
package com.quatavel.imb.ui.helper;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.tellevel.fastandrutils.utils.FConvertUtils;
import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.tools.SettingView;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.aligntextview.Justified;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.quatavel.imb.utils.dialog.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnDismissListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BottomDialogHelper {

    /**
     * Multi-select and group results. Membership relies on SelectBean's inherited Object equality,
     * so only the same instances as the source list count as selected.
     */
    List<SelectBean> selectBeans;
    /**
     * Single-select result. A click replaces it with the clicked item, and rows are compared with
     * it by id when they are drawn.
     */
    SelectBean singleBean;
    /**
     * When true, a single-select click closes the dialog right after it records the choice.
     */
    boolean isAutoClose = true;

    private Context context;
    private DialogPlusBuilder dialogPlusBuilder;
    /**
     * Null until show runs; every click handler that dismisses depends on show having built it.
     */
    private DialogPlus dialogPlus;

    private BottomSelectListener selectListener;
    private BottomButtonListener buttonListener;
    private boolean selectMod = false;

    public void setButtonListener(BottomButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    public BottomDialogHelper(Context context) {
        this.context = context;
        // Cancelable, anchored at the bottom and expanded to 470 dp converted to pixels, with a
        // header layout that show later casts to SettingView.
        dialogPlusBuilder = DialogPlus.newDialog(context).setCancelable(true).
                setGravity(Gravity.BOTTOM).setExpanded(true,FConvertUtils.dip2px(470)).setHeader(R.layout.dialog_header);
    }

    public void setListener(OnDismissListener listener) {
        this.dialogPlusBuilder.setOnDismissListener(listener);
    }

    public void setSelectListener(BottomSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Resets both results, so any preselection through setSelectBean or setSelectBeans must come
     * after this call. singleBean starts as an empty bean with a null id, so no row is checked
     * until one is chosen.
     */
    public BottomDialogHelper initExLayoutDialog(boolean selectMod, List<SelectBean> source) {
        this.selectMod = selectMod;
        selectBeans = new ArrayList<>();
        singleBean = new SelectBean();
        ExLayoutAdapter selectAdapter = new ExLayoutAdapter(R.layout.dialog_item_text_select, source);
        dialogPlusBuilder.setContentHolder(new ListHolder(1, context).setAdapter(selectAdapter));
        return this;
    }

    public void addCommitBtn(BottomButtonListener listener) {
        // The footer is inflated with no parent. Its button closes the dialog before calling back,
        // so the callback runs after dismiss has started.
        View footer = LayoutInflater.from(context).inflate(R.layout.bottom_dialog_footer, null);
        dialogPlusBuilder.setFooter(footer);
        footer.findViewById(R.id.commitBtn).setOnClickListener(view -> {
            Log.e("dianjile", "dfhniaewhf");
            dialogPlus.dismiss();
            if (listener != null) {
                listener.onBottomClickListener();
            }
        });
    }

    public BottomDialogHelper addCustomVIew(int layoutRId, BottomButtonListener buttonListener) {
        View footer = LayoutInflater.from(context).inflate(layoutRId, null);
        String content = "如您所在的鉴定机构不在选择范围内，可点击“申请鉴定机构入驻”进行机构认证，认证成功后即可进行鉴定。 ";
        // The quoted phrase is wrapped in a colour and underline tag, so Html.fromHtml renders it
        // highlighted while the rest of the text stays plain.
        content = content.replace("“申请鉴定机构入驻”", "<font color=\"#E0B54D\"><u>" + "“申请鉴定机构入驻”" + "</u></font>");

        TextView textView = (TextView) footer.findViewById(R.id.contentTv);
        textView.setText((Html.fromHtml(content)));

        // This listener is replaced in show() when the field buttonListener has been set, which
        // then binds the same view to that field instead of the argument passed here.
        footer.findViewById(R.id.contentTv).setOnClickListener(view -> {
            Log.e("contentTv = ", "setOnClickListener");
            dialogPlus.dismiss();
            if (buttonListener != null) {
                buttonListener.onBottomClickListener();
            }
        });
        dialogPlusBuilder.setFooter(footer);
        return this;
    }

    public void setSelectBean(SelectBean selectBean) {
        singleBean = selectBean;
    }

    public void setSelectBeans(List<SelectBean> selectBeans) {
        // Copies the entries into a fresh list, so later toggles leave the caller's list
        // unchanged. The beans themselves are shared, which the identity-based contains check
        // needs.
        this.selectBeans = new ArrayList<>();
        this.selectBeans.addAll(selectBeans);
    }

    public void setIsAutoClose(boolean autoClose) {
        this.isAutoClose = autoClose;
    }

    public List<SelectBean> getSelectBeans() {
        return selectBeans;
    }

    public SelectBean getSingleBean() {
        return singleBean;
    }

    public void show(String title, String... hint) {
        // Each call creates a new dialog from the builder, so all configuration must be done
        // before show.
        dialogPlus = dialogPlusBuilder.create();
        SettingView settingView = (SettingView) dialogPlusBuilder.getHolder().getHeader();
        // If the header is not available, the method returns before the dialog is ever shown.
        if (settingView == null) {
            return;
        }
        settingView.setTitle(title, true);
        // Only the first hint is used; any further arguments are ignored.
        if (hint != null && hint.length > 0) {
            settingView.setContentHint(hint[0]);
        }
        settingView.setMoreImgListener(v -> {
            dialogPlus.dismiss();
        });
        // A footer is assumed to contain contentTv when a buttonListener is set; one from
        // addCommitBtn without that id throws here.
        View footer = dialogPlusBuilder.getHolder().getFooter();
        if (footer != null && buttonListener != null) {
            footer.findViewById(R.id.contentTv).setOnClickListener(view -> {
                if (buttonListener != null) {
                    dialogPlus.dismiss();
                    buttonListener.onBottomClickListener();
                }
            });
        }
        dialogPlus.show();
    }

    public void dismiss() {
        // Does nothing before show has run or once the dialog is already closed.
        if (dialogPlus != null && dialogPlus.isShowing()) {
            dialogPlus.dismiss();
        }
    }

    private class ExLayoutAdapter extends BaseQuickAdapter<SelectBean, BaseViewHolder> {
        public ExLayoutAdapter(int layoutResId, List<SelectBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectBean item) {
            CheckBox checkBox = (CheckBox) helper.getView(R.id.itemCheckBox);
            TextView itemText = (TextView) helper.getView(R.id.itemText);
            TextView itemSmText = (TextView) helper.getView(R.id.itemSmText);
            itemText.setText(item.getName());
            itemSmText.setText(item.getRemark());
            // selectMod is fixed by initExLayoutDialog and read when each row is bound, so every
            // row of one dialog uses the same mode.
            if (selectMod) {
                //点击多选
                helper.itemView.setOnClickListener(p -> {
                    // A click toggles membership: a listed item is removed, any other is appended,
                    // and then every row is rebound so the check boxes follow the list.
                    if (selectBeans.contains(item)) {
                        selectBeans.remove(item);
                    } else {
                        selectBeans.add(item);
                    }
                    notifyDataSetChanged();
                });
                if (selectBeans.contains(item)) {
                    checkBox.setSelected(true);
                    checkBox.setChecked(true);
                } else {
                    checkBox.setSelected(false);
                    checkBox.setChecked(false);
                }
            } else {
                //点击单选
                helper.itemView.setOnClickListener(p -> {
                    // The whole list is redrawn so the previous choice loses its check.
                    singleBean = item;
                    notifyDataSetChanged();
                    if (isAutoClose) {
                        BottomDialogHelper.this.dismiss();
                    }
                });
                // Each row needs a non-null id because equals is called on it. While singleBean
                // has a null id, every row draws unchecked.
                if (!item.getId().equals(singleBean.getId())) {
                    checkBox.setSelected(false);
                    checkBox.setChecked(false);
                } else {
                    checkBox.setSelected(true);
                    checkBox.setChecked(true);
                }
            }
        }
    }

    /**
     * 回调接口
     */
    public interface BottomButtonListener {
        void onBottomClickListener();
    }

    public interface BottomSelectListener {
        void onBottomSelectListener();
    }

    /**
     * Plain serializable row data with no equals or hashCode, so two beans with the same id are
     * still distinct in list lookups.
     */
    public static class SelectBean implements Serializable {
        String id;
        String remark;
        String name;
        String attr_id;

        public SelectBean() {
        }

        public SelectBean(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public SelectBean(String id, String name, String remark, String attr_id) {
            this.id = id;
            this.name = name;
            this.remark = remark;
            this.attr_id = attr_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAttr_id() {
            return attr_id;
        }

        public void setAttr_id(String attr_id) {
            this.attr_id = attr_id;
        }
    }

    /**
     * Clears the multi-select list but leaves singleBean as it was; the list holder is built with
     * 4 here and with 1 in initExLayoutDialog.
     */
    public BottomDialogHelper initGroupDialog(List<SelectBean> source) {
        selectBeans = new ArrayList<>();
        GroupAdapter selectAdapter = new GroupAdapter(R.layout.dialog_item_group_select, source);
        dialogPlusBuilder.setContentHolder(new ListHolder(4, context).setAdapter(selectAdapter));
        return this;
    }

    private class GroupAdapter extends BaseQuickAdapter<SelectBean, BaseViewHolder> {
        public GroupAdapter(int layoutResId, List<SelectBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectBean item) {
            Log.d(TAG, item.getName());
            RTextView selectItemTv = (RTextView) helper.getView(R.id.selectItemTv);
            selectItemTv.setText(Justified.justifyString(item.getName(), 4));
            helper.itemView.setOnClickListener(p -> {
                if (selectBeans.contains(item)) {                       // 点击后有变化
                    selectBeans.remove(item);
                } else {
                    selectBeans.add(item);
                }
                notifyDataSetChanged();
            });
            // Selection is shown through border and text colour instead of a check box: app_gold_2
            // when chosen, app_grey_b2 otherwise. Both branches set both colours because a rebound
            // row may still carry the other state.
            if (selectBeans.contains(item)) {
                selectItemTv.getHelper().setBorderColorNormal(context.getResources().getColor(R.color.app_gold_2));
                selectItemTv.getHelper().setTextColorNormal(context.getResources().getColor(R.color.app_gold_2));
            } else {
                selectItemTv.getHelper().setBorderColorNormal(context.getResources().getColor(R.color.app_grey_b2));
                selectItemTv.getHelper().setTextColorNormal(context.getResources().getColor(R.color.app_grey_b2));
            }
        }
    }
}
