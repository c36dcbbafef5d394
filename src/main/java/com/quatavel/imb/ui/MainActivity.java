package com.quatavel.imb.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.im.nb.ChatService;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.base.AppFragmentPagerAdapter;
import com.quatavel.imb.im.IMUtils;
import com.quatavel.imb.newim.IMHelper;
import com.quatavel.imb.push.HMSPushHelper;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.GsonUtils;
import com.quatavel.imb.tools.NotificateTools;
import com.quatavel.imb.tools.UpDataHelper;
import com.quatavel.imb.ui.helper.CenterDialogHelper;
import com.quatavel.imb.ui.helper.GoodsType;
import com.quatavel.imb.ui.helper.OrderType;
import com.quatavel.imb.ui.helper.UserHelper;
import com.quatavel.imb.ui.home.HomePagerFragment;
import com.quatavel.imb.ui.me.MePagerFragment;
import com.quatavel.imb.ui.message.MessagePagerFragment;
import com.quatavel.imb.ui.release.ReleaseFragment;
import com.quatavel.imb.ui.shop.ShopPagerFragment;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.AUtils;
import com.quatavel.imb.utils.bottomnavigationviewex.BottomNavigationViewEx;
import com.quatavel.imb.utils.toast.T;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.action.Action;
import com.hyphenate.exceptions.HyphenateException;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.vmloft.develop.library.tools.router.VMParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 主页
 */
public class MainActivity extends AppActivity {

    private int userType = 1;
    private Badge msgBadge;

    @BindView(R.id.mainHomeVp) ViewPager mainHomeVp;
    @BindView(R.id.mainHomeBottomBar) BottomNavigationViewEx mainHomeBottomBar;

