package com.quatavel.imb.utils.lodingview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatavel.imb.R;

/**
 * Swaps a content view in its parent for a loading, empty or error view and back; also builds the
 * empty views that list adapters show.
 */
public class LoadViewHelper {
    private final View contentView;
    /**
     * Starts as the content view. show() reads this view's parent and index to find the slot.
     */
    private View current;

    public LoadViewHelper(View contentView) {
        this.contentView = contentView;
        current = contentView;
    }

    /** Empty view whose art follows the type (99 orders, 101 errors, 103 messages, else default). */
    public static View getEmptyView(LayoutInflater inflater, int type, String text, View.OnClickListener listener) {
        // Inflated with no parent. The layout params are given when show() adds the view.
        View view = inflater.inflate(R.layout.load_empty_type, null);
        int art = type == 99 ? R.mipmap.load_empty_order : type == 101 ? R.mipmap.load_empty_error
                : type == 103 ? R.mipmap.load_empty_message : R.mipmap.load_empty_default;
        ((ImageView) view.findViewById(R.id.load_empty_img)).setImageResource(art);
        TextView textView = view.findViewById(R.id.load_empty_text);
        textView.setText(text);
        // A null or empty text hides the label, leaving only the image.
        textView.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        view.setOnClickListener(listener);
        // With no listener the view is not clickable, so taps pass through.
        view.setClickable(listener != null);
        return view;
    }

    public void showLoading(String message) {
        View view = LayoutInflater.from(contentView.getContext()).inflate(R.layout.load_loading, null);
        TextView textView = view.findViewById(R.id.load_loading_text);
        textView.setText(message);
        // A null or empty message shows the loading layout with no label.
        textView.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
        show(view);
    }

    public void showEmpty(int type, String text, View.OnClickListener listener) {
        show(getEmptyView(LayoutInflater.from(contentView.getContext()), type, text, listener));
    }

    /** Error art with the title (and the message below it); a tap calls the retry listener. */
    public void showError(String title, String message, View.OnClickListener listener) {
        // The message goes on a second line under the title. For example, a title "Failed" with
        // message "Timeout" gives "Failed\nTimeout". Both show with the error art (type 101).
        showEmpty(101, message == null || message.isEmpty() ? title : title + "\n" + message, listener);
    }

    public void restore() {
        show(contentView);
    }

    private void show(View view) {
        ViewGroup parent = (ViewGroup) current.getParent();
        // Nothing happens if the view is already shown, or if the current view is not in a parent.
        if (view == current || parent == null) {
            return;
        }
        int index = parent.indexOfChild(current);
        parent.removeViewAt(index);
        // The content view's layout params are reused, so the replacement takes the same size and
        // position.
        parent.addView(view, index, contentView.getLayoutParams());
        current = view;
    }
}
