/*
 * Builds a composite top bar by inflating one layout into this horizontal LinearLayout and keeping
 * references to its child views. Each setter switches its part on and sets its content. Click
 * handling goes through the listener setters. The search box and its clear icon are handed out
 * through getters, so callers wire up their own text and clear behaviour.
 */
package com.quatavel.imb.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatavel.imb.R;

/**
 * The app's top bar: start icon, title (or a search box with a clear icon), end icon with a count
 * tag, and an end text button. Parts stay hidden until they are set.
 */
public class IVMTopBar extends LinearLayout {

    private final ImageView iconView;
    private final TextView titleView;
    private final View searchLayout;
    private final EditText searchView;
    private final ImageView searchCleanImg;
    private final ImageView endIconView;
    private final TextView endIconTag;
    private final TextView endBtn;

    public IVMTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The layout is inflated with this as the root, so its views become direct children and
        // findViewById below can find them. Every field depends on those ids being present in the
        // layout.
        LayoutInflater.from(context).inflate(R.layout.widget_top_bar, this);
        iconView = findViewById(R.id.vm_top_bar_icon);
        titleView = findViewById(R.id.vm_top_bar_title_tv);
        searchLayout = findViewById(R.id.vm_top_bar_search_layout);
        searchView = findViewById(R.id.vm_top_bar_search_et);
        searchCleanImg = findViewById(R.id.vm_top_bar_search_clean);
        endIconView = findViewById(R.id.vm_top_bar_end_icon);
        endIconTag = findViewById(R.id.vm_top_bar_end_tag);
        endBtn = findViewById(R.id.vm_top_bar_end_btn);
    }

    /**
     * Sets the start icon; 0 hides it.
     */
    public void setIcon(int resId) {
        // Visibility is set before the image; setImageResource with 0 clears the image.
        iconView.setVisibility(resId == 0 ? GONE : VISIBLE);
        iconView.setImageResource(resId);
    }

    public void setIconListener(OnClickListener listener) {
        iconView.setOnClickListener(listener);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setEndIcon(int resId) {
        // Follows the same rule as setIcon: 0 hides the end icon and clears its image.
        endIconView.setVisibility(resId == 0 ? GONE : VISIBLE);
        endIconView.setImageResource(resId);
    }

    public void setEndIconListener(OnClickListener listener) {
        endIconView.setOnClickListener(listener);
    }

    /**
     * Shows num on the end icon's tag; 0 or less hides the tag.
     */
    public void setEndIconTag(int num) {
        endIconTag.setVisibility(num > 0 ? VISIBLE : GONE);
        // Counts above 99 are capped in the text, so 150 shows "99+". The text is still set when
        // the tag is hidden.
        endIconTag.setText(num > 99 ? "99+" : String.valueOf(num));
    }

    public void setEndBtn(String text) {
        // No method in the class hides the button again once it is shown.
        endBtn.setVisibility(VISIBLE);
        endBtn.setText(text);
    }

    public void setEndBtnListener(OnClickListener listener) {
        endBtn.setOnClickListener(listener);
    }

    public TextView getEndBtn() {
        return endBtn;
    }

    /**
     * Replaces the title with the search box.
     */
    public void setTopSearch() {
        // This is one-way: no method shows the title again or hides the search box.
        titleView.setVisibility(GONE);
        searchLayout.setVisibility(VISIBLE);
    }

    public EditText getSearchView() {
        return searchView;
    }

    public ImageView getSearchCleanImg() {
        return searchCleanImg;
    }
}
