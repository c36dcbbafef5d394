/** Stand-in for the cn.lemon.multi multi-image grid library (not served): the item adapter base. */
package cn.lemon.multi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the cell views of a multi-image grid and receives each cell's data.
 */
public abstract class MultiAdapter<T> {
    protected Context mContext;
    private T data;

    public MultiAdapter(Context context) {
        mContext = context;
    }

    public abstract View getView(ViewGroup parent, int viewType);

    public void setData(T data) {
        this.data = data;
    }

    public void setOnItemClick() {
    }
}