    @Override
    protected boolean useTwoBackFinish() {
        return !super.useTwoBackFinish();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initUI() {
        super.initUI();
        VMParams vm = (VMParams) ARouter.getParams(this);
        userType = vm.what;
        //消息提示
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        //1、每三天弹窗一次
        int modNum = 3;
        int quotient = day % modNum;//余数
        if (quotient != 0) return;
        //2、判断通知是否已开启
        if (NotificateTools.isNotificationEnabled(getContext())) return;
        //3、弹窗
        CenterDialogHelper.showNotificateDialog(getContext(), null);
    }

    @Override
    protected void initData() {
        super.initData();
        initPages(userType);
        //检查版本更新
        UpDataHelper upDataHelper = new UpDataHelper(this);
        upDataHelper.check();
        //未读消息更新
        initBadge();
        //获取华为推送Token
        HMSPushHelper.getInstance().getHMSToken(this);
        // Watches the chat connection while signed in and logs in again after a disconnect.
        startService(new Intent(this, ChatService.class));
    }

    private Badge addBadgeAt(int position, int number) {
        // add badge
        return new QBadgeView(this)
                .setBadgeBackgroundColor(getResources().getColor(R.color.app_gold_2))
                .setBadgeNumber(number)
                .setGravityOffset(12, 2, true)
                .bindTarget(mainHomeBottomBar.getBottomNavigationItemView(position));
    }

    @Subscribe(priority = 10, threadMode = ThreadMode.MAIN, sticky = true)
    public void onMainJumpMsg(HomePagerFragment.MainJumpBean bean) {
        if (bean != null) mainHomeBottomBar.setCurrentItem(bean.getType());
    }

    //IM 接收消息
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receivedMessage(IMHelper.MessageEvent event) {
        initBadge();
        importTip(event.getMessage());
    }

    private void initBadge() {
        int num = EMClient.getInstance().chatManager().getUnreadMessageCount();
        if (num == 0) {
            if (msgBadge != null) msgBadge.hide(false);
            return;
        } else if (msgBadge == null) {
            msgBadge = addBadgeAt(3, num);
        } else {
            msgBadge.setBadgeNumber(num);
        }
        msgBadge.setOnDragStateChangedListener((dragState, badge, targetView) -> {
            EMClient.getInstance().chatManager().markAllConversationsAsRead();
            EventBus.getDefault().postSticky(new EMMessage(null));
        });
    }

    public void initPages(int userType) {

        List<Fragment> list = new ArrayList<>();

        AppFragmentPagerAdapter adapter = new AppFragmentPagerAdapter(getSupportFragmentManager(), list);

        list.add(HomePagerFragment.getInstance(userType));
        list.add(ShopPagerFragment.getInstance());
        list.add(ReleaseFragment.getInstance());
        list.add(MessagePagerFragment.getInstance());
        list.add(MePagerFragment.getInstance());

        mainHomeVp.setAdapter(adapter);

        mainHomeBottomBar.enableAnimation(false);
        mainHomeBottomBar.setItemHorizontalTranslationEnabled(false);
        mainHomeBottomBar.setLabelVisibilityMode(1);

        mainHomeBottomBar.setupWithViewPager(mainHomeVp, true);
        mainHomeBottomBar.setOnNavigationItemSelectedListener(item -> {
            AUtils.setStatusBarDarktMode(mActivity);

            if (item.getTitle().equals("我的"))
                AUtils.setStatusBarLightMode(mActivity);

            if (item.getTitle().equals("消息"))
                MobclickAgent.onEvent(getContext(), "event002");

            return true;
        });
        mainHomeVp.setOffscreenPageLimit(5);
        mainHomeBottomBar.setCurrentItem(0);
    }

    /**
     * 导入提示
     *
     * @param message
     */
    public void importTip(EMMessage message) {
        if (message.getType() == EMMessage.Type.TXT) {
            //当前消息进行一次简单的提示功能
            String txt = ((EMTextMessageBody) message.getBody()).getMessage();
            if (txt.matches("[1-9]\\d{4,15}") || txt.matches("^[a-zA-Z]{1}[-_a-zA-Z0-9]{5,19}+$")) {
                EMMessage txtTip = EMMessage.createTxtSendMessage("[提示]", message.getFrom());
                //本地提示消息标记
                JSONObject jsonObject = new JSONObject();
                txtTip.setAttribute("tipPro", jsonObject);
                txtTip.setMsgTime(message.getMsgTime() + 10);
                txtTip.setLocalTime(message.getMsgTime() + 10);
                EMClient.getInstance().chatManager().saveMessage(txtTip);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initBadge();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiverAction(Action action) {
        switch (action.getAction()) {
            case 5:
                orderSubmit(action);
                break;
            case 3:
                OrderType orderType = new OrderType(3, action.getId(), OrderType.PayType.COM);
                ARouter.goMakeOrder(getContext(), orderType);
                break;
            case 4:
                ARouter.goGoodsDetails(getContext(), new GoodsType(action.getGoodsType(), action.getId()));
                break;
            case 2: {
                reply(action.getId(), 2, null);
                sendBack(action, 3);
            }
            break;
            case 1:
                reply(action.getId(), 1, action.getExplosition());
                sendBack(action, 4);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiverVm(VMParams vm) {
        MobclickAgent.onEvent(getContext(), "event001");
        if (App.getTopActivity() == null) return;
        String chatData = vm.str0;
        IMUtils.ChatEntity entity = GsonUtils.gsonToEntity(chatData, IMUtils.ChatEntity.class);
        ARouter.goChat(getContext(), entity);
    }

    private void sendBack(Action action, int msgCode) {
        EMMessage message = action.getEmMessage();
        if (msgCode == 3) UserHelper.sendMessageBack2(message, 3);
        if (msgCode == 4) UserHelper.sendMessageBack2(message, 5);
    }

    private void reply(String gid, int msgCode, String mic) {
        APIRequest.getInstance().createApi(APIService.class)
                .peerReply(App.getToken(), gid, msgCode)
                .compose(ARXUtils.threadScheduler())
                .subscribe(bean -> T.showAnimToast(getContext(), bean.getMsg()),
                        e -> T.showAnimToast(getContext(), e.getMessage()));
    }

    private void orderSubmit(Action action) {
        EMMessage emMessage = action.getEmMessage();
        try {
            JSONObject jsonObject = emMessage.getJSONObjectAttribute("maintainPro");
            //商品图片
            String goods_banner = jsonObject.getString("goods_banner");
            //品牌
            String brand = jsonObject.getString("goods_brand");
            //型号
            String goods_model = jsonObject.getString("goods_model");
            // 名称
            String goods_name = jsonObject.getString("goods_name");
            // 图片
            String goods_pic = jsonObject.getString("goods_pic");
            // 备注
            String goods_remark = jsonObject.getString("goods_remark");
            // 系列
            String goods_serie = jsonObject.getString("goods_serie");
            // 适配店铺id
            String shop_id = jsonObject.getString("shop_id");
            // 展示类型
            int showType = jsonObject.getInt("showType");
            //确认维修站
            APIRequest.getInstance().createApi(APIService.class)
                    .orderSubmit(App.getToken(), shop_id, goods_name, brand, goods_serie, goods_model,
                            goods_pic, goods_banner, goods_remark)
                    .compose(ARXUtils.threadScheduler())
                    .subscribe(bean -> {
                        if (bean.getStatus() != 1) {
                            T.showAnimToast(this, bean.getMsg());
                            return;
                        }
                        // 设置弹窗。
                        CenterDialogHelper.initDialog(App.getTopActivity(), R.layout.dialog_sub_rep_order);
                        CenterDialogHelper.showCenterDialog();
                    }, e -> T.showAnimToast(this, e.getMessage()));
        } catch (HyphenateException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static EMMessage reverseExMsg(EMMessage msg) {
        String from = msg.getFrom();
        msg.setFrom(msg.getTo());
        msg.setTo(from);
        String friendUsername = msg.getStringAttribute("friendUsername", "");
        String friendHead = msg.getStringAttribute("friendHead", "");
        String mindUsername = msg.getStringAttribute("mindUsername", "");
        String myHead = msg.getStringAttribute("myHead", "");
        msg.setAttribute("mindUsername", friendUsername);
        msg.setAttribute("myHead", friendHead);
        msg.setAttribute("friendUsername", mindUsername);
        msg.setAttribute("friendHead", myHead);
        msg.setAttribute("from", msg.getTo());
        msg.setAttribute("to", msg.getFrom());
        return msg;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
