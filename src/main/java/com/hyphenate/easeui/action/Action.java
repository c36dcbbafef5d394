/*
 * Plain data holder that the chat rows fill and post as a sticky EventBus event. The action code
 * says what was tapped, and the other fields carry what that action needs: an id, the chat
 * message, a goods type or an extra value.
 */
package com.hyphenate.easeui.action;

import com.hyphenate.chat.EMMessage;

public class Action {
    /**
     * Action codes. The shown rows post 1 to 4 and 6 from stock-check and product-card buttons.
     */
    public static final int CHAT_YXH = 1;// 有现货
    public static final int CHAT_WXH = 2;// 无现货
    public static final int CHAT_QGM = 3;// 去购买
    public static final int CHAT_DTL = 4;// 去详情
    public static final int CHAT_CRO = 5;
    public static final int CHAT_GOOD = 6;

    /**
     * In the shown rows this is the goods id for detail and purchase actions, or the
     * shop_goods_query_id for stock answers.
     */
    private String id;
    private EMMessage emMessage;
    private int goodsType;
    private int action;
    /**
     * Set only by the no-stock answer, which puts the goods id here.
     */
    private String explosition;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public EMMessage getEmMessage() {
        return emMessage;
    }

    public void setEmMessage(EMMessage emMessage) {
        this.emMessage = emMessage;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getExplosition() {
        return explosition;
    }

    public void setExplosition(String explosition) {
        this.explosition = explosition;
    }
}
