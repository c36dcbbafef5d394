/*
 * Builds and sends the chat messages behind a goods stock inquiry and its replies, and fetches
 * user profiles for them. getUserNA loads a profile by id and hands it to a callback; most send
 * methods wait for that callback before building anything. The goodsToChat* builders turn a
 * GoodsDetailsEntity into an IMUtils.ChatEntity, and sendGoods turns that entity into Hyphenate
 * EMMessages. Other paths build a JSON or form body by hand and post it through APIService.sendC
 * or sendMsg. The ext keys mindUsername, myHead, friendUsername, friendHead, from and to recur
 * throughout, and the reply methods swap the mind and friend sides.
 */
package com.quatavel.imb.ui.helper;

import android.content.Context;
import android.util.Log;

import cn.tellevel.fastandrutils.utils.FTimeUtils;

import com.google.gson.Gson;
import com.quatavel.imb.app.App;
import com.quatavel.imb.common.APPResultObserver;
import com.quatavel.imb.im.IMHelper;
import com.quatavel.imb.im.IMUtils;
import com.quatavel.imb.newim.db.UserDao;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.GoodsDetailsEntity;
import com.quatavel.imb.request.entity.RepairOrderEntity;
import com.quatavel.imb.request.entity.ServiceToEntity;
import com.quatavel.imb.request.entity.UserNAEntity;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.exceptions.HyphenateException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息
 */
public class UserHelper {
    /**
     * Wraps one string that is fixed at construction; its private field can only be read from
     * inside UserHelper.
     */
    public static class StringHolder {
        private String value;

        public StringHolder(String value) {
            this.value = value;
        }
    }

    /**
     * Mutable holder for a single ServiceToEntity, set through the constructor or setData.
     */
    public static class ServiceTo2 {
        private ServiceToEntity data;

        public ServiceTo2(ServiceToEntity data) {
            this.data = data;
        }

        public ServiceToEntity getData() {
            return data;
        }

        public void setData(ServiceToEntity data) {
            this.data = data;
        }
    }

    /**
     * Body type of one APIService.sendC overload; no code builds it.
     */
    public static class A {
    }

    /**
     * Callback for getUserNA; it runs only when the profile request succeeds, so code inside it is
     * skipped on any error.
     */
    public interface UserNAListener {
        void onUserNAListener(UserNAEntity userNA);
    }

    /**
     * 获取用户信息
     *
     * @param userid
     */
    public static void getUserNA(String userid, UserNAListener naListener) {
        // A fresh API proxy is created on every call; ARXUtils.threadScheduler supplies the
        // threading and APPResultObserver splits the result into doOnNext and doOnError. Every
        // lambda passed here, such as the sent.run() in sendMessageNew, therefore runs only after
        // a successful response.
        APIRequest.getInstance().createApi(APIService.class)
                .getUserNA(userid)
                .compose(ARXUtils.threadScheduler())
                .subscribe(new APPResultObserver<UserNAEntity>() {

                    @Override
                    public void doOnNext(UserNAEntity userNAEntity) {
                        // A null listener is allowed: the request still runs and its result is
                        // discarded.
                        if (naListener != null) {
                            naListener.onUserNAListener(userNAEntity);
                        }
                    }

                    @Override
                    public void doOnError(Throwable t) {
                        // Errors are only shown as a toast over the top activity with the
                        // throwable's message; the listener is not called.
                        T.showAnimToast(App.getTopActivity(), t.getMessage());
                    }
                });
    }

    /**
     * 商品转到聊天数据
     *
     * @param one2
     * @return
     */
    public static IMUtils.ChatEntity goodsToChatF2M(GoodsDetailsEntity one2) {
        // The chat target is the goods owner's uid, passed through IMHelper.makeId, while the name
        // and avatar come from the shop; my name and avatar are left unset here.
        IMUtils.ChatEntity chatEntity = new IMUtils.ChatEntity();
        IMUtils.ChatEntity.GoodsEntity goodsEntity = new IMUtils.ChatEntity.GoodsEntity();
        // 聊天对象
        chatEntity.setChatToId(IMHelper.makeId(one2.getOne().getUid()));
        chatEntity.setChatToAcatar(one2.getShop().getHeadimgurl());
        chatEntity.setChatToName(one2.getShop().getUsername());
        // 商品信息
        goodsEntity.setCity(one2.getOne().getCity());
        // Example: quality "9成新", has_annex "0", empty buy_year and city "上海" give "[9成新 - 单表]  不详
        // 年 上海". Any has_annex other than "0" gives "- 有附件". Both getters must return non-null
        // values, because equals is called on them.
        goodsEntity.setSubtitle(String.format("[%s %s]  %s 年 %s", one2.getOne().getQuality(),
                one2.getOne().getHas_annex().equals("0") ? "- 单表" : "- 有附件",
                one2.getInfo().getBuy_year().equals("") ? "不详" : one2.getInfo().getBuy_year(),
                one2.getOne().getCity()));

        goodsEntity.setProCover(one2.getOne().getPic());
        // All three builders use typeParam 4; showType is 1 here and in goodsToChatNew, and 2 in
        // goodsToChatB2F.
        goodsEntity.setTypeParam(4);
        goodsEntity.setProid(one2.getOne().getId());
        goodsEntity.setPrice(one2.getOne().getPrice());
        goodsEntity.setTitle(one2.getOne().getName());
        goodsEntity.setShowType(1);
        // Only this builder fills explosition. sendMessageF2M reads it as both the sender id and
        // the profile lookup key.
        goodsEntity.setExplosition(one2.getShop().getService_id());
        chatEntity.setGoodsEntity(goodsEntity);

        return chatEntity;
    }

