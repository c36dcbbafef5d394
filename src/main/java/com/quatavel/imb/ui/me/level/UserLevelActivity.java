/*
 * Shows a member-level screen: a banner of five level pages, a grid of perks for the level on
 * screen, and a list of upgrade tasks for the user's own level. levels() fetches the user's
 * record. On success it stores the record, parses the user's level into the level field, fills the
 * banner, perk grid and task list, and jumps the banner to the user's page. Swiping calls
 * onPageSelected, which rebuilds the perk grid and the title and recharge texts for that page's
 * level but leaves the task list alone. The level field is shared by the banner holders, the task
 * adapter and the recharge click; authorityData and raidersData are the lists handed to the two
 * adapters.
 */
package com.quatavel.imb.ui.me.level;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.UserLevelEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.toast.T;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class UserLevelActivity extends AppActivity {

    @BindView(R.id.banner)
    MZBannerView banner;
    /**
     * Banner page data, filled from bannerPic in initUI, so page index i stands for level i + 1
     * (five pages, levels 1 to 5).
     */
    private List<Integer> list = new ArrayList<>();
    private Integer[] bannerPic = {R.drawable.banner_v1, R.drawable.banner_v2,
            R.drawable.banner_v3, R.drawable.banner_v4, R.drawable.banner_v5};

    @BindView(R.id.authorityRv)
    RecyclerView authorityRv;
    private AuthorityAdapter authorityAdapter;

    @BindView(R.id.raidersRv)
    RecyclerView raidersRv;
    private RaidersAdapter raidersAdapter;

    @BindView(R.id.rechargeTv)
    RTextView rechargeTv;
    @BindView(R.id.authorityTv)
    TextView authorityTv;
    @BindView(R.id.raidersTv)
    TextView raidersTv;

    /**
     * The user's level as parsed from the server; stays 1 until levels() succeeds. Distinct from
     * the page-local level inside onPageSelected.
     */
    private int level = 1;
    /**
     * Set only on a successful response; RaidersAdapter.convert reads it, so it must be assigned
     * before any task row binds, which levels() does by assigning it before handing raidersData to
     * the adapter.
     */
    private UserLevelEntity userLevelEntity;

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("会员等级体系");

        // Copies the five banner drawables into list, which levels() later passes to setPages.
        for (Integer i : bannerPic) {
            list.add(i);
        }
        // Only onPageSelected does work here; it runs when the banner settles on a new page.
        banner.addPageChangeLisnter(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Page index is zero-based, so page i shows level i + 1; this local hides the
                // user's level field, which is reached below through UserLevelActivity.this.
                int level = i + 1;

                initLevel(level);
                // setLevel must come before setNewData, since convert reads the adapter's level
                // while binding the new rows.
                authorityAdapter.setLevel(level);
                authorityAdapter.setNewData(authorityData);
                // E.g. level 3 gives 我的V3等级权益.
                authorityTv.setText("我的V%s等级权益".replace("%s", "" + level));

                // Fills the price for the page and the target level i + 2, the level just above
                // this page: page 1 gives 充值88元 直升V3. The last page (i == 4) gets an empty price,
                // but that page always hides rechargeTv below.
                rechargeTv.setText("充值%s元 直升V%d"
                        .replace("%s", i == 0 ? "68"
                                : i == 1 ? "88"
                                : i == 2 ? "108"
                                : i == 3 ? "188"
                                : "")
                        .replace("%d", (i + 2) + ""));
                // Title names this page's level and the next, e.g. level 2 gives V2～V3升级攻略; the
                // block after this sets the final visibility in every case.
                if (i < 4) {
                    raidersTv.setVisibility(View.VISIBLE);
                    raidersTv.setText("V%d～V%s升级攻略"
                            .replace("%d", level + "")
                            .replace("%s", (level + 1) + ""));
                } else {
                    raidersTv.setVisibility(View.INVISIBLE);
                }

                // upgrade guide and recharge are only shown on the user's current level page
                if (UserLevelActivity.this.level != level || i == 4) {
                    // Taken for any page other than the user's own, and for the last page even if
                    // the user is V5, as there is no higher level to reach.
                    raidersTv.setVisibility(View.GONE);
                    raidersRv.setVisibility(View.GONE);
                    rechargeTv.setVisibility(View.GONE);
                } else {
                    raidersTv.setVisibility(View.VISIBLE);
                    raidersRv.setVisibility(View.VISIBLE);
                    rechargeTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        banner.setIndicatorVisible(false);

        // Four-column perk grid; rows come from authorityData, six or seven icons depending on
        // level.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        authorityRv.setLayoutManager(manager);
        authorityAdapter = new AuthorityAdapter(R.layout.item_level_authority);
        authorityRv.setAdapter(authorityAdapter);

        // Task list; rows come from raidersData, built once for the user's level in levels().
        LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        raidersRv.setLayoutManager(manager2);
        raidersAdapter = new RaidersAdapter(R.layout.item_level_raider);
        raidersRv.setAdapter(raidersAdapter);

        raidersRv.setNestedScrollingEnabled(false);
    }

    /**
     * Starts the level request; the response handler uses the banner and adapters created in
     * initUI.
     */
    @Override
    protected void initData() {
        super.initData();
        levels();
    }


    /**
     * Opens payment for the level above the user's, passed as a string. The button is shown only
     * on the user's own page i = level - 1, so level + 1 equals the i + 2 in its label.
     */
    @OnClick(R.id.rechargeTv)
    void recharge() {
        ARouter.goToNewPay(getContext(),(level + 1) + "", 8);
    }

    /**
     * Shared list the perk adapter displays; initLevel refills it in place and callers then pass
     * it to setNewData.
     */
    private List<Integer> authorityData = new ArrayList<>();
    /**
     * Six greyed perk icons used for level 1; authoritys holds the six coloured ones, both in the
     * order of the first six perk templates.
     */
    private Integer[] authorityGreys = {R.mipmap.icon_level_authority_grey_1,
            R.mipmap.icon_level_authority_grey_2,
            R.mipmap.icon_level_authority_grey_3,
            R.mipmap.icon_level_authority_grey_4,
            R.mipmap.icon_level_authority_grey_5,
            R.mipmap.icon_level_authority_grey_6};
    private Integer[] authoritys = {R.mipmap.icon_level_authority_1,
            R.mipmap.icon_level_authority_2,
            R.mipmap.icon_level_authority_3,
            R.mipmap.icon_level_authority_4,
            R.mipmap.icon_level_authority_5,
            R.mipmap.icon_level_authority_6};

    /**
     * Rebuilds authorityData for a level: 1 gives the six grey icons, 2 the six coloured icons, 3
     * to 5 those six plus a seventh icon. Clearing first keeps repeated page changes from piling
     * up entries; any other level leaves the list empty.
     */
    private void initLevel(int level) {
        authorityData.clear();
        switch (level) {
            case 1:
                for (Integer i : authorityGreys) {
                    authorityData.add(i);
                }
                break;
            case 2:
                for (Integer i : authoritys) {
                    authorityData.add(i);
                }
                break;
            case 3:
            case 4:
            case 5:
                for (Integer i : authoritys) {
                    authorityData.add(i);
                }
                authorityData.add(R.mipmap.icon_level_authority_7);
                break;
        }
    }

    /**
     * Perk grid adapter: each row shows an icon from authorityData and a text built from the
     * template at the row's position, filled with the value for the adapter's level.
     */
    private class AuthorityAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        /**
         * Level whose values the texts show; 0 until setLevel is called, and for 0 or any value
         * above 5 no text is set.
         */
        private int level;

        public AuthorityAdapter(int layoutResId) {
            super(layoutResId);
        }

        public void setLevel(int level) {
            this.level = level;
        }

        /**
         * Templates indexed by adapter position, one per perk slot: seven entries match the
         * longest list initLevel builds. Only %s is replaced, so a trailing % stays as a percent
         * sign.
         */
        private String[] textList = {
                "红区押金 %s%",
                "蓝区押金 %s%",
                "绿区押金 %s%",
                "租金返还 %s%",
                "%s",
                "%s",
                "价值%s元保养券一张"};

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            FImageUtils.loadImageRes(UserLevelActivity.this.getContext(),
                    (ImageView) helper.getView(R.id.authorityIconIv), item);
            // Level 1 perks are drawn in light grey, matching the grey icons initLevel picks for
            // that level; other levels use dark text.
            if (level == 1) {
                ((TextView) helper.getView(R.id.authorityTextTv)).setTextColor(Color.parseColor("#D2D4D6"));
            } else {
                ((TextView) helper.getView(R.id.authorityTextTv)).setTextColor(Color.parseColor("#2E3033"));
            }

            switch (level) {
                case 1:
                case 2:
                    // Levels 1 and 2 share values and have six rows, so position 5 falls to the
                    // last branch. E.g. position 0 gives 红区押金 95%, while position 4 replaces the
                    // bare %s with a whole phrase.
                    helper.setText(R.id.authorityTextTv, textList[helper.getAdapterPosition()]
                            .replace("%s", helper.getAdapterPosition() == 0 ? "95"
                                    : helper.getAdapterPosition() == 1 ? "90"
                                    : helper.getAdapterPosition() == 2 ? "85"
                                    : helper.getAdapterPosition() == 3 ? "1"
                                    : helper.getAdapterPosition() == 4 ? "免押表款一次租金全免"
                                    : "手表免费清洗一次"));
                    break;
                case 3:
                    // Levels 3 to 5 have a seventh row (position 6) whose template takes the
                    // voucher amount from the final branch, e.g. 价值500元保养券一张 here.
                    helper.setText(R.id.authorityTextTv, textList[helper.getAdapterPosition()]
                            .replace("%s", helper.getAdapterPosition() == 0 ? "93"
                                    : helper.getAdapterPosition() == 1 ? "85"
                                    : helper.getAdapterPosition() == 2 ? "80"
                                    : helper.getAdapterPosition() == 3 ? "3"
                                    : helper.getAdapterPosition() == 4 ? "绿区表款一次免费租赁(31天)"
                                    : helper.getAdapterPosition() == 5 ? "手表免费清洗一次"
                                    : "500"));
                    break;
                case 4:
                    helper.setText(R.id.authorityTextTv, textList[helper.getAdapterPosition()]
                            .replace("%s", helper.getAdapterPosition() == 0 ? "90"
                                    : helper.getAdapterPosition() == 1 ? "80"
                                    : helper.getAdapterPosition() == 2 ? "70"
                                    : helper.getAdapterPosition() == 3 ? "5"
                                    : helper.getAdapterPosition() == 4 ? "蓝区表款一次免费租赁(31天)"
                                    : helper.getAdapterPosition() == 5 ? "手表免费清洗一次"
                                    : "800"));
                    break;
                case 5:
                    helper.setText(R.id.authorityTextTv, textList[helper.getAdapterPosition()]
                            .replace("%s", helper.getAdapterPosition() == 0 ? "88"
                                    : helper.getAdapterPosition() == 1 ? "70"
                                    : helper.getAdapterPosition() == 2 ? "50"
                                    : helper.getAdapterPosition() == 3 ? "8"
                                    : helper.getAdapterPosition() == 4 ? "红区表款一次免费租赁(31天)"
                                    : helper.getAdapterPosition() == 5 ? "手表免费清洗三次"
                                    : "1000"));
                    break;
            }
        }
    }

    /**
     * Row model for the task list: icon resource, title, a default detail text and an int code
     * passed in as aRouter.
     */
    private class RaidersEntity {
        private int icon;
        private String text;
        private String data;
        private int aRouter;

        public RaidersEntity(int icon, String text, String data, int aRouter) {
            this.icon = icon;
            this.text = text;
            this.data = data;
            this.aRouter = aRouter;
        }


        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public int getaRouter() {
            return aRouter;
        }

        public void setaRouter(int aRouter) {
            this.aRouter = aRouter;
        }
    }

    /**
     * Builds raidersData, the task rows for the user's level: level 1 has five tasks, levels 2 to
     * 4 have four each, and level 5 or any other value clears the list and adds none. Row order
     * here must match the position checks in RaidersAdapter.convert.
     */
    private void initLevel2(int level) {
        raidersData.clear();
        switch (level) {
            case 1:
                // Detail text here is only a default; convert shows it for the first two level-1
                // rows and replaces it with live progress in every other row it handles.
                raidersData.add(new RaidersEntity(R.mipmap.icon_level_raiders_1, "完成实名认证",
                        "进行实名认证后享更多权限", 1));
                raidersData.add(new RaidersEntity(R.mipmap.icon_level_raiders_2, "完善资料",
                        "填写该账户相关的信息", 2));
                raidersData.add(new RaidersEntity(R.mipmap.icon_level_raiders_3, "分享邀请5人注册",
                        "0", 3));
                raidersData.add(new RaidersEntity(R.mipmap.icon_level_raiders_4, "连续登录3天",
                        "0", 4));
                raidersData.add(new RaidersEntity(R.mipmap.icon_level_raiders_5, "分享朋友圈1次",
                        "0", 5));
                break;
            case 2:
                raidersData.add(new RaidersEntity(R.mipmap.icon_level_raiders_3, "分享邀请5人注册",
                        "0", 3));
                raidersData.add(new RaidersEntity(R.mipmap.icon_level_raiders_4, "连续登录7天",
                        "0", 4));
                raidersData.add(new RaidersEntity(R.mipmap.icon_level_raiders_5, "分享朋友圈1次",
                        "0", 5));
                break;
            case 3:
                raidersData.add(new RaidersEntity(R.mipmap.icon_level_raiders_3, "分享邀请5人注册",
                        "0", 3));
                raidersData.add(new RaidersEntity(R.mipmap.icon_level_raiders_6, "完成1次租赁",
                        "0", 6));
                raidersData.add(new RaidersEntity(R.mipmap.icon_level_raiders_4, "连续登录15天",
                        "0", 4));
                raidersData.add(new RaidersEntity(R.mipmap.icon_level_raiders_5, "分享朋友圈1次",
                        "0", 5));
                break;
            case 4:
                raidersData.add(new RaidersEntity(R.mipmap.icon_level_raiders_3, "分享邀请5人注册",
                        "0", 3));
                raidersData.add(new RaidersEntity(R.mipmap.icon_level_raiders_7, "完成1次买卖交易",
                        "0", 7));
                raidersData.add(new RaidersEntity(R.mipmap.icon_level_raiders_8, "累计消费满30000元",
                        "0", 8));
                raidersData.add(new RaidersEntity(R.mipmap.icon_level_raiders_5, "分享朋友圈1次",
                        "0", 5));
                break;
        }
    }

    /**
     * Shared list the task adapter displays; initLevel2 refills it in place.
     */
    private List<RaidersEntity> raidersData = new ArrayList<>();
    private Integer[] raiders = {R.mipmap.icon_level_raiders_1, R.mipmap.icon_level_raiders_2,
            R.mipmap.icon_level_raiders_3,
            R.mipmap.icon_level_raiders_4,
            R.mipmap.icon_level_raiders_5};


    /**
     * Task list adapter: picks each row's status badge and progress text from userLevelEntity, by
     * user level and row position.
     */
    private class RaidersAdapter extends BaseQuickAdapter<RaidersEntity, BaseViewHolder> {

        public RaidersAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, RaidersEntity item) {
            FImageUtils.loadImageRes(UserLevelActivity.this.getContext(),
                    (ImageView) helper.getView(R.id.iconIv), item.getIcon());
            helper.setText(R.id.textTv, item.getText());

            // Switches on the activity's level field, not the banner page, because raidersData was
            // built by initLevel2 for that same level.
            switch (level) {
                case 1:
                    if (helper.getAdapterPosition() == 0) {
                        // The verification flag is compared as a string; any value other than 0
                        // counts as done.
                        if (userLevelEntity.getUser().getReal_name_verify().equals("0")) {
                            //未认证
                            isCompleted(helper.getView(R.id.aRountTv), false);
                        } else {
                            isCompleted(helper.getView(R.id.aRountTv), true);
                        }
                        helper.setText(R.id.dataTv, item.getData());
                    } else if (helper.getAdapterPosition() == 1) {
                        isCompleted(helper.getView(R.id.aRountTv), false);
                        helper.setText(R.id.dataTv, item.getData());
                    } else if (helper.getAdapterPosition() == 2) {
                        // The follow count arrives as a string and is parsed with Integer.valueOf;
                        // e.g. 3 stays pending with an invite label and shows （3/5）, while 5 or
                        // more marks it done.
                        if (Integer.valueOf(userLevelEntity.getUser().getFollow_num()) < 5) {
                            isCompleted(helper.getView(R.id.aRountTv), false);
                            ((RTextView) helper.getView(R.id.aRountTv)).setText("去邀请");
                        } else {
                            isCompleted(helper.getView(R.id.aRountTv), true);
                        }
                        helper.setText(R.id.dataTv, "（%s/5）".replace("%s", userLevelEntity.getUser().getFollow_num()));
                    } else if (helper.getAdapterPosition() == 3) {
                        // isCompleted sets grey colours and a default label first, then the next
                        // call overwrites only the label, so this row always looks done.
                        isCompleted(helper.getView(R.id.aRountTv), true);
                        ((RTextView) helper.getView(R.id.aRountTv)).setText("已登录");
                        helper.setText(R.id.dataTv, "（%s/3）".replace("%s", userLevelEntity.getUser().getCont_max_num()));
                    } else if (helper.getAdapterPosition() == 4) {
                        // The share row always shows pending with a share label and a fixed （0/1）
                        // count.
                        isCompleted(helper.getView(R.id.aRountTv), false);
                        ((RTextView) helper.getView(R.id.aRountTv)).setText("分享");
                        helper.setText(R.id.dataTv, "（0/1）");
                    }
                    break;
                case 2:
                    if (helper.getAdapterPosition() == 0) {
                        if (Integer.valueOf(userLevelEntity.getUser().getFollow_num()) < 5) {
                            isCompleted(helper.getView(R.id.aRountTv), false);
                            ((RTextView) helper.getView(R.id.aRountTv)).setText("去邀请");
                        } else {
                            isCompleted(helper.getView(R.id.aRountTv), true);
                        }
                        helper.setText(R.id.dataTv, "（%s/5）".replace("%s", userLevelEntity.getUser().getFollow_num()));
                    } else if (helper.getAdapterPosition() == 1) {
                        isCompleted(helper.getView(R.id.aRountTv), true);
                        ((RTextView) helper.getView(R.id.aRountTv)).setText("已登录");
                        helper.setText(R.id.dataTv, "（%s/7）".replace("%s", userLevelEntity.getUser().getCont_max_num()));
                    } else if (helper.getAdapterPosition() == 2) {
                        isCompleted(helper.getView(R.id.aRountTv), false);
                        ((RTextView) helper.getView(R.id.aRountTv)).setText("分享");
                        helper.setText(R.id.dataTv, "（0/1）");
                    }
                    break;
                case 3:
                    if (helper.getAdapterPosition() == 0) {
                        if (Integer.valueOf(userLevelEntity.getUser().getFollow_num()) < 5) {
                            isCompleted(helper.getView(R.id.aRountTv), false);
                            ((RTextView) helper.getView(R.id.aRountTv)).setText("去邀请");
                        } else {
                            isCompleted(helper.getView(R.id.aRountTv), true);
                        }
                        helper.setText(R.id.dataTv, "（%s/5）".replace("%s", userLevelEntity.getUser().getFollow_num()));
                    } else if (helper.getAdapterPosition() == 1) {
                        // The lease status string doubles as the count: 0 means pending and shows
                        // （0/1）; any other value marks it done and is shown as is.
                        if (userLevelEntity.getUser().getLease_status().equals("0")) {
                            isCompleted(helper.getView(R.id.aRountTv), false);
                            ((RTextView) helper.getView(R.id.aRountTv)).setText("去租赁");
                        } else {
                            isCompleted(helper.getView(R.id.aRountTv), true);
                        }
                        helper.setText(R.id.dataTv, "（%s/1）".replace("%s", userLevelEntity.getUser().getLease_status()));
                    } else if (helper.getAdapterPosition() == 2) {
                        isCompleted(helper.getView(R.id.aRountTv), true);
                        ((RTextView) helper.getView(R.id.aRountTv)).setText("已登录");
                        helper.setText(R.id.dataTv, "（%s/15）".replace("%s", userLevelEntity.getUser().getCont_max_num()));
                    } else if (helper.getAdapterPosition() == 3) {
                        isCompleted(helper.getView(R.id.aRountTv), false);
                        ((RTextView) helper.getView(R.id.aRountTv)).setText("分享");
                        helper.setText(R.id.dataTv, "（0/1）");
                    }
                    break;
                case 4:
                    if (helper.getAdapterPosition() == 0) {
                        if (Integer.valueOf(userLevelEntity.getUser().getFollow_num()) < 5) {
                            isCompleted(helper.getView(R.id.aRountTv), false);
                            ((RTextView) helper.getView(R.id.aRountTv)).setText("去邀请");
                        } else {
                            isCompleted(helper.getView(R.id.aRountTv), true);
                        }
                        helper.setText(R.id.dataTv, "（%s/5）".replace("%s", userLevelEntity.getUser().getFollow_num()));
                    } else if (helper.getAdapterPosition() == 1) {
                        // The buy status works like the lease status above: 0 is pending, anything
                        // else is done and shown as the count.
                        if (userLevelEntity.getUser().getBuy_status().equals("0")) {
                            isCompleted(helper.getView(R.id.aRountTv), false);
                            ((RTextView) helper.getView(R.id.aRountTv)).setText("去商城");
                        } else {
                            isCompleted(helper.getView(R.id.aRountTv), true);
                        }
                        helper.setText(R.id.dataTv, "（%s/1）".replace("%s", userLevelEntity.getUser().getBuy_status()));
                    } else if (helper.getAdapterPosition() == 2) {
                        // Spend is parsed as a long and compared with 30000: e.g. 12500 is pending
                        // with a spend label and shows 已消费12500; 30000 or more is done.
                        if (Long.valueOf(userLevelEntity.getUser().getConsume()) < 30000) {
                            isCompleted(helper.getView(R.id.aRountTv), false);
                            ((RTextView) helper.getView(R.id.aRountTv)).setText("去消费");
                        } else {
                            isCompleted(helper.getView(R.id.aRountTv), true);
                        }
                        helper.setText(R.id.dataTv, "已消费%s".replace("%s", userLevelEntity.getUser().getConsume()));
                    } else if (helper.getAdapterPosition() == 3) {
                        isCompleted(helper.getView(R.id.aRountTv), false);
                        ((RTextView) helper.getView(R.id.aRountTv)).setText("分享");
                        helper.setText(R.id.dataTv, "（0/1）");
                    }
                    break;
            }

            helper.getView(R.id.aRountTv).setOnClickListener(v -> {
                switch (item.getaRouter()) {
                    default:
                        return;
                }
            });
        }

        /**
         * Styles the status badge: done uses grey text and border with 已完成, pending uses the gold
         * colour with 去完成. Callers that need another label set it after this call.
         */
        private void isCompleted(RTextView view, boolean isCompleted) {
            int goldColor = getContext().getResources().getColor(R.color.app_gold_2);
            int greyColor = getContext().getResources().getColor(R.color.app_grey_t21);
            if (isCompleted) {
                view.getHelper().setTextColorNormal(greyColor);
                view.getHelper().setBorderColorNormal(greyColor);
                view.setText("已完成");
            } else {
                view.getHelper().setTextColorNormal(goldColor);
                view.getHelper().setBorderColorNormal(goldColor);
                view.setText("去完成");
            }
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_user_level;
    }

    /**
     * Loads the user's level record. On status 1 the steps run in order: the entity is stored and
     * the level parsed first, because the banner holders, both adapters and the page jump all read
     * them.
     */
    private void levels() {
        APIRequest.getInstance().createApi(APIService.class)
                .levels("YOUR_LEVELS_KEY")
                .compose(ARXUtils.threadScheduler())
                .subscribe(levelsBeanBaseBean -> {
                    // Any other status shows the server's message and leaves the screen with its
                    // defaults.
                    if (levelsBeanBaseBean.getStatus() == 1) {
                        userLevelEntity = levelsBeanBaseBean.getResult();
                        // lv arrives as a string and is parsed with Integer.valueOf; pages and
                        // perk lists exist for levels 1 to 5.
                        level = Integer.valueOf(userLevelEntity.getUser().getLv());
                        // Pages are set only now, so each holder's onBind compares its position
                        // with the level just parsed.
                        banner.setPages(list, new BannerHolderCreator(this));

                        // Fills the perk grid for the user's level here, so it matches the first
                        // page shown.
                        authorityAdapter.setLevel(level);
                        initLevel(level);
                        authorityAdapter.setNewData(authorityData);

                        // Moves the banner to the user's page, index level - 1; e.g. level 3 shows
                        // the third page.
                        banner.getViewPager().setCurrentItem(level - 1);

                        // Task rows are built once for the user's level; swiping does not change
                        // them, and onPageSelected hides them off the user's page.
                        initLevel2(level);
                        raidersAdapter.setNewData(raidersData);
                    } else {
                        T.showAnimToast(getContext(), levelsBeanBaseBean.getMsg());
                    }
                }, throwable -> {
                    // Network or parse failures end here and only show the error message.
                    T.showAnimErrorToast(getContext(), throwable.getMessage());
                });
    }

    /**
     * Inner, not static, so onBind can read the activity's level field; this is why
     * BannerHolderCreator builds it with activity.new.
     */
    public class BannerViewHolder implements MZViewHolder<Integer> {
        private ImageView mImageView;
        private ImageView typeIv;

        @Override
        public View createView(Context context) {
            // Views are looked up once here and kept for onBind.
            View view = LayoutInflater.from(context).inflate(R.layout.item_level_banner, null);
            mImageView = view.findViewById(R.id.banner_image);
            typeIv = view.findViewById(R.id.typeIv);
            return view;
        }

        /**
         * Sets the level artwork and a badge from the page's level (position + 1) against the
         * user's level: with level 3, pages 0 and 1 get the unlocked badge, page 2 the current
         * badge and pages 3 and 4 the not-unlocked badge.
         */
        @Override
        public void onBind(Context context, int postion, Integer data) {
            mImageView.setImageResource(data);
            Log.e("i = ", postion + "");
            if (level == postion + 1) {
                typeIv.setImageResource(R.mipmap.icon_level_now);
            } else if (level > postion + 1) {
                typeIv.setImageResource(R.mipmap.icon_level_unlock);
            } else {
                typeIv.setImageResource(R.mipmap.icon_level_no_unlock);
            }
        }
    }
}
