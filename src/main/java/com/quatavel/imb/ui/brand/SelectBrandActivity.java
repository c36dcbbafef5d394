/*
 * Shows a brand list grouped under pinyin letter headers, with a side letter bar that jumps to a
 * group, pull-to-refresh and a tap that opens a brand's info page. getArrtData fetches the brands
 * on start and on every refresh. On success it stores the response in resultBean and initNext
 * rebuilds beanList. beanList is the same list the adapter holds. Each row shows the text
 * "name/name_en". A tap looks that text up again in resultBean to find the brand id, so the list
 * and resultBean must come from the same response.
 */
package com.quatavel.imb.ui.brand;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.APPResultObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.ArrtEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.CEComplexComparator;
import com.quatavel.imb.tools.PinyinTool;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseSectionQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.adapter.base.entity.SectionEntity;
import com.quatavel.imb.utils.wavesidebar.WaveSideBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectBrandActivity extends AppActivity {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.brandListContacts)
    RecyclerView brandListContacts;
    @BindView(R.id.brandListSideBar)
    WaveSideBar brandListSideBar;
    @BindView(R.id.stickyInfoView)
    View stickyInfoView;
    @BindView(R.id.stickyInfoHeadTv)
    TextView stickyInfoHeadTv;


    /**
     * Headers and brand rows in display order. The same instance is handed to the adapter and is
     * scanned by the side bar listener, so it is cleared and refilled in place, not replaced.
     */
    private List<BrandBean> beanList;
    private BrandListAdapter brandListAdapter;
    /**
     * Last successful response. Row click handlers search its brands for the tapped row's id.
     */
    private ArrtEntity resultBean;

    @Override
    protected int layoutId() {
        return R.layout.activity_select_brand;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("请选择品牌");

        beanList = new ArrayList<>();
        brandListAdapter = new BrandListAdapter(R.layout.item_wave_brand_child_s2, R.layout.item_wave_brand_head, beanList);
        // A one-column GridLayoutManager is still a LinearLayoutManager, which is why the side bar
        // listener can cast it and call scrollToPositionWithOffset.
        brandListContacts.setLayoutManager(new GridLayoutManager(getContext(), 1));
        brandListContacts.setAdapter(brandListAdapter);

        // Finds the first entry whose index equals the chosen letter. Each letter's header is
        // added before its rows, so that entry is the header. Offset 0 puts it at the top of the
        // list. If no entry has that letter, nothing scrolls and the sticky text is unchanged.
        brandListSideBar.setOnSelectIndexItemListener(s -> {
            for (int i = 0; i < beanList.size(); i++) {
                String index = beanList.get(i).getIndex();
                if (index.equals(s)) {
                    ((LinearLayoutManager) brandListContacts.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                    stickyInfoHeadTv.setText(index);
                    return;
                }
            }
        });
        // getArrt returns the whole brand list in one response, so only pull-to-refresh is enabled
        // and there is no paging.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getArrtData();
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        getArrtData();
    }

    /**
     * On success the response is stored before the list is rebuilt, so click handlers see the new
     * data, and the refresh is then finished as successful. On error the refresh is finished as
     * failed and the previous list stays on screen.
     */
    private void getArrtData() {
        APIRequest.getInstance().createApi(APIService.class)
                .getArrt()
                .compose(ARXUtils.threadScheduler())
                .subscribe(new APPResultObserver<ArrtEntity>() {
                    @Override
                    public void doOnNext(ArrtEntity resultBean) {
                        SelectBrandActivity.this.resultBean = resultBean;
                        initNext(resultBean);
                        smartRefreshLayout.finishRefresh(true);
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        smartRefreshLayout.finishRefresh(false);
                    }
                });
    }

    /**
     * Joins each brand as "name/name_en" and sorts with CEComplexComparator before grouping, so
     * that rows sharing a first pinyin letter sit next to each other. For example, sorted strings
     * starting with A, A, B become: header A, row, row, header B, row. With no brands the list
     * ends up empty.
     */
    private void initNext(ArrtEntity resultBean) {
        List<String> strings = new ArrayList<>();
        beanList.clear();
        for (ArrtEntity.BrandsBean brandsBean : resultBean.getBrands()) {
            strings.add(brandsBean.getName() + "/" + brandsBean.getName_en());
        }
        Collections.sort(strings, new CEComplexComparator());
        // A section header goes first and wherever the leading pinyin letter changes
        for (int i = 0; i < strings.size(); i++) {
            char tempChar = PinyinTool.getPinYin(strings.get(i)).charAt(0);
            if (i == 0) {
                beanList.add(new BrandBean(true, Character.toString(tempChar)));
                beanList.add(new BrandBean(Character.toString(tempChar), strings.get(i)));
            } else {
                beanList.add(new BrandBean(Character.toString(tempChar), strings.get(i)));
            }
            // Letters are compared after toUpperCase, so "a" and "A" stay in one group. The new
            // header's text uses the next string's first pinyin character as it is.
            if (i + 1 < strings.size() && Character.toUpperCase(PinyinTool.getPinYin(strings.get(i + 1)).charAt(0)) != Character.toUpperCase(tempChar)) {
                beanList.add(new BrandBean(true, Character.toString(PinyinTool.getPinYin(strings.get(i + 1)).charAt(0))));
            }

        }
        // beanList is the list the adapter was built with; setNewData is what makes the adapter
        // redraw after the in-place rebuild.
        brandListAdapter.setNewData(beanList);
    }

    /**
     * Binds header entries with convertHead, using the header letter, and brand entries with
     * convert, using the joined name text in t.
     */
    private class BrandListAdapter extends BaseSectionQuickAdapter<BrandBean, BaseViewHolder> {


        public BrandListAdapter(int layoutResId, int sectionHeadResId, List<BrandBean> data) {
            super(layoutResId, sectionHeadResId, data);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, BrandBean item) {
            helper.itemView.setVisibility(View.VISIBLE);
            helper.setText(R.id.waveBrandHeadTv, item.header + "");
            // Tags each header view with its letter and the type "head".
            helper.itemView.setTag(new Tag(item.header + "", "head"));

        }

        @Override
        protected void convert(BaseViewHolder helper, BrandBean item) {
            helper.setText(R.id.waveBrandNameTv, item.t);
            // Opens the first brand in resultBean whose joined "name/name_en" equals the row text.
            // If no brand matches, the tap does nothing.
            helper.itemView.setOnClickListener(v -> {
                for (ArrtEntity.BrandsBean brandsBean : resultBean.getBrands()) {
                    if ((brandsBean.getName() + "/" + brandsBean.getName_en()).equals(item.t)) {
                        ARouter.goBrandInf(mContext, brandsBean.getId());
                        break;
                    }
                }
            });
        }
    }


    /**
     * A header is built with (true, letter) and its index is that letter. A row is built with
     * (letter, joinedName): the name goes into t and the letter into index. Both kinds carry
     * index, so the side bar can search them the same way.
     */
    private class BrandBean extends SectionEntity<String> {
        private String id;
        private String index;

        public BrandBean(boolean b, String s) {
            super(b, s);
            index = s;
        }

        public BrandBean(String index, String name) {
            super(name);
            this.index = index;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }
    }

    /**
     * Holds a letter, a view type string and a selection flag for a list view's tag.
     */
    private class Tag {
        String index;
        String type;
        boolean isSelcet;

        public boolean isSelcet() {
            return isSelcet;
        }

        public void setSelcet(boolean selcet) {
            isSelcet = selcet;
        }

        public Tag(String index, String type) {
            this.index = index;
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }
    }
}
