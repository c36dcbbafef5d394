/*
 * Runs the search screen. Typing in the top-bar search field expands a suggestion panel and sends
 * a keyword request for each non-empty change, and the results fill a one-column list. The top
 * bar's end button reads isEditContent, which the text watcher keeps in step with the field, to
 * either close the screen or open the full search for the typed text. Below, a grouped grid shows
 * fixed popular terms, up to nine stored history terms read from shared preferences, and a third
 * header with no items. Picking a suggestion adds it to the stored set and to the grid, then opens
 * the full search.
 */
package com.quatavel.imb.ui.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.tellevel.fastandrutils.utils.FKeyBoardUtils;
import cn.tellevel.fastandrutils.utils.FSharedPrefsUtils;
import cn.tellevel.fastandrutils.utils.FStringUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.APPResultObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.expandablelayout.ExpandableLayout;
import com.quatavel.imb.utils.groupedadapter.adapter.BaseGroupedAdapter;
import com.quatavel.imb.utils.groupedadapter.holder.BaseViewHolder;
import com.quatavel.imb.utils.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.quatavel.imb.utils.toast.T;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchActivity extends AppActivity {


    @BindView(R.id.searchHistoryRv)
    RecyclerView searchHistoryRv;
    @BindView(R.id.searchHintList)
    RecyclerView searchHintList;
    @BindView(R.id.searchExLayout)
    ExpandableLayout searchExLayout;
    SearchHistoryAdapter sha;

    @Override
    public boolean isSupportSwipeBack() {
        // Returns the inverse of the base setting, so swipe-back is off wherever the base class
        // turns it on, and the reverse.
        return !super.isSupportSwipeBack();
    }

    /**
     * True only while the search field holds non-empty text; the text watcher sets it and the end
     * button reads it.
     */
    private boolean isEditContent = false;

    @Override
    protected int layoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initUI() {
        super.initUI();

        setTopBarMod(7);
        setTopSearch();
        getSearchView().addTextChangedListener(setTwListener());
        // setText("") fires the watcher, which expands the panel and resets the end button to
        // cancel, so the collapse must come after it to leave the panel closed.
        getSearchCleanImg().setOnClickListener(v -> {
            getSearchView().setText("");
            FKeyBoardUtils.closeKeybord(getSearchView(), getContext());
            if (searchExLayout.isExpanded()) {
                searchExLayout.collapse();
            }
        });

    }


    @Override
    protected View.OnClickListener setEndBtnClick() {
        return v -> {
            // With no text the button acts as cancel and closes the screen; otherwise it opens the
            // full search, and the toast asking for input covers a field found empty despite the
            // flag.
            if (!isEditContent) {
                finish();
            } else {
                String keys = getSearchView().getText().toString();
                if (FStringUtils.isNotEmpty(keys)) {
                    ARouter.goSearchAll(getContext(), keys);
                } else {
                    T.showAnimToast(getContext(), "请输入搜索内容");
                }
            }
        };
    }


    private TextWatcher setTwListener() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change, deletions included, opens the panel.
                if (!searchExLayout.isExpanded()) {
                    searchExLayout.expand();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty change starts a new request, so typing three letters sends
                // three; the end button reads search while text exists and cancel once it is
                // cleared.
                if (s != null && FStringUtils.isNotEmpty(s.toString())) {
                    search(s.toString());
                    isEditContent = true;
                    setEndBtnText("搜索");
                } else {
                    isEditContent = false;
                    setEndBtnText("取消");
                }
            }
        };
    }


    @Override
    protected void initData() {
        super.initData();
        initSearchHistory();
    }

    /**
     * Three columns; the stored set may be null when nothing was saved, which the adapter's null
     * checks cover.
     */
    private void initSearchHistory() {
        sha = new SearchHistoryAdapter(getContext());
        searchHistoryRv.setAdapter(sha);
        searchHistoryRv.setLayoutManager(new GroupedGridLayoutManager(getContext(), 3, sha));
        Set<String> set = FSharedPrefsUtils.getStringSet("searchKey", "searchKey");
        sha.setData(set);
    }


    private void search(String content) {
        // A fresh adapter replaces the previous one before the request, so old suggestions vanish
        // at once; a late reply to an earlier request fills its own adapter, which is no longer
        // attached, and does not overwrite newer results.
        SearchAdapter adapter = new SearchAdapter(R.layout.item_search);
        searchHintList.setAdapter(adapter);
        searchHintList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        APIRequest.getInstance().createApi(APIService.class)
                .searchKeyword(App.getToken(), content)
                .compose(ARXUtils.threadScheduler())
                .subscribe(new APPResultObserver<List<String>>() {

                    // Errors are ignored, leaving the suggestion list empty.
                    @Override
                    public void doOnError(Throwable e) {
                    }

                    @Override
                    public void doOnNext(List<String> strings) {
                        adapter.setNewData(strings);
                    }
                });
        // Setting the field text fires the watcher and so starts another request for the chosen
        // term; the collapse at the end closes the panel the watcher reopened.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Set<String> sets = FSharedPrefsUtils.getStringSet("searchKey", "searchKey");
            // A missing stored set is replaced by a new one so the chosen term can still be saved.
            if (sets == null) {
                sets = new HashSet<String>();
            }
            sets.add(adapter1.getData().get(position).toString());
            FSharedPrefsUtils.putStringSet("searchKey", "searchKey", sets);
            getSearchView().setText(adapter1.getData().get(position).toString());
            sha.addData(adapter1.getData().get(position).toString());
            ARouter.goSearchAll(getContext(), adapter1.getData().get(position).toString());
            if (searchExLayout.isExpanded()) {
                searchExLayout.collapse();
            }
        });
    }

    private class SearchAdapter extends BaseQuickAdapter<String, com.quatavel.imb.utils.adapter.base.BaseViewHolder> {
        public SearchAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(com.quatavel.imb.utils.adapter.base.BaseViewHolder helper, String item) {
            helper.setText(R.id.searchItemTv, item);
        }
    }

    /**
     * Group 0 lists the fixed popular terms, group 1 the history set, and group 2 is a header
     * only; every group has a header.
     */
    private class SearchHistoryAdapter extends BaseGroupedAdapter {

        private static final int TYPE00 = 0;
        private static final int TYPE01 = 1;
        private static final int TYPE02 = 2;
        private List<String> recommend = new ArrayList<String>();
        /**
         * setData replaces this with whatever set is passed, which may be null; the methods below
         * check for null before use.
         */
        private Set<String> historys = new HashSet<String>();

        public SearchHistoryAdapter(Context context) {
            super(context);
            recommend.add("劳力士");
            recommend.add("伯爵");
            recommend.add("蔻驰");
        }

        @Override
        public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
            super.onBindHeaderViewHolder(holder, groupPosition);
            // The popular header hides the header image, while the history header uses it as a
            // control to clear the history.
            if (groupPosition == 0) {
                holder.setText(R.id.searchHistoryTitle, "热门搜索");
                holder.get(R.id.searchHistoryImg).setVisibility(View.GONE);
            }
            if (groupPosition == 1) {
                holder.setText(R.id.searchHistoryTitle, "历史搜索");
                holder.get(R.id.searchHistoryImg).setOnClickListener(v -> {
                    // Empties the set, stores the empty set under the same key, and redraws so
                    // group 1 shows no items.
                    if (historys == null){
                        return;
                    }
                    historys.clear();
                    FSharedPrefsUtils.putStringSet("searchKey", "searchKey", historys);
                    notifyDataChanged();
                });
            }

        }

        @Override
        public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
            super.onBindChildViewHolder(holder, groupPosition, childPosition);
            if (groupPosition == 1 && historys != null) {
                // The array follows the set's iteration order, not the order terms were added;
                // childPosition stays below getChildrenCount, which is at most the set size, so
                // the index is in range.
                String[] strings = historys.toArray(new String[]{});
                holder.setText(R.id.searchHistoryTv, strings[childPosition]);
                holder.itemView.setOnClickListener(v -> ARouter.goSearchAll(SearchActivity.this.getContext(), strings[childPosition]));
            }
            if (groupPosition == 0) {
                holder.setText(R.id.searchHistoryTv, recommend.get(childPosition));
                holder.itemView.setOnClickListener(v -> ARouter.goSearchAll(SearchActivity.this.getContext(), recommend.get(childPosition)));
            }
        }

        @Override
        public int getChildLayout(int groupPosition) {
            return R.layout.item_search_history;
        }

        public void setData(Set<String> historys) {
            this.historys = historys;
            notifyDataChanged();
        }


        /**
         * Adding a term already in the set changes nothing but still redraws.
         */
        public void addData(String s) {
            if (historys == null) {
                historys = new HashSet<String>();
            }
            historys.add(s);
            notifyDataChanged();
        }


        /**
         * Group 2 always reports zero children below, so only its header is drawn.
         */
        @Override
        public int getGroupCount() {
            return 3;
        }


        @Override
        public int getChildrenCount(int groupPosition) {
            int count = 0;
            if (groupPosition == 1 && historys != null) {
                // History is capped at nine items: with twelve stored terms only nine are shown.
                return Math.min(historys.size(), 9);
            } else if (groupPosition == 0) {
                return recommend.size();
            }
            return count;
        }

        @Override
        public boolean hasHeader(int groupPosition) {
            return true;
        }

        @Override
        public int getHeaderLayout(int headerPosition) {
            if (headerPosition == 2) {
                return R.layout.guess_you_like;
            }
            return R.layout.item_search_history_head;
        }

        /**
         * Groups 0 and 1 share a header layout and type; group 2 gets its own type because its
         * layout differs, so a header view of one layout is not reused for the other.
         */
        @Override
        public int getHeaderViewType(int headerPosition) {
            if (headerPosition == 2) {
                return TYPE02;
            }
            return TYPE01;
        }

    }

}
