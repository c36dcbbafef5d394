/*
 * Builds the shop tab: a four-page pager whose tab titles and third page depend on the account
 * type, plus a right-side filter drawer. The tabs are first built from the stored account type in
 * initView. initData then fetches the user from the server, saves the result, and builds the tabs
 * again with the returned type. The drawer's groups come from the attribute API and are held in
 * searchList, which the grouped adapter, the reset button and search() all share. Filter choices
 * and keywords from the home page leave as sticky SearchFilterBean events on EventBus, each tagged
 * with the page index they are meant for.
 */
package com.quatavel.imb.ui.shop;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.tellevel.fastandrutils.utils.FConvertUtils;
import cn.tellevel.fastandrutils.utils.FStringUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppLazyFragment;
import com.quatavel.imb.common.APPResultObserver;
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.bean.AAccount;
import com.quatavel.imb.request.entity.ArrtEntity;
import com.quatavel.imb.request.entity.BuyCarNum;
import com.quatavel.imb.request.entity.UserMessageEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.GsonUtils;
import com.quatavel.imb.tools.IVMTopBar;
import com.quatavel.imb.tools.TabBarTool;
import com.quatavel.imb.ui.MainActivity;
import com.quatavel.imb.ui.home.HomePagerFragment;
import com.quatavel.imb.utils.ARXUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.quatavel.imb.utils.dialog.dialogplus.ViewHolder;
import com.quatavel.imb.utils.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.quatavel.imb.utils.groupedadapter.holder.BaseViewHolder;
import com.quatavel.imb.utils.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.quatavel.imb.utils.magicindicator.FragmentContainerHelper;
import com.quatavel.imb.utils.magicindicator.MagicIndicator;
import com.quatavel.imb.utils.magicindicator.ViewPagerHelper;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.vmloft.develop.library.tools.utils.VMDimen;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopPagerFragment extends AppLazyFragment {

    /**
     * Single instance kept in a static field, created on the first getInstance call and returned
     * on every later call.
     */
    private static ShopPagerFragment shopPagerFragment;
    @BindView(R.id.shopViewPager)
    ViewPager shopViewPager;
    /**
     * Account type that chooses between the two tab title sets: the stored value at first, then
     * the server's value once the user request finishes.
     */
    private int userType;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Default titles. getCount uses the length of this array for both title sets, which holds
     * because both have four entries.
     */
    private String[] title = new String[]{"商家推荐", "个人闲置", "腕表租赁", "品牌直营"};
    /**
     * Titles used for account types 1 and 3; only the third entry differs from the default set.
     */
    private String[] titleM = new String[]{"商家推荐", "个人闲置", "同行放货", "品牌直营"};
    /**
     * Page fragments, rebuilt by each ShopPageAdapter constructor. The list always holds four
     * entries, matching getCount.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private DialogPlus searchDialog;
    private LocationSearchAdapter lsAdapter;
    /**
     * Filter groups in a fixed order: brand at index 0, price range at index 1, then one group per
     * spec attribute. The adapter's child view types and the single-select rule depend on this
     * order.
     */
    private List<SearchKeyEntity> searchList = new ArrayList<>();

    private static class SearchKeyEntity implements Serializable {
        private String title;
        private String id;
        /**
         * On a group, this flag means expanded, not selected: collapsed groups report zero
         * children.
         */
        private boolean isCheck;
        private List<SearchContentBean> search_content;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<SearchContentBean> getSearch_content() {
            return search_content;
        }

        public void setSearch_content(List<SearchContentBean> search_content) {
            this.search_content = search_content;
        }

        public static class SearchContentBean implements Serializable {
            private String name;
            private String id;
            /**
             * On an option, this flag means selected, and it drives the CheckedTextView state.
             */
            private boolean isCheck;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public boolean isIsCheck() {
                return isCheck;
            }

            public void setIsCheck(boolean isCheck) {
                this.isCheck = isCheck;
            }
        }
    }

    /**
     * Lazily creates the shared fragment; only the first call allocates it.
     */
    public static ShopPagerFragment getInstance() {
        if (shopPagerFragment == null) {
            shopPagerFragment = new ShopPagerFragment();
        }
        return shopPagerFragment;
    }

    @Override
    protected void initData() {
        // Starts the server request for the user; the tabs already built in initView are built
        // again when it answers.
        initTab();
        super.initData();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_shop_pager;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        setTopBarMod(5);
        // The filter drawer is built with the tab and opened from the top bar's filter button.
        initSearchAdapter();
        getTopBar().setEndBtn("筛选");
        getTopBar().setEndBtnListener(v -> showSearchDialog());
        // Returning false leaves the touch to the search view itself; the search screen opens on
        // finger release only.
        getSearchView().setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                ARouter.goSearch(getContext());
            }
            return false;
        });
        // Stored type, so the tabs can be shown before the server answers.
        userType = App.getUser_2().getAccountType();
        loadTab();
    }

    /**
     * Sticky, so a jump posted before this fragment registers is still delivered when it does. It
     * moves the indicator at once, but switches the pager 100 ms later through the pager's own
     * message queue.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN, sticky = true)
    public void getMainJumpMsg(HomePagerFragment.MainJumpBean mainJumpBean) {
        if (mainJumpBean != null) {
            shopViewPager.postDelayed(() -> shopViewPager.setCurrentItem(mainJumpBean.getPosition()), 100);
            FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
            fragmentContainerHelper.handlePageSelected(mainJumpBean.getPosition());
            // An id of "0" means no keyword. Any other id is shown in the search box and forwarded
            // as a keyword filter for the same page index.
            if (getTopBar() != null && !mainJumpBean.getId().equals("0")) {
                getTopBar().getSearchView().setText(mainJumpBean.getId());
                SearchFilterBean searchFilterBean = new SearchFilterBean(mainJumpBean.getId(), mainJumpBean.getPosition());
                EventBus.getDefault().postSticky(searchFilterBean);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBuyCarNum(BuyCarNum b) {
        // Passes the cart tag from the event straight to the top bar's end icon.
        setEndIconTag(b.getTag());
    }

    private void initTab() {
        getUserTypeByRequest();
    }

    /**
     * Can run twice, once from initView and once after the user request. Each run creates a new
     * navigator and adapter, so the second run replaces the first set of pages.
     */
    private void loadTab() {
        CommonNavigator commonNavigator = null;
        // Account types 1 and 3 get titleM, whose third tab matches the RecommendPageFragment(3)
        // page built in the adapter.
        if (userType == 1 || userType == 3) {
            commonNavigator = TabBarTool.initTab(getContext(), titleM, shopViewPager);
        } else {
            commonNavigator = TabBarTool.initTab(getContext(), title, shopViewPager);
        }
        // The child fragment manager keeps the pages scoped to this fragment.
        ShopPageAdapter homePageAdapter = new ShopPageAdapter(getChildFragmentManager());
        shopViewPager.setAdapter(homePageAdapter);
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);

        // Links indicator and pager so that swipes move the indicator and taps move the pager.
        ViewPagerHelper.bind(magicIndicator, shopViewPager);
    }


    /**
     * Chooses its pages from the account type returned by App.getUser_2(), while the titles come
     * from the userType field. Both come from the same server response only once that response has
     * been saved.
     */
    private class ShopPageAdapter extends FragmentPagerAdapter {
        public ShopPageAdapter(@NonNull FragmentManager fm) {
            super(fm);
            // Types 1 and 3 use RecommendPageFragment(3) as the third page; every other type uses
            // RecommendPageFragment(2).
            if (App.getUser_2().getAccountType() == 1 || App.getUser_2().getAccountType() == 3) {
                fragments = new ArrayList<>();
                fragments.add(new RecommendPageFragment(0));
                fragments.add(new RecommendPageFragment(1));
                fragments.add(new RecommendPageFragment(3));
                fragments.add(new BrandPageFragment());
            } else {
                fragments = new ArrayList<>();
                fragments.add(new RecommendPageFragment(0));
                fragments.add(new RecommendPageFragment(1));
                fragments.add(new RecommendPageFragment(2));
                fragments.add(new BrandPageFragment());
            }
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The third page depends on the account type, so its id does too.
            if (position == 2 && (App.getUser_2().getAccountType() == 1 || App.getUser_2().getAccountType() == 3)) {
                // Example: for type 1 the third page gets id 4 and for any other type id 2.
                // FragmentPagerAdapter names fragments by item id, so the two variants are not
                // mistaken for each other.
                return title.length;
            }
            return position;
        }

        @Override
        public int getCount() {
            // Always 4, the length of the default title array.
            return title.length;
        }
    }


    /**
     * Fetches the user on a background thread and delivers the result on the thread chosen by
     * ARXUtils.threadScheduler. Every outcome ends in loadTab, so the tabs are always rebuilt.
     */
    private void getUserTypeByRequest() {
        APIRequest.getInstance().createApi(APIService.class).getUser(App.getToken())
                .compose(ARXUtils.threadScheduler())
                .subscribe(new APPResultObserver<UserMessageEntity>() {
                    @Override
                    public void doOnNext(UserMessageEntity entity) {
                        // The type arrives as a string and is parsed with Integer.valueOf both for
                        // the comparison and for the stored account.
                        if (entity != null && entity.getUser() != null) {
                            // The server's type is compared with the stored account before that
                            // is overwritten below, as the home page does, so this order must stay.
                            int newType = Integer.valueOf(entity.getUser().getType());
                            if (newType != App.getUser_2().getAccountType()) {
                                ((MainActivity) Objects.requireNonNull(getActivity(), "MainActivity不可为空")).initPages(newType);
                            }
                            // Replaces the current account with one built from the response. The
                            // token is kept from App because the response is not read for one.
                            AAccount user = new AAccount();
                            user.setId(entity.getUser().getId());
                            user.setServiceId(entity.getUser().getService_id());
                            user.setUsername(entity.getUser().getUsername());
                            user.setAvatar(entity.getUser().getHeadimgurl());
                            user.setAccountType(Integer.valueOf(entity.getUser().getType()));
                            user.setToken(App.getToken());
                            user.setPhone(entity.getUser().getMobile());
                            user.setPayPassword(entity.getUser().getPay_password());
                            user.setIsRepair(entity.getUser().getRepair_shop_verify());
                            ASignManager.getInstance().setCurrentAccount(user);
                            ASignManager.getInstance().setUserData(entity);
                            userType = Integer.valueOf(entity.getUser().getType());
                        } else {
                            // If the response has no user, the stored type is kept.
                            userType = App.getUser_2().getAccountType();
                        }
                        loadTab();
                    }

                    @Override
                    public void doOnError(Throwable throwable) {
                        // On a request error the tabs are still rebuilt, using the stored type.
                        userType = App.getUser_2().getAccountType();
                        loadTab();
                    }
                });
    }


    /**
     * 创建销售搜索
     */
    private void initSearchAdapter() {
        // The adapter must exist before the dialog's RecyclerView is wired below, because the
        // layout manager also takes it.
        lsAdapter = new LocationSearchAdapter(getContext());
        ViewHolder viewHolder = new ViewHolder(R.layout.dialog_search_);
        // Full-height drawer that slides in from the right edge, with content width set by the
        // layout. Back press and outside taps both dismiss it.
        searchDialog = DialogPlus.newDialog(getContext())
                .setContentHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(true)
                .setGravity(Gravity.RIGHT)
                .setPadding(0, 0, 0, 0)
                .setInAnimation(R.anim.animation_search_in)
                .setContentHolder(viewHolder)
                .setOutAnimation(R.anim.animation_search_out)
                .setOnBackPressListener(dialog -> dialog.dismiss())
                .create();
        View view = viewHolder.getInflatedView();
        RecyclerView rv = view.findViewById(R.id.searchRv);
        // Three columns; passing the adapter lets the manager span group headers across the row.
        GroupedGridLayoutManager groupedGridLayoutManager = new GroupedGridLayoutManager(getContext(), 3, lsAdapter);
        rv.setAdapter(lsAdapter);
        View btn = view.findViewById(R.id.commitBtn);
        View token = view.findViewById(R.id.common_top_space);
        if (token != null) {
            // The spacer is set to the status bar height so the drawer's top bar sits below it.
            token.getLayoutParams().height = VMDimen.getStatusBarHeight();
        }
        IVMTopBar ivmTopBar = view.findViewById(R.id.common_top_bar);
        ivmTopBar.setTitle("筛选");
        ivmTopBar.setIcon(R.mipmap.back_icon);
        ivmTopBar.setIconListener(v -> searchDialog.dismiss());
        ivmTopBar.setEndBtn("重置");
        // Reset clears every selection. For the price group it also sets both ids to "0", which
        // makes the next bind empty the text boxes and show their hints.
        ivmTopBar.setEndBtnListener(view1 -> {
            for (int i = 0; i < searchList.size(); i++) {
                if (searchList.get(i).getId().equals("screen_price")) {
                    for (int j = 0; j < searchList.get(i).getSearch_content().size(); j++) {
                        searchList.get(i).getSearch_content().get(j).setIsCheck(false);
                        searchList.get(i).getSearch_content().get(j).setId("0");
                    }
                } else {
                    for (int j = 0; j < searchList.get(i).getSearch_content().size(); j++) {
                        searchList.get(i).getSearch_content().get(j).setIsCheck(false);
                    }
                }
            }
            lsAdapter.notifyDataChanged();
        });
        // The drawer closes before the filters are collected and posted.
        btn.setOnClickListener(v -> {
            searchDialog.dismiss();
            search();
        });
        // Each item gets 12 dp on both sides and 15 dp below.
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = FConvertUtils.dip2px(12);
                outRect.bottom = FConvertUtils.dip2px(15);
                outRect.right = FConvertUtils.dip2px(12);
            }
        });
        rv.setLayoutManager(groupedGridLayoutManager);
    }

    /**
     * 显示销售搜索
     */
    public void showSearchDialog() {
        // Attributes are requested only while the list is empty, and the drawer opens at once. The
        // groups appear when setData runs on the response.
        if (searchList == null || searchList.size() <= 0) {
            getArrt();
        }
        searchDialog.show();
    }

    /**
     * Builds a map from group id to a comma-joined value and posts it as a sticky event tagged
     * with the current page index. Groups with nothing chosen are left out.
     */
    private void search() {
        Map<String, String> map = new HashMap<>();
        for (SearchKeyEntity entity : searchList) {
            //是否是价格搜索
            if (entity.getTitle().equals("价格区间")) {
                // Index 0 is the minimum box and index 1 the maximum. Both must be filled and the
                // maximum must be above zero. Example: 100 and 500 give screen_price to "100,500";
                // a cleared maximum ("0") adds nothing.
                if (FStringUtils.isNotEmpty(entity.getSearch_content().get(1).getId()) && FStringUtils.isNotEmpty(entity.getSearch_content().get(0).getId()) && Integer.valueOf(entity.getSearch_content().get(1).getId()) > 0) {
                    map.put(entity.getId(), entity.getSearch_content().get(0).getId() + "," + entity.getSearch_content().get(1).getId());
                }
                continue;
            }
            // Checked option ids are joined with a trailing comma, which is trimmed below.
            // Example: checked ids 3 and 7 give "3,7," and then "3,7".
            StringBuilder stringBuilder = new StringBuilder();
            for (SearchKeyEntity.SearchContentBean tempBean : entity.getSearch_content()) {
                if (tempBean.isIsCheck()) {
                    stringBuilder.append(tempBean.getId()).append(",");
                }
            }
            if (stringBuilder.length() > 0) {
                String s = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
                map.put(entity.getId(), s);
            }
        }
        SearchFilterBean searchFilterBean = new SearchFilterBean(map, shopViewPager.getCurrentItem());
        EventBus.getDefault().postSticky(searchFilterBean);
    }


    /**
     * 获取搜索分类接口
     */
    private void getArrt() {
        // Results go straight into the adapter. Errors are ignored, so the list stays empty and
        // the next showSearchDialog asks again.
        APIRequest.getInstance().createApi(APIService.class).getArrt()
                .compose(ARXUtils.threadScheduler())
                .subscribe(new APPResultObserver<ArrtEntity>() {
                    @Override
                    public void doOnNext(ArrtEntity entity) {
                        lsAdapter.setData(entity);
                    }

                    @Override
                    public void doOnError(Throwable throwable) {

                    }
                });
    }

    /**
     * Grouped adapter over searchList: one header per group, and children only while the group is
     * expanded. The price group is the exception and always shows its two edit boxes.
     */
    private class LocationSearchAdapter extends GroupedRecyclerViewAdapter {

        public LocationSearchAdapter(Context context) {
            super(context);
        }

        /**
         * Appends to searchList rather than replacing it, in the order brand, price, specs.
         */
        private void setData(ArrtEntity entity) {
            SearchKeyEntity searchKeyEntity0 = new SearchKeyEntity();
            searchKeyEntity0.setCheck(false);
            searchKeyEntity0.setId("brand_id");
            searchKeyEntity0.setTitle("品牌");
            List<SearchKeyEntity.SearchContentBean> searchContentBeans0 = new ArrayList<>();
            for (int j = 0; j < entity.getBrands().size(); j++) {
                SearchKeyEntity.SearchContentBean contentBean = new SearchKeyEntity.SearchContentBean();
                contentBean.setId(entity.getBrands().get(j).getId());
                contentBean.setIsCheck(false);
                contentBean.setName(entity.getBrands().get(j).getName());
                searchContentBeans0.add(contentBean);
            }
            searchKeyEntity0.setSearch_content(searchContentBeans0);
            searchList.add(searchKeyEntity0);

            SearchKeyEntity searchKeyEntity = new SearchKeyEntity();
            searchKeyEntity.setCheck(false);
            searchKeyEntity.setId("screen_price");
            searchKeyEntity.setTitle("价格区间");
            List<SearchKeyEntity.SearchContentBean> searchContentBeans = new ArrayList<>();

            // The price options start with no id. search() skips the range until both boxes have
            // been typed into.
            SearchKeyEntity.SearchContentBean contentBean = new SearchKeyEntity.SearchContentBean();
            contentBean.setName("最高价");
            SearchKeyEntity.SearchContentBean contentBean1 = new SearchKeyEntity.SearchContentBean();
            contentBean1.setName("最低价");
            // The minimum is added first and the maximum second; search() reads the two indexes in
            // this order.
            searchContentBeans.add(contentBean1);
            searchContentBeans.add(contentBean);
            searchKeyEntity.setSearch_content(searchContentBeans);
            searchList.add(searchKeyEntity);

            // Builds one group per declared field of the specs object, reading the group's title
            // and key from attrs at the same index. So attrs needs at least as many entries as the
            // specs class has fields.
            Field[] declaredFields = entity.getSpecs().getClass().getDeclaredFields();
            for (int i = 0; i < declaredFields.length; i++) {
                List<SearchKeyEntity.SearchContentBean> searchContentBeans1 = new ArrayList<>();
                SearchKeyEntity searchKeyEntity1 = new SearchKeyEntity();
                searchKeyEntity1.setTitle(entity.getAttrs().get(i).getName());
                searchKeyEntity1.setId(entity.getAttrs().get(i).getField());
                String field = entity.getAttrs().get(i).getField();
                // Capitalises the key to find its getter. Example: the key "color" becomes the
                // call getColor().
                field = field.substring(0, 1).toUpperCase() + field.substring(1);
                try {
                    Method declaredMethod = entity.getSpecs().getClass().getMethod("get" + field);
                    Object invoke = declaredMethod.invoke(entity.getSpecs());
                    // The getter's value is round-tripped through JSON, so any list-shaped value
                    // can be read as TempBean items.
                    String entityToGson = GsonUtils.entityToGson(invoke);
                    List<TempBean> tempBeans = GsonUtils.GsonToList(entityToGson, TempBean.class);
                    for (int j = 0; j < tempBeans.size(); j++) {
                        SearchKeyEntity.SearchContentBean specBean = new SearchKeyEntity.SearchContentBean();
                        specBean.setName(tempBeans.get(j).getName());
                        specBean.setIsCheck(false);
                        specBean.setId(tempBeans.get(j).getId());
                        searchContentBeans1.add(specBean);
                    }
                    searchKeyEntity1.setSearch_content(searchContentBeans1);
                    searchList.add(searchKeyEntity1);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            // A single refresh after all the groups have been added.
            notifyDataChanged();
        }

        @Override
        public int getGroupCount() {
            return searchList != null ? searchList.size() : 0;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Expanded groups show all their options and collapsed ones show none; the price group
            // always shows 2.
            return setChildrenCountMax(groupPosition);
        }

        @Override
        public boolean hasHeader(int groupPosition) {
            return true;
        }


        @Override
        public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

            // A collapsed group shows a sideways arrow, except the price group, which hides both
            // the arrow and the "more" text. An expanded group shows the arrow turned down.
            if (!searchList.get(groupPosition).isCheck()) {
                if (searchList.get(groupPosition).getTitle().equals("品牌")) {
                    holder.get(R.id.searchTitleMoreImg).setVisibility(View.VISIBLE);
                    holder.get(R.id.searchTitleMoreImg).setRotation(-90);
                } else if (searchList.get(groupPosition).getTitle().equals("价格区间")) {
                    holder.get(R.id.searchTitleMoreTv).setVisibility(View.GONE);
                    holder.get(R.id.searchTitleMoreImg).setVisibility(View.GONE);
                } else {
                    holder.get(R.id.searchTitleMoreImg).setVisibility(View.VISIBLE);
                    holder.get(R.id.searchTitleMoreImg).setRotation(-90);
                }

            } else {
                holder.get(R.id.searchTitleMoreImg).setVisibility(View.VISIBLE);
                holder.get(R.id.searchTitleMoreImg).setRotation(0);
            }

            holder.setText(R.id.searchTitleTv, searchList.get(groupPosition).getTitle());

            // The price header gets no click listener, so it cannot be collapsed.
            if (searchList.get(groupPosition).getTitle().equals("价格区间")) {
                return;
            }

            // Tapping a header toggles its expanded flag and refreshes the whole list, because the
            // child count changes.
            holder.itemView.setOnClickListener(v -> {
                searchList.get(groupPosition).setCheck(!searchList.get(groupPosition).isCheck());
                notifyDataSetChanged();
            });
        }

        private int setChildrenCountMax(int groupPosition) {
            // Returns 0 for a missing group. The list size is read before the title check; price
            // groups still return 2.
            if (searchList == null || searchList.get(groupPosition) == null) return 0;
            int size = searchList.get(groupPosition).getSearch_content().size();
            if (searchList.get(groupPosition).getTitle().equals("价格区间")) return 2;
            // A list size is never negative, so an expanded group gives its size and a collapsed
            // one gives 0.
            if (searchList.get(groupPosition).isCheck()) return size < 0 ? 0 : size;
            else return size >= 0 ? 0 : size;
        }

        @Override
        public boolean hasFooter(int groupPosition) {
            return false;
        }

        @Override
        public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

        }

        @Override
        public int getHeaderLayout(int viewType) {
            return R.layout.item_search_head_;
        }

        @Override
        public int getFooterLayout(int viewType) {
            return 0;
        }

        @Override
        public int getChildLayout(int viewType) {

            // View type 0 is a selectable option; any other type is an edit box.
            if (viewType == 0) {
                return R.layout.item_search_content_;
            }
            return R.layout.item_search_content_edit;
        }

        @Override
        public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
            SearchKeyEntity searchKeyEntity = searchList.get(groupPosition);
            SearchKeyEntity.SearchContentBean searchContentBean = searchKeyEntity.getSearch_content().get(childPosition);
            if (holder.getItemViewType() == 0) {
                holder.setText(R.id.searchContentTv, searchContentBean.getName());

                ((CheckedTextView) holder.get(R.id.searchContentTv)).setChecked(searchContentBean.isIsCheck());
                // The brand group is single-select: every option is cleared first, then the tapped
                // one is flipped. Tapping an already selected brand therefore leaves it selected.
                if (groupPosition == 0) {
                    holder.itemView.setOnClickListener(v -> {
                        for (int i = 0; i < searchKeyEntity.getSearch_content().size(); i++) {
                            searchKeyEntity.getSearch_content().get(i).setIsCheck(false);
                        }
                        searchContentBean.setIsCheck(!searchContentBean.isIsCheck());
                        notifyChildrenChanged(groupPosition);
                    });
                } else {
                    // Other groups are multi-select, and each tap toggles only that option.
                    holder.itemView.setOnClickListener(v -> {
                        searchContentBean.setIsCheck(!searchContentBean.isIsCheck());
                        notifyChildChanged(groupPosition, childPosition);
                    });
                }
            } else {
                EditText et = (EditText) holder.get(R.id.searchContentEt);
                Object oldWatcher = et.getTag();
                if (oldWatcher instanceof TextWatcher) {
                    et.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                // The text is cleared only when no value is stored. Otherwise the recycled box
                // keeps the text it already shows.
                if (FStringUtils.isEmpty(searchContentBean.getId()) ||
                        searchContentBean.getId().equals("0")) {
                    et.setText("");
                    et.setHint(searchContentBean.getName());
                }
                // The watcher of the previous bind is removed above and replaced here. The typed
                // text is stored as the id; clearing the box stores "0".
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (FStringUtils.isNotEmpty(editable.toString())) {
                            searchContentBean.setId(editable.toString());
                        } else {
                            searchContentBean.setId("0");
                        }
                    }
                };
                et.addTextChangedListener(watcher);
                et.setTag(watcher);

            }

        }

        @Override
        public int getChildViewType(int groupPosition, int childPosition) {
            // Only group 1, the price range, uses edit boxes; this relies on the group order set
            // in setData.
            if (groupPosition == 1) return 1;
            return 0;
        }
    }

    /**
     * One spec option from the attribute response. Gson fills these fields by name, and numeric
     * values such as id and attr_id are read into strings.
     */
    public static class TempBean implements Serializable {
        /**
         * {"id": 111,
         * "name": "经典款",
         * "remark": "",
         * "attr_id": 194
         * }
         */
        private String id;
        private String name;
        private String remark;
        private String attr_id;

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
     * searchView跳转点击跳转类
     */
    public class SearchFilterBean {


        /**
         * Keyword from the home page jump; it is set only by the first constructor.
         */
        private String key;
        /**
         * Group id to comma-joined values from the filter drawer; it is set only by the second
         * constructor.
         */
        private Map<String, String> sfMap;
        /**
         * Index of the pager page the filter is meant for.
         */
        private int type;

        public SearchFilterBean(String key, int type) {
            this.key = key;
            this.type = type;
        }

        public SearchFilterBean(Map<String, String> sfMap, int type) {
            this.sfMap = sfMap;
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public Map<String, String> getSfMap() {
            return sfMap;
        }

        public void setSfMap(Map<String, String> sfMap) {
            this.sfMap = sfMap;
        }
    }

}