    /**
     * 商品转到聊天数据
     *
     * @param one2
     * @return
     */
    public static IMUtils.ChatEntity goodsToChatB2F(UserNAEntity userNAEntity, GoodsDetailsEntity one2) {
        IMUtils.ChatEntity chatEntity = new IMUtils.ChatEntity();
        IMUtils.ChatEntity.GoodsEntity goodsEntity = new IMUtils.ChatEntity.GoodsEntity();
        // 聊天对象
        chatEntity.setChatToId(IMHelper.makeId(one2.getShop().getService_id()));
        chatEntity.setChatToAcatar(userNAEntity.getHeadimgurl());
        chatEntity.setChatToName(userNAEntity.getUsername());

        chatEntity.setMyAvatar(App.getUser_2().getAvatar());
        chatEntity.setMyName(App.getUser_2().getUsername());
        // 商品信息
        goodsEntity.setCity(one2.getOne().getCity());
        goodsEntity.setSubtitle(String.format("[%s %s]  %s 年 %s", one2.getOne().getQuality(),
                one2.getOne().getHas_annex().equals("0") ? "- 单表" : "- 有附件",
                one2.getInfo().getBuy_year().equals("") ? "不详" : one2.getInfo().getBuy_year(),
                one2.getOne().getCity()));

        goodsEntity.setProCover(one2.getOne().getPic());
        goodsEntity.setTypeParam(4);
        goodsEntity.setProid(one2.getOne().getId());
        goodsEntity.setPrice(one2.getOne().getPrice());
        goodsEntity.setTitle(one2.getOne().getName());
        goodsEntity.setShowType(2);
        chatEntity.setGoodsEntity(goodsEntity);

        return chatEntity;
    }

    /**
     * 商品转聊天
     *
     * @param userNAEntity
     * @param one2
     * @return
     */
    public static IMUtils.ChatEntity goodsToChatNew(UserNAEntity userNAEntity, GoodsDetailsEntity one2) {
        IMUtils.ChatEntity chatEntity = new IMUtils.ChatEntity();
        IMUtils.ChatEntity.GoodsEntity goodsEntity = new IMUtils.ChatEntity.GoodsEntity();
        // 聊天对象
        chatEntity.setChatToId(IMHelper.makeId(one2.getOne().getUid()));
        chatEntity.setChatToAcatar(userNAEntity.getHeadimgurl());
        chatEntity.setChatToName(userNAEntity.getUsername());

        chatEntity.setMyAvatar(App.getUser_2().getAvatar());
        chatEntity.setMyName(App.getUser_2().getUsername());
        // 商品信息
        goodsEntity.setCity(one2.getOne().getCity());
        goodsEntity.setSubtitle(String.format("[%s %s]  %s 年 %s", one2.getOne().getQuality(),
                one2.getOne().getHas_annex().equals("0") ? "- 单表" : "- 有附件",
                one2.getInfo().getBuy_year().equals("") ? "不详" : one2.getInfo().getBuy_year(),
                one2.getOne().getCity()));

        goodsEntity.setProCover(one2.getOne().getPic());
        goodsEntity.setTypeParam(4);
        goodsEntity.setProid(one2.getOne().getId());
        goodsEntity.setPrice(one2.getOne().getPrice());
        goodsEntity.setTitle(one2.getOne().getName());
        goodsEntity.setShowType(1);
        chatEntity.setGoodsEntity(goodsEntity);

        return chatEntity;
    }

