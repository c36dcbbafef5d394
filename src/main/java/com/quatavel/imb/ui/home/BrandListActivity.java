/*
 * Shows every brand as an alphabetic contact-style list: pullData fetches brands, sorts their
 * "name/name_en" labels, and builds header and child rows grouped by the first pinyin letter.
 * BrandListAdapter renders the rows and tags each item view with a Tag, which the scroll listener
 * reads to keep the sticky header in step. The side bar jumps to the first row of a tapped letter.
 * The router's type decides what a tap on a brand does: type 0 opens a search, and any other value
 * returns the brand's id and label to the caller.
 */
package com.quatavel.imb.ui.home;

import android.content.Intent;
import android.util.Log;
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
import com.vmloft.develop.library.tools.router.VMParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BrandListActivity extends AppActivity {
    @BindView(R.id.brandListSideBar)
    WaveSideBar brandListSideBar;
    @BindView(R.id.brandListContacts)
    RecyclerView brandListContacts;
    @BindView(R.id.stickyInfoView)
    View stickyInfoView;
    @BindView(R.id.stickyInfoHeadTv)
    TextView stickyInfoHeadTv;
    private BrandListAdapter brandListAdapter;
    /**
     * Stays null until the first response arrives, and the side bar listener relies on that to
     * ignore early taps.
     */
    private List<BrandBean> beanList;
    /**
     * Holds the sorted "name/name_en" labels that rows are built from; each response appends to
     * it.
     */
    List<String> tl = new ArrayList<>();
    /**
     * 0 means browse mode; any other value turns the screen into a brand picker that returns a
     * result.
     */
    private int type;
    /**
     * Raw brands from the last response, used to map a tapped label back to its id.
     */
    List<ArrtEntity.BrandsBean> resultList = new ArrayList<>();

    @Override
    protected int layoutId() {
        return R.layout.activity_brand_list;
    }

    @Override
    protected void initData() {
        super.initData();
        setTopBarMod(1);
        // Assumes the router's params object is a VMParams.
        type = ((VMParams) ARouter.getParams(this)).what;
        if (type == 0) {
            setTopTitle("品牌齐聚");
        } else {
            setTopTitle("请选择品牌");
        }
        // beanList is still null here, so the adapter starts empty and is filled later by
        // setNewData.
        brandListAdapter = new BrandListAdapter(R.layout.item_wave_brand_child, R.layout.item_wave_brand_head, beanList);
        // A GridLayoutManager with one span lays rows out as a single column; it subclasses
        // LinearLayoutManager, which is what lets the side bar listener cast it.
        brandListContacts.setLayoutManager(new GridLayoutManager(getContext(), 1));
        brandListContacts.setAdapter(brandListAdapter);


        //侧边栏索引选择,滚动到对应分组
        brandListSideBar.setOnSelectIndexItemListener(letter -> {
            if (beanList == null) {
                return;
            }
            // An exact, case-sensitive match; each group's header carries the same letter as its
            // children and comes first, so the scan lands on the header.
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).getIndex().equals(letter)) {
                    ((LinearLayoutManager) brandListContacts.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                    stickyInfoHeadTv.setText(beanList.get(i).getIndex());
                    return;
                }
            }
        });
        //实现吸顶效果
        brandListContacts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取滑动的列表中最上面的view
                View itemView = recyclerView.findChildViewUnder(0, 0);
                if (itemView != null) {
                    Tag tag = (Tag) itemView.getTag();
                    stickyInfoHeadTv.setText(tag.getIndex());
                }
                //获取滑动列表中在悬浮条下面的view,目的获取即将吸顶的那个view.
                itemView = recyclerView.findChildViewUnder(0, stickyInfoView.getMeasuredHeight());
                if (itemView != null) {
                    // Untagged views are skipped so the bar's offset stays as it is.
                    if (itemView.getTag() == null) {
                        return;
                    }
                    //悬浮条到下一个头部的位置差值,范围从 -(悬浮条高度) -> 0
                    int disValueY = itemView.getTop() - stickyInfoView.getMeasuredHeight();
                    if (((Tag) itemView.getTag()).getType().equals("head")) {
                        // While the header is still below the top edge the bar follows it; at 0 or
                        // above, the bar snaps back and the top-row lookup shows the new letter.
                        if (itemView.getTop() > 0) {
                            stickyInfoView.setTranslationY(disValueY);
                        } else {
                            stickyInfoView.setTranslationY(0);
                        }
                    } else {
                        stickyInfoView.setTranslationY(0);
                    }
                }
            }
        });
        brandListAdapter.isUseEmpty(true);
        pullData();
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Inverts whatever the base activity reports for swipe-back.
        return !super.isSupportSwipeBack();
    }

    private void pullData() {
        APIRequest.getInstance().createApi(APIService.class)
                .getArrt()
                .compose(ARXUtils.threadScheduler())
                .subscribe(new APPResultObserver<ArrtEntity>() {
                    @Override
                    public void doOnNext(ArrtEntity result) {
                        // Each response rebuilds the row list from scratch.
                        beanList = new ArrayList<BrandBean>();
                        resultList = result.getBrands();
                        for (ArrtEntity.BrandsBean bn : result.getBrands()) {
                            // This label is shown on screen, used as the lookup key in the click
                            // handler, and split at "/" to recover the name for a search.
                            tl.add(bn.getName() + "/" + bn.getName_en());
                        }
                        CEComplexComparator comparator = new CEComplexComparator();
                        // Sorting first puts brands with the same initial next to each other, so
                        // the grouping loop only has to compare neighbours.
                        Collections.sort(tl, comparator);
                        for (int i = 0; i < tl.size(); i++) {
                            String pinYin = PinyinTool.getPinYin(tl.get(i));
                            Log.d("BrandListActivity", tl.get(i) + "______" + pinYin);
                            // getPinYin must return a non-empty string here, because charAt(0)
                            // throws on an empty one.
                            char firstLetter = pinYin.charAt(0);
                            // The first label always opens the first group with a header.
                            if (i == 0) {
                                beanList.add(new BrandBean(true, Character.toString(firstLetter)));
                            }
                            beanList.add(new BrandBean(Character.toString(firstLetter), tl.get(i)));
                            // Initials are compared case-insensitively, but the new header keeps
                            // the next label's own case. Example: initials a, A, B give header a,
                            // child a, child A, header B, child B.
                            if ( i+ 1 < tl.size()  && Character.toUpperCase(PinyinTool.getPinYin(tl.get(i + 1)).charAt(0)) != Character.toUpperCase(firstLetter)) {
                                beanList.add(new BrandBean(true, Character.toString(PinyinTool.getPinYin(tl.get(i + 1)).charAt(0))));
                            }
                        }

                        // Replaces the adapter's data with the freshly built rows.
                        brandListAdapter.setNewData(beanList);
                    }

                    // Errors are ignored, so the list keeps its previous contents, which is empty
                    // on the first load.
                    @Override
                    public void doOnError(Throwable e) {

                    }
                });
    }

    /**
     * Header rows use the head layout and brand rows the child layout; both tag their view so the
     * scroll listener can read the letter and the row kind.
     */
    private class BrandListAdapter extends BaseSectionQuickAdapter<BrandBean, BaseViewHolder> {

        public BrandListAdapter(int layoutResId, int sectionHeadResId, List<BrandBean> data) {
            super(layoutResId, sectionHeadResId, data);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, BrandBean item) {
            helper.setText(R.id.waveBrandHeadTv, item.header + "");
            // The "head" type is what the scroll listener checks to find the next section arriving
            // under the sticky bar.
            helper.itemView.setTag(new Tag(item.header + "", "head"));
        }

        @Override
        protected void convert(BaseViewHolder helper, BrandBean item) {
            helper.setText(R.id.waveBrandNameTv, item.t);
            helper.itemView.setTag(new Tag(item.getIndex() + "", "child"));
            helper.itemView.setOnClickListener(v -> {
                if (type == 0) {
                    // Browse mode searches for the part of the label before "/".
                    ARouter.goSearchAll(getContext(), item.t.split("/")[0]);
                } else {
                    String bradID = null;
                    // Compares the tapped label against each rebuilt label; the last match wins,
                    // and with no match the id stays null.
                    for (int i = 0; i < resultList.size(); i++) {
                        String cu = resultList.get(i).getName() + "/" + resultList.get(i).getName_en();
                        if (cu.equals(item.t)) {
                            bradID = resultList.get(i).getId();
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("brand_id", bradID);
                    intent.putExtra("brand_name", item.t);
                    // Sends result code 200 with the id and label, then closes the picker.
                    setResult(200, intent);
                    finish();
                }
            });
        }
    }

    /**
     * A header row stores its letter as both header and index; a brand row stores its label as t
     * and its group letter as index, so every row answers getIndex.
     */
    private class BrandBean extends SectionEntity<String> {
        private String index;

        public BrandBean(boolean isHeader, String header) {
            super(isHeader, header);
            index = header;

        }

        public BrandBean(String index, String brandName) {
            super(brandName);
            this.index = index;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }
    }

    //记录每一项的类型和索引(A,B,C,D等)
    private class Tag {
        String index;    //分类索引
        String type;    //类型(head/child)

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
