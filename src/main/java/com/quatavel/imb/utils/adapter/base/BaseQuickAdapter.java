/*
 * Keeps the items in mData and maps them onto RecyclerView. getItemCount and getItemViewType
 * report either a single EMPTY_VIEW row or one row per item, typed by the delegate or
 * getDefItemViewType. onCreateViewHolder inflates the layout for that type and attaches click
 * listeners that read the holder's position when tapped. onBindViewHolder hands the item to
 * convert or convertPayloads and may start an up-fetch. onViewAttachedToWindow plays the entry
 * animation once for each new position. The data methods update mData and choose a matching notify
 * call, using a full refresh whenever the list becomes empty or stops being empty.
 */
package com.quatavel.imb.utils.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quatavel.imb.utils.adapter.base.util.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * RecyclerView adapter that inflates one layout (or one per type through a {@link MultiTypeDelegate})
 * and hands each item to {@link #convert}; adds an empty view, click listeners and up-fetch.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /**
     * View type of the single empty row. A delegate type with the same value would be given the
     * empty layout.
     */
    public static final int EMPTY_VIEW = 0x00000555;
    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();

    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first holder is
     * created.
     */
    protected Context mContext;
    protected int mLayoutResId;
    /**
     * Never null: the constructors and setNewData replace null with a new list. A list passed in
     * is used directly, not copied here.
     */
    protected List<T> mData;
    private MultiTypeDelegate<T> multiTypeDelegate;
    private FrameLayout emptyLayout;
    /**
     * Lets a caller keep the empty view set but hide it; an empty list then has zero rows.
     */
    private boolean useEmpty = true;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    OnItemChildClickListener onItemChildClickListener;
    private boolean upFetchEnable;
    /**
     * Managed by the caller: set it while an up-fetch runs so that binding near the top does not
     * start another one.
     */
    private boolean upFetching;
    private UpFetchListener upFetchListener;
    private int animationType;
    /**
     * Highest layout position already animated; setNewData resets it to -1 so a new list animates
     * again.
     */
    private int lastAnimatedPosition = -1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        // Layout id 0 (from the list-only constructor) is only workable when a delegate supplies
        // the layouts.
        mData = data == null ? new ArrayList<>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    protected void convertPayloads(K helper, T item, List<Object> payloads) {
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        addData(mData.size(), data);
    }

    public void addData(int position, T data) {
        addData(position, Collections.singletonList(data));
    }

    public void addData(Collection<? extends T> newData) {
        addData(mData.size(), newData);
    }

    public void addData(int position, Collection<? extends T> newData) {
        // An empty list may have been showing the one empty row, which range notices would not
        // account for, so the whole list is refreshed instead.
        boolean wasEmpty = mData.isEmpty();
        // addAll throws for a position beyond the list size.
        mData.addAll(position, newData);
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(position, newData.size());
        }
    }

    public List<T> getData() {
        return mData;
    }

    public void setData(int index, T data) {
        // Replaces in place and rebinds only that row; the index must lie within the list.
        mData.set(index, data);
        notifyItemChanged(index);
    }

    public T getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void remove(int position) {
        mData.remove(position);
        // When the last item goes, a full refresh lets the empty row appear.
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
            // Rows after the removed one are rebound because their positions shifted. Example:
            // removing 2 of 6 leaves 5 items and rebinds positions 2 to 4.
            notifyItemRangeChanged(position, mData.size() - position);
        }
    }

    public void setMultiTypeDelegate(MultiTypeDelegate<T> delegate) {
        multiTypeDelegate = delegate;
    }

    public MultiTypeDelegate<T> getMultiTypeDelegate() {
        return multiTypeDelegate;
    }

    /** Shows the view in place of the rows while the data is empty. */
    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            // The FrameLayout is created once and reused; later calls only swap its child.
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        // A view can have only one parent, so it is detached from its old one first.
        if (emptyView.getParent() != null) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        emptyLayout.addView(emptyView);
        // The item count may change between 0 and 1 here, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    public void isUseEmpty(boolean isUseEmpty) {
        useEmpty = isUseEmpty;
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    /** 1 fades, 2 scales, 3 slides up from the bottom, 4/5 slide in from the left/right. */
    public void openLoadAnimation(int animationType) {
        this.animationType = animationType;
    }

    public void setUpFetchEnable(boolean upFetchEnable) {
        this.upFetchEnable = upFetchEnable;
    }

    public void setUpFetching(boolean upFetching) {
        this.upFetching = upFetching;
    }

    public void setUpFetchListener(UpFetchListener upFetchListener) {
        this.upFetchListener = upFetchListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    private boolean showEmpty() {
        return emptyLayout != null && useEmpty && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        // The empty row counts as one item; otherwise the count is exactly the data size.
        return showEmpty() ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showEmpty()) {
            return EMPTY_VIEW;
        }
        // With a delegate set, getDefItemViewType is never consulted.
        return multiTypeDelegate != null ? multiTypeDelegate.getItemType(mData, position) : getDefItemViewType(position);
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return multiTypeDelegate != null ? multiTypeDelegate.getLayoutId(viewType) : mLayoutResId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == EMPTY_VIEW) {
            // A new holder may be created for the empty row while emptyLayout still sits in an old
            // one; detaching it first avoids adding a view that already has a parent.
            if (emptyLayout.getParent() != null) {
                ((ViewGroup) emptyLayout.getParent()).removeView(emptyLayout);
            }
            return (K) new BaseViewHolder(emptyLayout);
        }
        K holder = (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false));
        // The holder keeps this adapter in its adapter field; the empty row's holder does not get
        // it.
        holder.adapter = this;
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // The position is read at tap time rather than at creation, because holders are
                // reused; a holder being removed gives NO_POSITION and the tap is ignored.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(this, v, position);
                }
            });
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                int position = holder.getAdapterPosition();
                // A holder with no position does not consume the press; otherwise the listener's
                // return value decides whether it is consumed.
                return position != RecyclerView.NO_POSITION && onItemLongClickListener.onItemLongClick(this, v, position);
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // Binding position 0 or 1 means the top is close, so an up-fetch starts unless one is
        // already marked as running. The empty row sits at 0, so it can trigger one too.
        if (upFetchEnable && !upFetching && position <= 1 && upFetchListener != null) {
            upFetchListener.onUpFetch();
        }
        // The empty row has no item, so convert is skipped.
        if (holder.getItemViewType() != EMPTY_VIEW) {
            convert(holder, mData.get(position));
        }
    }

    @Override
    public void onBindViewHolder(K holder, int position, List<Object> payloads) {
        // With no payloads, or for the empty row, the full bind runs; otherwise only
        // convertPayloads updates the changed parts.
        if (payloads.isEmpty() || holder.getItemViewType() == EMPTY_VIEW) {
            onBindViewHolder(holder, position);
        } else {
            convertPayloads(holder, mData.get(position), payloads);
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        int position = holder.getLayoutPosition();
        // Rows at or above the last animated position are not animated again, so scrolling back up
        // shows them still.
        if (animationType == 0 || holder.getItemViewType() == EMPTY_VIEW || position <= lastAnimatedPosition) {
            return;
        }
        lastAnimatedPosition = position;
        View v = holder.itemView;
        // Every type sets its own start value and resets the others to rest, so a reused view left
        // mid-animation starts from a known state. Example: type 3 with a root 800 px high starts
        // 200 px lower.
        v.setAlpha(animationType == 1 ? 0f : 1f);
        v.setScaleX(animationType == 2 ? 0.5f : 1f);
        v.setScaleY(animationType == 2 ? 0.5f : 1f);
        v.setTranslationY(animationType == 3 ? v.getRootView().getHeight() / 4f : 0f);
        v.setTranslationX(animationType == 4 ? -v.getRootView().getWidth() : animationType == 5 ? v.getRootView().getWidth() : 0f);
        // All properties animate back to their rest values over 300 ms.
        v.animate().alpha(1f).scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).setDuration(300).start();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface UpFetchListener {
        void onUpFetch();
    }
}
