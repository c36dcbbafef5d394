/*
 * Drives a grouped RecyclerView with a single group made of one header and the goods rows, and no
 * footer. The int type passed to the constructor is fixed for the adapter's life and selects the
 * header layout, the child view types, how each row is filled, the collect mode and where a click
 * leads. setData replaces the goods and takes the banner, addData appends, and both refresh
 * through notifyDataChanged. In type 3 one extra trailing child opens more peer listings. In type
 * 4 the header holds nine search tags: a click reports the tag's key to SearchKeyListener and
 * highlights that tag, and resetSearchHead greys them all again.
 */
package com.quatavel.imb.ui.shop;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tellevel.fastandrutils.utils.FConvertUtils;
import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FTimeUtils;
import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.request.entity.ShopGoodsEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.ui.helper.CenterDialogHelper;
import com.quatavel.imb.ui.helper.CollectHelper;
import com.quatavel.imb.ui.helper.GoodsType;
import com.quatavel.imb.utils.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.quatavel.imb.utils.groupedadapter.holder.BaseViewHolder;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShopPageGoodsListAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Every search tag bound in the type 4 header. Because it is a set, binding the same view
     * again does not add a duplicate, and the click and reset code recolor every tag held here.
     */
    private Set<RTextView> selectTv = new HashSet<>();
    private static final int EMPTY = 0x100;
    private static final int NORMAL = 0x101;

    private static final int NEWPEER = 0x102;
    private static final int MOREPEER = 0x103;

    // 品牌
    private static final int BRAND = 0x104;
    private Context context;
    /**
     * Display mode chosen at construction. The code branches on the values 0 to 5.
     */
    private int type;

    /**
     * Owned by the adapter. setData and addData copy the caller's elements into it, so a later
     * change to the caller's list does not reach this one.
     */
    private List<ShopGoodsEntity.ResultBean.GoodsBean> list;

    private SearchKeyListener searchKeyListener;
    /**
     * Picture of the first banner, or null when setData got an empty banner list. The header loads
     * it for types 0 to 3.
     */
    private String banner;

    public void setSearchKeyListener(SearchKeyListener searchKeyListener) {
        this.searchKeyListener = searchKeyListener;
    }

    /**
     * Puts every tracked tag back to grey text and a grey border. For any type other than 4 it
     * does nothing.
     */
    public void resetSearchHead() {
        if (type == 4) {
            for (RTextView rtv : selectTv) {
                rtv.setTextColor(context.getResources().getColor(R.color.app_grey_t1));
                rtv.getHelper().setBorderColorNormal(context.getResources().getColor(R.color.app_grey_b0));
            }
        }

    }

    public ShopPageGoodsListAdapter(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
        this.list = new ArrayList<>();
    }

    /**
     * Both arguments must be non-null, because addAll and isEmpty are called on them directly. The
     * old goods are cleared before the new ones are added, so the result is a full replacement.
     */
    public void setData(List<ShopGoodsEntity.ResultBean.GoodsBean> list, List<ShopGoodsEntity.ResultBean.BannerBean> bannerBeans) {
        this.list.clear();
        this.list.addAll(list);
        // Only the first banner's picture is kept. An empty banner list leaves no banner.
        this.banner = bannerBeans.isEmpty() ? null : bannerBeans.get(0).getPic();
        notifyDataChanged();
    }


    /**
     * Text count shown in the type 3 header. When it is null or parses to zero or less, the cash
     * row is hidden. When it is non-null it must be integer text, because it is parsed with
     * Integer.parseInt.
     */
    private String peerCashNum;

    public void setPeerCashNum(String peerCashNum) {
        this.peerCashNum = peerCashNum;
    }

    /**
     * Appends a further page of goods and leaves the banner unchanged.
     */
    public void addData(List<ShopGoodsEntity.ResultBean.GoodsBean> list) {
        this.list.addAll(list);
        notifyDataChanged();
    }

    @Override
    public int getHeaderLayout(int viewType) {
        if (type == 4) {
            return R.layout.item_shop_head_more;
        }

        return R.layout.item_shop_head_;
    }

    @Override
    public boolean hasFooter(int viewType) {
        return false;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        if (viewType == EMPTY) {
            return R.layout.load_empty_type;
        }
        if (viewType == NEWPEER) {
            return R.layout.item_goods_new_peer_gb;
        }

        if (viewType == MOREPEER) {
            return R.layout.item_goods_more_peer;
        }

        return R.layout.item_goods_card_type_1;
    }

    @Override
    public int getChildViewType(int groupPosition, int childPosition) {
        if (list.size() <= 0) {
            return EMPTY;
        } else {
            if (type == 3) {
                if (childPosition == getChildrenCount(groupPosition) - 1) {
                    return MOREPEER;
                } else {
                    return NEWPEER;
                }
            } else if (type == 5) {
                return BRAND;
            } else {
                return NORMAL;
            }
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (type == 3) {
            return list != null && list.size() > 0 ? list.size() + 1 : 0;
        } else {
            return list != null && list.size() > 0 ? list.size() : 0;
        }
    }

    @Override
    public int getGroupCount() {
        return 1;
    }

    /**
     * The header is filled according to type. Types 0 to 2 only load the banner, type 3 also shows
     * the cash row, and type 4 wires the search tags.
     */
    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        switch (type) {
            case 3:
                FImageUtils.loadImage(context, banner, holder.get(R.id.shopPageHeadImg));

                // The cash row is shown only for a positive count. The else branch hides it again,
                // because the header view may be reused.
                if (peerCashNum != null && Integer.parseInt(peerCashNum) > 0) {
                    holder.get(R.id.peerCashRl).setVisibility(View.VISIBLE);
                    holder.get(R.id.peerCashRl).setOnClickListener(v -> {
                        ARouter.goPeerCash(context);
                    });

                    // The marquee gets two identical lines built from the same count.
                    List<String> info = new ArrayList<>();
                    info.add("急售～" + peerCashNum + "支腕表现货正在套现");
                    info.add("急售～" + peerCashNum + "支腕表现货正在套现");

                    ((MarqueeView) holder.get(R.id.marqueeView)).startWithList(info);

                    ((MarqueeView) holder.get(R.id.marqueeView)).setOnItemClickListener((position, view) -> {
                        ARouter.goPeerCash(context);
                    });

                } else {
                    holder.get(R.id.peerCashRl).setVisibility(View.GONE);
                }


                break;
            case 2:
                // 名表租赁
                FImageUtils.loadImage(context, banner, holder.get(R.id.shopPageHeadImg));
                break;
            case 1:
                FImageUtils.loadImage(context, banner, holder.get(R.id.shopPageHeadImg));
                break;
            case 0:
                FImageUtils.loadImage(context, banner, holder.get(R.id.shopPageHeadImg));
                break;
            case 4:
                // Each of the nine tags is paired with a fixed key string. That key is what the
                // listener receives when the tag is clicked.
                setClick(holder.get(R.id.searchTv0), "1043");
                setClick(holder.get(R.id.searchTv1), "1044");
                setClick(holder.get(R.id.searchTv2), "1045");
                setClick(holder.get(R.id.searchTv3), "1046");
                setClick(holder.get(R.id.searchTv4), "1047");
                setClick(holder.get(R.id.searchTv5), "1048");
                setClick(holder.get(R.id.searchTv6), "1049");
                setClick(holder.get(R.id.searchTv7), "1050");
                setClick(holder.get(R.id.searchTv8), "1051");
                break;
            default:
                break;
        }
    }

    /**
     * Attaches the tag's click handler and records the tag so that later clicks and resets can
     * recolor it.
     */
    private void setClick(RTextView rtv, String key) {
        rtv.setOnClickListener(new SearchTvClick(rtv, key));
        selectTv.add(rtv);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    public interface SearchKeyListener {
        void onSearchKeyClickListener(String key);
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        Log.e("groupPosition = ", groupPosition + "  childPosition=" + childPosition);
        // A position below list.size() is a goods row. The only position past the list is the
        // trailing type 3 row, which is handled in the else branch.
        if (childPosition < list.size()) {
            ShopGoodsEntity.ResultBean.GoodsBean goodsBean = list.get(childPosition);
            if (holder.getItemViewType() == NEWPEER) {
                holder.setText(R.id.peerGoodsTitleTv, goodsBean.getName() + goodsBean.getSubname());
                FImageUtils.loadImage(context, goodsBean.getPic(), holder.get(R.id.peerGoodsImg));

                // Any has_annex value other than "0" selects the with-accessories label.
                String annexStr = !goodsBean.getHas_annex().equals("0") ? "- 有附件" : "- 单表";
                // An empty purchase year is shown as a placeholder word instead of a blank.
                String year = goodsBean.getBuy_year().equals("") ? "不详" : goodsBean.getBuy_year();
                holder.setText(R.id.peerGoodsSTitleTv, String.format("[%s %s]  %s 年", goodsBean.getQuality(), annexStr, year));

                holder.setText(R.id.peerGoodsAnnexTv, goodsBean.getAnnexs());
                holder.setText(R.id.peerGoodsPriceTv, PriceHelper.priceToString(goodsBean.getPrice()));
                // If the city ends in one of three suffix characters, that last character is
                // removed. For example, a name ending in 市 loses it. getCity must not return null
                // here.
                String cityName = goodsBean.getCity();
                if (cityName.endsWith("省")
                        || cityName.endsWith("市")
                        || cityName.endsWith("区")) {
                    cityName = cityName.substring(0, cityName.length() - 1);
                }
                holder.setText(R.id.peerGoodsAddressTv, cityName);

                // u_time is in seconds and is multiplied by 1000 to give the milliseconds that the
                // date formatter takes. It must be numeric text.
                holder.setText(R.id.releaseTimeTv, String.format("发布时间:%s", FTimeUtils.getTime(Long.valueOf(goodsBean.getU_time()) * 1000, FTimeUtils.DATE_FORMAT_DATE)));

                holder.setText(R.id.peerGoodsLevelTv, goodsBean.getUser_name());

                // The image's drawable level is set from shop_lv, which must parse as an int.
                Drawable drawable = ((ImageView) holder.get(R.id.peerGoodsLevelImg)).getDrawable();
                drawable.setLevel(Integer.parseInt(goodsBean.getShop_lv()));

                CenterDialogHelper.checkSpot((RTextView) holder.get(R.id.checkSpotBtn), goodsBean.getId(), goodsBean.getQuery_status(), context);

                // Status "0", "2" or "3" shows the sold-out overlay, and every other value hides
                // it. Both branches are needed because recycled rows keep their old visibility.
                if (goodsBean.getStatus().equals("0") || goodsBean.getStatus().equals("2") || goodsBean.getStatus().equals("3")) {
                    holder.get(R.id.soldOutIv).setVisibility(View.VISIBLE);
                } else {
                    holder.get(R.id.soldOutIv).setVisibility(View.GONE);
                }

                holder.get(R.id.questionImg).setOnClickListener(v -> {
                    CenterDialogHelper.showRating(context);
                });

                holder.get(R.id.peerGoodsLevelImg).setOnClickListener(v -> {
                    CenterDialogHelper.showRating(context);
                });

                holder.get(R.id.peerGoodsLevelTv).setOnClickListener(v -> {
                    CenterDialogHelper.showRating(context);
                });
            } else {
                FImageUtils.loadImage(context, goodsBean.getPic(), holder.get(R.id.goodsType1ItemImg));
                holder.setText(R.id.goodsType1ItemTitle, goodsBean.getName());
                holder.setText(R.id.goodsType1ItemSt, goodsBean.getSubname());

                String annexStr = !goodsBean.getHas_annex().equals("0") ? "- 有附件" : "- 单表";
                holder.setText(R.id.goodsType1ItemDt, String.format("[%s %s]", goodsBean.getQuality(), annexStr));
                // Type 2 adds a per-month suffix. The %S specifier upper-cases the formatted
                // price.
                if (type == 2) {
                    holder.setText(R.id.goodsType1ItemPrice, String.format("%S /月", PriceHelper.priceToString(goodsBean.getPrice())));
                } else {
                    holder.setText(R.id.goodsType1ItemPrice, PriceHelper.priceToString(goodsBean.getPrice()));
                }

                // Types 2 and 3 show a fixed provider line, type 1 shows a seller label with the
                // user name, and every other type shows a merchant label with the user name.
                if (type == 2 || type == 3) {
                    holder.setText(R.id.goodsType1ItemOn, "由爱名表提供");
                } else if (type == 1) {
                    holder.setText(R.id.goodsType1ItemOn, String.format("卖家-%s", goodsBean.getUser_name()));
                } else {
                    holder.setText(R.id.goodsType1ItemOn, String.format("商家-%s", goodsBean.getUser_name()));
                }

                // For type 2, level ids "1", "2" and "3" put a green, blue or red icon before the
                // title, and any other id clears it. The else branch clears the icon and padding,
                // so a recycled view does not keep an icon from an earlier row.
                if (type == 2 && goodsBean.getLevel() != null && goodsBean.getLevel().getId() != null) {
                    if (goodsBean.getLevel().getId().equals("1")) {
                        ((TextView) holder.get(R.id.goodsType1ItemTitle)).setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_region_green), null, null, null);
                    } else if (goodsBean.getLevel().getId().equals("2")) {
                        ((TextView) holder.get(R.id.goodsType1ItemTitle)).setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_region_blue), null, null, null);
                    } else if (goodsBean.getLevel().getId().equals("3")) {
                        ((TextView) holder.get(R.id.goodsType1ItemTitle)).setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_region_red), null, null, null);
                    } else {
                        ((TextView) holder.get(R.id.goodsType1ItemTitle)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }

                    ((TextView) holder.get(R.id.goodsType1ItemTitle)).setCompoundDrawablePadding(FConvertUtils.dip2px(4));
                } else {

                    ((TextView) holder.get(R.id.goodsType1ItemTitle)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    ((TextView) holder.get(R.id.goodsType1ItemTitle)).setCompoundDrawablePadding(FConvertUtils.dip2px(0));
                }

                String cityName = goodsBean.getCity();
                if (cityName.endsWith("省")
                        || cityName.endsWith("市")
                        || cityName.endsWith("区")) {
                    cityName = cityName.substring(0, cityName.length() - 1);
                }
                holder.setText(R.id.goodsType1ItemAddress, cityName);

            }

            // The collect button's mode follows the type: 2, then 3, and 0 for every other type.
            if (type == 2) {// 租赁
                CollectHelper.makeCollectState(goodsBean.getCollect_status(), goodsBean.getId(), holder.get(R.id.collectBtn), 2);
            } else if (type == 3) {
                CollectHelper.makeCollectState(goodsBean.getCollect_status(), goodsBean.getId(), holder.get(R.id.collectBtn), 3);
            } else {
                CollectHelper.makeCollectState(goodsBean.getCollect_status(), goodsBean.getId(), holder.get(R.id.collectBtn), 0);
            }


            // Tapping the row opens this item's detail page through JumpClick.
            holder.itemView.setOnClickListener(new JumpClick(goodsBean.getId()));
        } else {
            // Only the MOREPEER row gets a click handler here. It opens the brand shop with an
            // empty string and mode 3.
            int viewType = holder.getItemViewType();
            if (viewType == MOREPEER) {
                holder.itemView.setOnClickListener(v -> {
                    ARouter.goBrandShop(context, "", 3);
                });
            }
        }

    }

    /**
     * Handles a search tag click. It first reports the key to the listener, if one is set, and
     * then recolors every tracked tag.
     */
    private class SearchTvClick implements View.OnClickListener {
        String key;
        RTextView rtv;

        public SearchTvClick(RTextView rtv, String key) {
            this.key = key;
            this.rtv = rtv;
        }

        @Override
        public void onClick(View v) {
            if (searchKeyListener != null) {
                searchKeyListener.onSearchKeyClickListener(this.key);
            }

            // change style
            for (RTextView rtv : selectTv) {
                // Tags are matched by view id, not by reference. The tag with the clicked id turns
                // gold and all the others turn grey.
                if (rtv.getId() == this.rtv.getId()) {
                    this.rtv.setTextColor(context.getResources().getColor(R.color.app_gold_2));
                    this.rtv.getHelper().setBorderColorNormal(context.getResources().getColor(R.color.app_gold_2));
                } else {
                    rtv.setTextColor(context.getResources().getColor(R.color.app_grey_t1));
                    rtv.getHelper().setBorderColorNormal(context.getResources().getColor(R.color.app_grey_b0));
                }
            }

        }
    }

    /**
     * Opens the goods detail page for one id.
     */
    private class JumpClick implements View.OnClickListener {
        private String id;

        public JumpClick(String id) {
            this.id = id;
        }

        @Override
        public void onClick(View v) {
            // Types 0 to 4 are passed on unchanged, and any other type, such as 5, falls back to
            // 0.
            int finalType = 0;
            switch (type) {
                case 0:
                    finalType = 0;
                    break;

                case 1:
                    finalType = 1;
                    break;

                case 2:
                    finalType = 2;
                    break;

                case 3:
                    finalType = 3;
                    break;
                case 4:
                    finalType = 4;
                    break;
                default:
                    break;
            }
            ARouter.goGoodsDetails(context, new GoodsType(finalType, id));
        }
    }
}