    /**
     * 给客服发消息
     *
     * @param userIds
     * @param chatEntity
     * @param shop_goods_query_id
     */
    public static void sendMessageF2M(String[] userIds, IMUtils.ChatEntity chatEntity, String shop_goods_query_id) {
        // Loads the profile of the service account stored in explosition, then posts as that
        // account to every id in userIds. The first post is the "[查现货]" card. When it succeeds, a
        // copy is posted back through sendMessageM2F and a plain notice is sent second.
        getUserNA(chatEntity.getGoodsEntity().getExplosition(), userNAEntity -> {
            JSONObject buy_goods_json = new JSONObject();

            JSONObject jsonObject2 = new JSONObject();
            JSONObject msgJ = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            JSONObject extJson = new JSONObject();

            IMUtils.ChatEntity.GoodsEntity goodsEntity = chatEntity.getGoodsEntity();

            try {
                jsonObject2.put("target_type", "users");
                jsonObject2.put("from", IMHelper.makeId(goodsEntity.getExplosition()));

                msgJ.put("type", "txt");
                msgJ.put("msg", "[查现货]");


                jsonObject2.put("msg", msgJ);

                // Each raw id is wrapped by makeId. For example {"12","34"} becomes [makeId("12"),
                // makeId("34")]; an empty array gives an empty target list.
                for (String userid : userIds) {
                    jsonArray.put(IMHelper.makeId(userid));
                }
                jsonObject2.put("target", jsonArray);

                // The service profile fills the mind side and the chat peer fills the friend side,
                // so recipients see the message as coming from the service account.
                extJson.put("mindUsername", userNAEntity.getUsername());
                extJson.put("myHead", userNAEntity.getHeadimgurl());
                extJson.put("friendUsername", chatEntity.getChatToName());
                extJson.put("friendHead", chatEntity.getChatToAcatar());
                extJson.put("from", IMHelper.makeId(goodsEntity.getExplosition()));
                extJson.put("to", chatEntity.getChatToId());

                buy_goods_json.put("city", goodsEntity.getCity());
                buy_goods_json.put("price", goodsEntity.getPrice());
                buy_goods_json.put("proCover", goodsEntity.getProCover());
                buy_goods_json.put("proid", goodsEntity.getProid());
                buy_goods_json.put("subtitle", goodsEntity.getSubtitle());
                buy_goods_json.put("title", goodsEntity.getTitle());
                buy_goods_json.put("typeParam", goodsEntity.getTypeParam());
                buy_goods_json.put("showType", goodsEntity.getShowType());
                // buy_userid is the raw current user id here, while sendGoods stores the makeId
                // form under the same key.
                buy_goods_json.put("buy_userid", App.getUser_2().getId());
                buy_goods_json.put("shop_goods_query_id", shop_goods_query_id);

                extJson.put("selectPro", buy_goods_json);
                jsonObject2.put("ext", extJson);

                // 给客服告知
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject2.toString());
                // The first sendC runs on the io scheduler. After its response, sendMessageM2F
                // runs on the main thread, and the chain then returns to io to issue the second
                // sendC. If the first call fails, neither step runs, and the empty error consumer
                // hides the failure.
                APIRequest.getInstance().createApi(APIService.class)
                        .sendC(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(responseBodyApiResult -> {
                            // 给自己留存
                            sendMessageM2F(shop_goods_query_id, chatEntity);
                        })
                        .observeOn(Schedulers.io())
                        .flatMap(responseBodyApiResult -> {
                            // The same JSON objects are changed in place for the second body. The
                            // first RequestBody was already built from a string, so it is
                            // unaffected. Removing selectPro makes the second message plain text.
                            extJson.remove("selectPro");
                            msgJ.put("msg", "您好,有客户在查询该商品是否有现货，请及时处理");
                            jsonObject2.put("msg", msgJ);
                            jsonObject2.put("ext", extJson);
                            RequestBody requestBody2 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject2.toString());
                            return APIRequest.getInstance().createApi(APIService.class)
                                    .sendC(requestBody2);
                        })
                        .subscribe(responseBodyApiResult -> {

                        }, throwable -> {
                        });
            } catch (JSONException e) {
                // If a put fails, nothing is posted, and the lambda simply ends.
                e.printStackTrace();
            }
        });
    }

    /**
     * 发送新数据
     *
     * @param goodsDetailsEntity
     * @param shop_goods_query_id
     */
    public static void sendMessageNew(GoodsDetailsEntity goodsDetailsEntity, String shop_goods_query_id, String uid2, Runnable sent) {
        // The lookup of uid2 supplies the peer name and avatar. On lookup failure nothing is sent;
        // once the card is in the conversation, sent runs (the caller opens the chat on it).
        getUserNA(uid2, userNAEntity -> {
            sendGoods(goodsToChatNew(userNAEntity, goodsDetailsEntity), shop_goods_query_id);
            sent.run();
        });
    }

    /**
     * 后台发送给客户
     *
     * @param goodsDetailsEntity
     * @param shop_goods_query_id
     * @param shop_id
     */
    public static void sendMessageB2F(GoodsDetailsEntity goodsDetailsEntity, String shop_goods_query_id, String shop_id, Runnable sent) {
        // The peer profile comes from shop_id, while the chat target comes from the goods entity's
        // service_id. As in sendMessageNew, sent runs once the card is in the conversation.
        getUserNA(shop_id, userNAEntity -> {
            sendGoods(goodsToChatB2F(userNAEntity, goodsDetailsEntity), shop_goods_query_id);
            sent.run();
        });
    }

    /**
     * 给商铺发送信息
     *
     * @param shop_goods_query_id
     * @param chatEntity
     */
    public static void sendMessageM2F(String shop_goods_query_id, IMUtils.ChatEntity chatEntity) {
        // Posts the same card in the other direction: from the chat peer to the service account,
        // with the current user on the friend side and showType forced to 2.
        JSONObject buy_goods_json = new JSONObject();

        JSONObject jsonObject2 = new JSONObject();
        JSONObject msgJ = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        JSONObject extJson = new JSONObject();

        IMUtils.ChatEntity.GoodsEntity goodsEntity = chatEntity.getGoodsEntity();

        try {
            jsonObject2.put("target_type", "users");
            // chatToId already went through makeId in the builders, so it is used as is;
            // explosition holds a raw id and is wrapped at 349 and 358.
            jsonObject2.put("from", chatEntity.getChatToId());

            msgJ.put("type", "txt");
            msgJ.put("msg", "[查现货]");


            jsonObject2.put("msg", msgJ);

            jsonArray.put(IMHelper.makeId(goodsEntity.getExplosition()));

            jsonObject2.put("target", jsonArray);

            extJson.put("mindUsername", chatEntity.getChatToName());
            extJson.put("myHead", chatEntity.getChatToAcatar());
            extJson.put("friendUsername", App.getUser_2().getUsername());
            extJson.put("friendHead", App.getUser_2().getAvatar());
            extJson.put("from", chatEntity.getChatToId());
            extJson.put("to", IMHelper.makeId(goodsEntity.getExplosition()));

            buy_goods_json.put("city", goodsEntity.getCity());
            buy_goods_json.put("price", goodsEntity.getPrice());
            buy_goods_json.put("proCover", goodsEntity.getProCover());
            buy_goods_json.put("proid", goodsEntity.getProid());
            buy_goods_json.put("subtitle", goodsEntity.getSubtitle());
            buy_goods_json.put("title", goodsEntity.getTitle());
            buy_goods_json.put("typeParam", goodsEntity.getTypeParam());
            buy_goods_json.put("showType", 2);
            buy_goods_json.put("buy_userid", App.getUser_2().getId());
            buy_goods_json.put("shop_goods_query_id", shop_goods_query_id);

            extJson.put("selectPro", buy_goods_json);
            jsonObject2.put("ext", extJson);

            // 给客服告知
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject2.toString());
            APIRequest.getInstance().createApi(APIService.class)
                    .sendC(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 客服给商铺发商品信息
     *
     * @param message
     */
    public static void sendMessageM2F(EMMessage message) {
        // Sends the given message unchanged through the SDK.
        sendMessage(message);
    }

    /**
     * 发送商品信息给商铺
     *
     * @param message
     * @param showType
     */
    public static void sendMessageF2B(EMMessage message, int showType) {
        // Relays a received "[查现货]" card to the buyer named in its selectPro. The sender is the
        // incoming message's recipient, and the buyer's profile is looked up first to fill the
        // friend side.
        try {
            // This throws HyphenateException if the attribute is absent, and getString throws
            // JSONException if buy_userid is missing; either way the catch at 451 ends the method
            // and nothing is posted.
            JSONObject goodsJsonO = message.getJSONObjectAttribute("selectPro");
            String buy_userid = goodsJsonO.getString("buy_userid");

            getUserNA(buy_userid, userNAEntity -> {
                try {
                    JSONObject buy_goods_json = new JSONObject();

                    JSONObject jsonObject2 = new JSONObject();
                    JSONObject msgJ = new JSONObject();
                    JSONArray jsonArray = new JSONArray();
                    JSONObject extJson = new JSONObject();

                    jsonObject2.put("target_type", "users");
                    jsonObject2.put("from", message.getTo());

                    msgJ.put("type", "txt");
                    msgJ.put("msg", "[查现货]");

                    jsonObject2.put("msg", msgJ);

                    jsonArray.put(IMHelper.makeId(buy_userid));

                    jsonObject2.put("target", jsonArray);

                    // The incoming message's friend name and avatar become the mind side, and the
                    // looked-up buyer becomes the friend side.
                    extJson.put("mindUsername", message.getStringAttribute("friendUsername", ""));
                    extJson.put("myHead", message.getStringAttribute("friendHead", ""));
                    extJson.put("friendUsername", userNAEntity.getUsername());
                    extJson.put("friendHead", userNAEntity.getHeadimgurl());
                    extJson.put("from", message.getTo());
                    extJson.put("to", IMHelper.makeId(buy_userid));

                    extJson.put("buy_userid", buy_userid);

                    // Overwrites the showType carried in the original card with the caller's value
                    // before the card is reposted.
                    goodsJsonO.put("showType", showType);
                    extJson.put("selectPro", goodsJsonO);
                    jsonObject2.put("ext", extJson);

                    // 给商铺告知
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject2.toString());
                    APIRequest.getInstance().createApi(APIService.class)
                            .sendC(requestBody)
                            .subscribeOn(Schedulers.io())
                            .subscribe();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });

        } catch (HyphenateException | JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 给原卖家留存
     *
     * @param message
     * @param showType
     */
    public static void sendMessageBack(EMMessage message, int showType) {
        // Turns a received card around and sends the same EMMessage object back. All four ext
        // values and both ids are read before any are written, because writing first would copy
        // one side over the other.
        try {
            JSONObject selectPro = message.getJSONObjectAttribute("selectPro");
            selectPro.put("showType", showType);
            String mindUsername = message.getStringAttribute("mindUsername", "");
            String myHead = message.getStringAttribute("myHead", "");
            String friendUsername = message.getStringAttribute("friendUsername", "");
            String friendHead = message.getStringAttribute("friendHead", "");
            String from = message.getFrom();
            String to = message.getTo();

            // Example: mindUsername "A" and friendUsername "B" become mindUsername "B" and
            // friendUsername "A"; the heads swap the same way.
            message.setAttribute("mindUsername", friendUsername);
            message.setAttribute("myHead", friendHead);
            message.setAttribute("friendUsername", mindUsername);
            message.setAttribute("friendHead", myHead);
            message.setAttribute("from", to);
            message.setAttribute("to", from);
            message.setAttribute("selectPro", selectPro);
            // Both the ext from/to attributes and the SDK header from/to are swapped, so routing
            // and display agree.
            message.setFrom(to);
            message.setTo(from);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        sendMessage(message);
    }

    /**
     * Answers a received card with two new text messages to its original sender. The first carries
     * the swapped ext fields and the updated selectPro, the second only the swapped fields. Any
     * exception before the first send stops both.
     */
    public static void sendMessageBack2(EMMessage recMessage, int showType) {
        try {
            JSONObject selectPro = recMessage.getJSONObjectAttribute("selectPro");
            selectPro.put("showType", showType);
            String mindUsername = recMessage.getStringAttribute("mindUsername", "");
            String myHead = recMessage.getStringAttribute("myHead", "");
            String friendUsername = recMessage.getStringAttribute("friendUsername", "");
            String friendHead = recMessage.getStringAttribute("friendHead", "");
            String from = recMessage.getFrom();
            String to = recMessage.getTo();


            // A showType of 5 selects the "有现货" texts for both messages; any other value selects
            // the "无现货" texts.
            EMMessage message = EMMessage.createTxtSendMessage(showType == 5 ? "收到一条[有现货]信息" : "收到一条[无现货]信息", recMessage.getFrom());
            message.setAttribute("mindUsername", friendUsername);
            message.setAttribute("myHead", friendHead);

            message.setAttribute("friendUsername", mindUsername);
            message.setAttribute("friendHead", myHead);
            message.setAttribute("from", to);
            message.setAttribute("to", from);
            message.setAttribute("selectPro", selectPro);
            message.setFrom(to);
            message.setTo(from);
            sendMessage(message);

            // 发第二条
            EMMessage message2 = EMMessage.createTxtSendMessage(showType == 5 ? "有现货，商品可销售" : "无现货，商品已下架", message.getFrom());
            message2.setAttribute("mindUsername", friendUsername);
            message2.setAttribute("myHead", friendHead);

            message2.setAttribute("friendUsername", mindUsername);
            message2.setAttribute("friendHead", myHead);
            message2.setAttribute("from", to);
            message2.setAttribute("to", from);
            message2.setFrom(to);
            message2.setTo(from);
            sendMessage(message2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存
     *
     * @param context
     * @param username
     * @param nick
     * @param avatar
     */
    public static void saveUser(Context context, String username, String nick, String avatar) {
        // Keeps the peer's nickname and avatar keyed by username in the in-memory contact list,
        // where a repeated username replaces the entry. It also saves the peer through UserDao,
        // then marks contacts as synced and notifies sync listeners with true.
        final EaseUser user = new EaseUser(username);
        user.setAvatar(avatar);
        user.setNickname(nick);
        com.quatavel.imb.newim.IMHelper.getInstance().getContactList().put(username, user);
        UserDao userDao = new UserDao(context);
        userDao.saveContact(user);
        com.quatavel.imb.newim.IMHelper.getInstance().getModel().setContactSynced(true);
        com.quatavel.imb.newim.IMHelper.getInstance().notifyContactsSyncListener(true);
    }

    /**
     * 发送商品
     *
     * @param chatEntity
     * @param shop_goods_query_id
     */
    public static void sendGoods(IMUtils.ChatEntity chatEntity, String shop_goods_query_id) {
        // Sends the "[查现货]" card carrying selectPro, then a plain question text, both with the
        // addExMsg attributes. Afterwards it stores the peer as a contact under its chat id.
        IMUtils.ChatEntity.GoodsEntity goodsEntity = chatEntity.getGoodsEntity();
        EMMessage message = EMMessage.createTxtSendMessage("[查现货]", chatEntity.getChatToId());
        JSONObject goodsJson = new JSONObject();

        // If a put fails, the partly filled goodsJson is still attached and sent.
        try {
            goodsJson.put("city", goodsEntity.getCity());
            goodsJson.put("price", goodsEntity.getPrice());
            goodsJson.put("proCover", goodsEntity.getProCover());
            goodsJson.put("proid", goodsEntity.getProid());
            goodsJson.put("subtitle", goodsEntity.getSubtitle());
            goodsJson.put("title", goodsEntity.getTitle());
            goodsJson.put("typeParam", goodsEntity.getTypeParam());
            goodsJson.put("buy_userid", App.getUser_2().getId());
            goodsJson.put("showType", goodsEntity.getShowType());
            goodsJson.put("shop_goods_query_id", shop_goods_query_id);
            goodsJson.put("buy_userid", IMHelper.makeId(App.getUser_2().getId()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("selectPro", goodsJson);
        addExMsg(message, chatEntity);
        sendMessage(message);

        EMMessage message1 = EMMessage.createTxtSendMessage("您好，这支腕表是否有现货，我想购买这支腕表", chatEntity.getChatToId());
        addExMsg(message1, chatEntity);
        sendMessage(message1);

        saveUser(App.getContext(), chatEntity.getChatToId(), chatEntity.getChatToName(),
                chatEntity.getChatToAcatar());
    }

    /**
     * 发送商品信息
     *
     * @param map
     */
    public static void sendGoods(Map<String, String> map, String userName, String mindUsername, String myHead) {
        // Sends a "[商品]" card to userName, built from string map entries. The mindUsername and
        // myHead parameters fill the friend side, and the current user fills the mind side.
        EMMessage message = EMMessage.createTxtSendMessage("[商品]", userName);

        message.setAttribute("mindUsername", App.getUser_2().getUsername());
        message.setAttribute("myHead", App.getUser_2().getAvatar());
        message.setAttribute("friendUsername", mindUsername);
        message.setAttribute("friendHead", myHead);
        // fromUser is wrapped by makeId for the ext "from", while toUser is used as given.
        message.setAttribute("from", IMHelper.makeId(map.get("fromUser")));
        message.setAttribute("to", map.get("toUser"));

        JSONObject sendPro = new JSONObject();
        try {
            // A missing map key gives null, and JSONObject.put with a null value removes the key,
            // so absent entries are simply left out of sendPro.
            sendPro.put("city", map.get("city"));
            sendPro.put("fromUser", map.get("fromUser"));
            sendPro.put("price", map.get("price"));
            sendPro.put("proCover", map.get("proCover"));
            sendPro.put("proid", map.get("proid"));
            sendPro.put("subtitle", map.get("subtitle"));
            sendPro.put("title", map.get("title"));
            sendPro.put("toUser", map.get("toUser"));
            sendPro.put("typeParam", map.get("typeParam"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        message.setAttribute("sendPro", sendPro);
        sendMessage(message);
    }

    /**
     * 发送维修订单
     *
     * @param chatEntity
     */
    public static void sendRepair(IMUtils.ChatEntity chatEntity) {
        // Sends a "[维修订单]" message whose maintainPro copies the repair entity's fields, with
        // shop_id set to the current user's id.
        RepairOrderEntity repairOrderEntity = chatEntity.getRepairOrderEntity();
        EMMessage message = EMMessage.createTxtSendMessage("[维修订单]", chatEntity.getChatToId());
        JSONObject maintainPro = new JSONObject();

        try {
            maintainPro.put("goods_banner", repairOrderEntity.getGoods_banner());
            maintainPro.put("goods_brand", repairOrderEntity.getGoods_brand());
            maintainPro.put("goods_model", repairOrderEntity.getGoods_model());
            maintainPro.put("goods_name", repairOrderEntity.getGoods_name());
            maintainPro.put("goods_pic", repairOrderEntity.getGoods_pic());
            maintainPro.put("goods_remark", repairOrderEntity.getGoods_remark());
            maintainPro.put("goods_serie", repairOrderEntity.getGoods_serie());
            maintainPro.put("shop_id", App.getUser_2().getId());
            maintainPro.put("showType", repairOrderEntity.getShowType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put fails, the partial maintainPro is still attached, the addExMsg attributes are
        // added, and the message is sent.
        message.setAttribute("maintainPro", maintainPro);
        addExMsg(message, chatEntity);
        sendMessage(message);
    }

    /**
     * 消息发送
     *
     * @param message
     */
    public static void sendMessage(EMMessage message) {
        // Null messages are ignored. The SDK send is not given any status callback here, so
        // success and failure go unobserved.
        if (message == null) return;
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * Sets the common ext attributes on a message and returns that same message; the callers here
     * ignore the return value.
     */
    private static EMMessage addExMsg(EMMessage message, IMUtils.ChatEntity chatEntity) {
        message.setAttribute("mindUsername", chatEntity.getMyName());
        message.setAttribute("myHead", chatEntity.getMyAvatar());
        message.setAttribute("friendUsername", chatEntity.getChatToName());
        message.setAttribute("friendHead", chatEntity.getChatToAcatar());

        // "from" always comes from App.getUser_2(), not from the chat entity, so it names the
        // current user even when the names come from elsewhere.
        message.setAttribute("from", IMHelper.makeId(App.getUser_2().getId()));
        message.setAttribute("to", chatEntity.getChatToId());
        return message;
    }

    /**
     * Sends a greeting from account 446 to the current user by posting the params map through
     * sendMsg. It sends when no conversation exists, or when the last message from others is
     * missing or more than a day old.
     */
    public static void sendHintMessage2User() {
        //获取与客服的会话
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("userid446");
        if (conversation != null) {
            EMMessage message = conversation.getLatestMessageFromOthers();
            // 从未收到或一天内未收到客服消息时发送提示
            if (message == null || message.getMsgTime() < FTimeUtils.getCurrentTimeInLong() - 86400000L) {
                Log.e("------------------", "11111");
                // 发送信息
                getUserNA("446", userNAEntity -> {
                    //消息体
                    JSONObject jsonObject2 = new JSONObject();

                    JSONObject msgJ = new JSONObject();

                    JSONArray jsonArray = new JSONArray();

                    JSONObject extJson = new JSONObject();
                    try {
                        jsonObject2.put("target_type", "users");
                        jsonObject2.put("from", IMHelper.makeId("446"));

                        //内容
                        ServiceToEntity.MsgBean msgBean = new ServiceToEntity.MsgBean();
                        msgJ.put("type", "txt");
                        msgJ.put("msg", "您好,您有什么问题需要咨询?客服电话:010-00000001客服微信:10000000001");
                        msgBean.setMsg("您好，您有什么问题需要咨询？联系电话：010-00000002 微信：10000000002,10000000003,10000000004");
                        msgBean.setType("txt");

                        jsonObject2.put("msg", msgJ);

                        jsonArray.put(IMHelper.makeId(App.getUser_2().getId()));

                        jsonObject2.put("target", jsonArray);

                        //ext
                        ServiceToEntity.ExtBean extBean = new ServiceToEntity.ExtBean();
                        extBean.setFrom("userid446");
                        extBean.setFriendHead(App.getUser_2().getAvatar());
                        extBean.setFriendUsername("100 0000 0005 ");
                        extBean.setTo(IMHelper.makeId(App.getUser_2().getId()));
                        extBean.setMyHead(userNAEntity.getHeadimgurl());
                        extBean.setMindUsername(userNAEntity.getUsername());
                        extJson.put("mindUsername", "100 0000 0005 ");
                        extJson.put("myHead", userNAEntity.getHeadimgurl());
                        extJson.put("friendUsername", "100 0000 0005 ");
                        extJson.put("friendHead", App.getUser_2().getAvatar());
                        extJson.put("from", "userid446");
                        extJson.put("to", IMHelper.makeId(App.getUser_2().getId()));

                        jsonObject2.put("ext", extJson);

                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject2.toString());

                        ServiceToEntity serviceToEntity = new ServiceToEntity();
                        serviceToEntity.setTarget_type("users");
                        serviceToEntity.setFrom(IMHelper.makeId("446"));
                        List<String> targets = new ArrayList<>();
                        targets.add(IMHelper.makeId(App.getUser_2().getId()));
                        serviceToEntity.setTarget(targets);
                        serviceToEntity.setMsg(msgBean);
                        serviceToEntity.setExt(extBean);
                        Gson gson = new Gson();

                        // 准备要发送的数据
                        Map<String, String> params = new HashMap<>();
                        // The bracketed keys flatten the nested shape: data holds target_type,
                        // from, msg with type and msg, a single target[0], and ext with six
                        // fields.
                        params.put("data[target_type]", "users");
                        params.put("data[from]", IMHelper.makeId("446"));
                        params.put("data[msg][type]", "txt");
                        params.put("data[msg][msg]", "您好，您有什么问题需要咨询？联系电话：010-00000002 微信：10000000002,10000000003,10000000004");
                        params.put("data[target][0]", IMHelper.makeId(App.getUser_2().getId()));
                        params.put("data[ext][mindUsername]", "100 0000 0005 ");
                        params.put("data[ext][myHead]", userNAEntity.getHeadimgurl());
                        // In the params map, friendUsername is the current user's name and
                        // mindUsername is the fixed string.
                        params.put("data[ext][friendUsername]", App.getUser_2().getUsername());
                        params.put("data[ext][friendHead]", App.getUser_2().getAvatar());
                        params.put("data[ext][from]", "userid446");
                        params.put("data[ext][to]", IMHelper.makeId(App.getUser_2().getId()));
                        APIRequest.getInstance()
                                .createApi(APIService.class)
                                .sendMsg(params)
                                .compose(ARXUtils.threadScheduler())
                                .subscribe();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            }
        } else {
            Log.e("------------------", "222222");
            // 发送信息
            getUserNA("446", userNAEntity -> {
                //消息体
                JSONObject jsonObject2 = new JSONObject();

                JSONObject msgJ = new JSONObject();

                JSONArray jsonArray = new JSONArray();

                JSONObject extJson = new JSONObject();
                try {
                    jsonObject2.put("target_type", "users");
                    jsonObject2.put("from", IMHelper.makeId("446"));

                    //内容
                    ServiceToEntity.MsgBean msgBean = new ServiceToEntity.MsgBean();
                    msgJ.put("type", "txt");
                    msgJ.put("msg", "您好，您有什么问题需要咨询？联系电话：010-00000002 微信：10000000002,10000000003,10000000004");
                    msgBean.setMsg("您好，您有什么问题需要咨询？联系电话：010-00000002 微信：10000000002,10000000003,10000000004");
                    msgBean.setType("txt");

                    jsonObject2.put("msg", msgJ);

                    jsonArray.put(IMHelper.makeId(App.getUser_2().getId()));

                    jsonObject2.put("target", jsonArray);

                    //ext
                    ServiceToEntity.ExtBean extBean = new ServiceToEntity.ExtBean();
                    extBean.setFrom("userid446");
                    extBean.setFriendHead(App.getUser_2().getAvatar());
                    extBean.setFriendUsername("100 0000 0005 ");
                    extBean.setTo(IMHelper.makeId(App.getUser_2().getId()));
                    extBean.setMyHead(userNAEntity.getHeadimgurl());
                    extBean.setMindUsername(userNAEntity.getUsername());
                    extJson.put("mindUsername", "100 0000 0005 ");
                    extJson.put("myHead", userNAEntity.getHeadimgurl());
                    // In this branch, the extJson friendUsername is the current user's name,
                    // matching the params map at 826.
                    extJson.put("friendUsername", App.getUser_2().getUsername());
                    extJson.put("friendHead", App.getUser_2().getAvatar());
                    extJson.put("from", "userid446");
                    extJson.put("to", IMHelper.makeId(App.getUser_2().getId()));

                    jsonObject2.put("ext", extJson);

                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject2.toString());

                    ServiceToEntity serviceToEntity = new ServiceToEntity();
                    serviceToEntity.setTarget_type("users");
                    serviceToEntity.setFrom(IMHelper.makeId("446"));
                    List<String> targets = new ArrayList<>();
                    targets.add(IMHelper.makeId(App.getUser_2().getId()));
                    serviceToEntity.setTarget(targets);
                    serviceToEntity.setMsg(msgBean);
                    serviceToEntity.setExt(extBean);
                    Gson gson = new Gson();

                    // 准备要发送的数据
                    Map<String, String> params = new HashMap<>();
                    // These are the same params as in the first branch; this map is what reaches
                    // the server through sendMsg.
                    params.put("data[target_type]", "users");
                    params.put("data[from]", IMHelper.makeId("446"));
                    params.put("data[msg][type]", "txt");
                    params.put("data[msg][msg]", "您好，您有什么问题需要咨询？联系电话：010-00000002 微信：10000000002,10000000003,10000000004");
                    params.put("data[target][0]", IMHelper.makeId(App.getUser_2().getId()));
                    params.put("data[ext][mindUsername]", "100 0000 0005 ");
                    params.put("data[ext][myHead]", userNAEntity.getHeadimgurl());
                    params.put("data[ext][friendUsername]", App.getUser_2().getUsername());
                    params.put("data[ext][friendHead]", App.getUser_2().getAvatar());
                    params.put("data[ext][from]", "userid446");
                    params.put("data[ext][to]", IMHelper.makeId(App.getUser_2().getId()));
                    APIRequest.getInstance()
                            .createApi(APIService.class)
                            .sendMsg(params)
                            .compose(ARXUtils.threadScheduler())
                            .subscribe();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }
    }
}
