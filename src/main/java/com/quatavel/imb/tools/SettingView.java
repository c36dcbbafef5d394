/*
 * A settings row inflated from base_setting_view, made up of a title, an optional edit field,
 * optional text, an optional trailing image and an optional divider, and configured from
 * SettingView XML attributes when it is built. The isHaveEt and isHaveText flags are fixed in
 * initView and decide which content view the setters and getters use. With both flags on, hints
 * and texts go to both views, and getContentText reads the edit field. Each title is passed
 * through Justified.justifyString with 4, and every "*" in the result is turned into a red font
 * tag that is rendered with Html.fromHtml.
 */
package com.quatavel.imb.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatavel.imb.R;
import com.quatavel.imb.utils.aligntextview.Justified;

public class SettingView extends LinearLayout {

    private TextView titleTv;
    private EditText contentEt;
    private TextView contentTv;
    private ImageView moreImg;
    private View line;

    /**
     * These defaults are overwritten from the XML attributes in initView.
     */
    private boolean isHaveEt = false;
    private boolean isHaveImg = true;
    private boolean isHaveLine = true;
    private boolean isHaveText = true;
    private boolean isTitleBold = true;
    private String contentHint;
    private int img;
    private String title;
    private float titleSize;
    private float contentSize;
    private int inputType = InputType.TYPE_CLASS_TEXT;
    /**
     * setContentText applies this fixed colour to the text view on every call.
     */
    private int textColor = 0xff17181a;

    /**
     * Both constructors need an AttributeSet, because initView reads the row's settings from it.
     */
    public SettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.base_setting_view, this);
        titleTv = findViewById(R.id.settingTitleTv);
        contentEt = findViewById(R.id.settingContentEt);
        contentTv = findViewById(R.id.settingContentTv);
        moreImg = findViewById(R.id.settingMoreImg);
        line = findViewById(R.id.settingLine);
        // The indices 0 to 10 below follow each attribute's position in R.styleable.SettingView,
        // so a change to that order would misread the values.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingView);
        inputType = typedArray.getInteger(3, InputType.TYPE_CLASS_TEXT);
        isHaveEt = typedArray.getBoolean(4, false);
        isHaveImg = typedArray.getBoolean(5, true);
        isHaveLine = typedArray.getBoolean(6, true);
        isHaveText = typedArray.getBoolean(7, true);
        isTitleBold = typedArray.getBoolean(8, true);
        title = typedArray.getString(9);
        contentHint = typedArray.getString(0);
        // Sizes go to setTextSize(float), which treats them as sp; the default is 14.
        titleSize = typedArray.getFloat(10, 14);
        contentSize = typedArray.getFloat(1, 14);
        img = typedArray.getResourceId(2, R.drawable.sp_main_home_page_more_icon);
        typedArray.recycle();

        if (isHaveImg) {
            moreImg.setVisibility(View.VISIBLE);
            moreImg.setImageResource(img);
        } else {
            moreImg.setVisibility(View.GONE);
        }

        if (isHaveEt) {
            contentEt.setVisibility(View.VISIBLE);
            contentEt.setHint(contentHint);
            contentEt.setTextSize(contentSize);
            contentEt.setInputType(inputType);
        } else {
            contentEt.setVisibility(View.GONE);
        }

        if (isHaveText) {
            contentTv.setVisibility(View.VISIBLE);
            // The text view shows the hint as its text, so in a text-only row getContentText
            // returns the hint until real text is set.
            contentTv.setText(contentHint);
            contentTv.setTextSize(contentSize);
        } else {
            contentTv.setVisibility(View.GONE);
        }

        if (isHaveLine) {
            line.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the divider's space in the layout, whereas the hidden image and
            // content views use GONE and give up their space.
            line.setVisibility(View.INVISIBLE);
        }

        // Bold is only ever switched on; neither this nor setTitle(String, boolean) turns it off.
        if (isTitleBold) {
            titleTv.getPaint().setFakeBoldText(true);
        }
        titleTv.setTextSize(titleSize);
        // For example, a title that contains "*" shows that star in red while the rest keeps the
        // title colour.
        titleTv.setText(Html.fromHtml(Justified.justifyString(title, 4).toString().replace("*", "<font color=\"#f33430\">*</font>")));

        // Tapping the edit field forces focus onto it and asks for the keyboard.
        contentEt.setOnClickListener(v -> {
            showSoftInputFromWindow(contentEt);
        });
    }

    public int getInputType() {
        return inputType;
    }

    public void setTitle(String title) {
        this.title = title;
        titleTv.setText(Html.fromHtml(Justified.justifyString(title, 4).toString().replace("*", "<font color=\"#f33430\">*</font>")));
    }

    /**
     * Passing false leaves any existing bold in place instead of clearing it.
     */
    public void setTitle(String title, boolean isBold) {
        this.title = title;
        titleTv.setText(Html.fromHtml(Justified.justifyString(title, 4).toString().replace("*", "<font color=\"#f33430\">*</font>")));
        if (isBold) {
            titleTv.getPaint().setFakeBoldText(true);
        }
    }

    public void setTitleColor(int col) {
        titleTv.setTextColor(col);
    }

    /**
     * Returns the trimmed text of the edit field when one exists; otherwise it returns the text
     * view's text, which may still be the hint.
     */
    public String getContentText() {
        if (isHaveEt) {
            return contentEt.getText().toString().trim();
        } else {
            return contentTv.getText().toString().trim();
        }
    }

    public void setContentHint(String contentHint) {
        this.contentHint = contentHint;
        if (isHaveEt) {
            contentEt.setHint(contentHint);
        }
        if (isHaveText) {
            contentTv.setText(contentHint);
        }
    }

    /**
     * With both flags on, the same text goes to both views.
     */
    public void setContentText(String contentText) {
        if (isHaveEt) {
            contentEt.setText(contentText);
        }
        if (isHaveText) {
            contentTv.setText(contentText);
            contentTv.setTextColor(textColor);
        }
    }

    /**
     * Returns null when the row has no text view, so callers must check for null.
     */
    public TextView getContentTextView() {
        if (isHaveText) {
            return contentTv;
        } else {
            return null;
        }
    }

    /**
     * Returns null when the row has no edit field, so callers must check for null.
     */
    public EditText getContentEditText() {
        if (isHaveEt) {
            return contentEt;
        } else {
            return null;
        }
    }

    /**
     * Shows the image even if the isHaveImg attribute hid it.
     */
    public void setMoreImg(int res) {
        if (moreImg.getVisibility() != View.VISIBLE) {
            moreImg.setVisibility(View.VISIBLE);
        }
        moreImg.setImageResource(res);
    }

    public void setMoreImgListener(OnClickListener listener) {
        if (moreImg != null) {
            moreImg.setOnClickListener(listener);
        }
    }

    /**
     * 弹出键盘
     */
    public void showSoftInputFromWindow(EditText editText) {
        // Focus is set up before showSoftInput, because the input method is shown only for a
        // focused view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    /**
     * Has an effect only on rows that have an edit field.
     */
    public void seEditTextisEdit(boolean isEdit) {
        if (isHaveEt) {
            contentEt.setEnabled(isEdit);
        }
    }

}
