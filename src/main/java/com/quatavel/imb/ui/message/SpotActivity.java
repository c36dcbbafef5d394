/*
 * Lists stock-check requests for goods and lets the user answer whether each item is in stock.
 * initData first creates and attaches SpotAdapter, then reads every local conversation from the
 * Hyphenate chat client. Only the conversation keyed "sys" is examined: if the "em_apns_ext" JSON
 * attribute of its last message has "type" equal to "3", the "id" found there is sent to the
 * peerDetails endpoint. Each non-null result is appended to the adapter. While a request's status
 * is "0", the adapter shows two buttons; a click posts the answer through reply and switches the
 * row to a fixed status text.
 */
package com.quatavel.imb.ui.message;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.tellevel.fastandrutils.utils.FImageUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.bean.BaseBean;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.toast.T;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.exceptions.HyphenateException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SpotActivity extends AppActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initData and shared with the network callback in peerDetails, which appends rows
     * to it, so it must exist before any request is sent.
     */
    private SpotAdapter spotAdapter;

    @Override
    protected int layoutId() {
        return R.layout.activity_spot;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("是否有现货");
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter is built and attached before getMessage is called, because onNext in
        // peerDetails adds to spotAdapter and would find it null otherwise.
        spotAdapter = new SpotAdapter(R.layout.item_spot);
        recyclerView.setAdapter(spotAdapter);
        // A GridLayoutManager with a span count of 1 lays the rows out in a single column, as a
        // vertical list would.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        getMessage();
    }

    /**
     * 获取本地会话列表
     */
    private void getMessage() {
        // The whole map from getAllConversations is passed on unfiltered; choosing the
        // conversation and the message happens in processMessageList.
        processMessageList(EMClient.getInstance().chatManager().getAllConversations());
    }

    /**
     * Map keys are unique, so at most one entry can match "sys" and peerDetails runs at most once
     * per call, adding at most one row.
     */
    private void processMessageList(Map<String, EMConversation> conversationMap) {
        // A null or empty map ends the scan with no request, so the list stays empty.
        if (conversationMap == null
                || conversationMap.size() <= 0) {
            return;
        }
        for (Map.Entry<String, EMConversation> entry : conversationMap.entrySet()) {
            // Entries with any other key are skipped without being read.
            if (entry.getKey().equals("sys")) {
                try {
                    // Only the most recent message of the conversation is consulted, so an earlier
                    // request in the same conversation is never shown here.
                    JSONObject jsonObject = entry.getValue().getLastMessage().getJSONObjectAttribute("em_apns_ext");
                    // With {"type":"3","id":"42"} this calls peerDetails("42"); any other type
                    // adds nothing. getString throws JSONException when a key is absent, and the
                    // catch below handles it.
                    if (jsonObject.getString("type").equals("3")) {
                        peerDetails(jsonObject.getString("id"));
                    }
                } catch (HyphenateException | JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Fetches the stock request and the goods it concerns for spotId, sending the current user's
     * token, and appends the result to spotAdapter on success.
     */
    private void peerDetails(String spotId) {
        APIRequest.getInstance().createApi(APIService.class).peerDetails(App.getToken(), spotId)
                .compose(ARXUtils.threadScheduler())
                .subscribe(new Observer<BaseBean<PeerSpotEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean<PeerSpotEntity> response) {
                        // A response whose result is null adds no row.
                        if (response.getResult() != null) {
                            spotAdapter.addData(response.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts the answer to one stock request: the buttons in SpotAdapter pass 1 for in stock and 2
     * for out of stock. The message text from the response is shown as a toast, and a failure only
     * prints a stack trace. The caller changes the row before this request finishes, so the screen
     * does not wait for the server or undo the change if the request fails.
     */
    private void reply(String replyId, int isReply) {
        APIRequest.getInstance().createApi(APIService.class).peerReply(App.getToken(), replyId, isReply)
                .compose(ARXUtils.threadScheduler())
                .subscribe(response -> {
                    T.showAnimToast(getContext(), response.getMsg());
                }, Throwable::printStackTrace);
    }

    /**
     * Binds each PeerSpotEntity to an item_spot row. The row shows either the two answer buttons
     * or a final status text, and the choice depends on one.status.
     */
    private class SpotAdapter extends BaseQuickAdapter<PeerSpotEntity, BaseViewHolder> {

        public SpotAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, PeerSpotEntity s) {
            // A null item returns at once, so the recycled row keeps whatever it showed before.
            if (s == null) return;
            FImageUtils.loadImage(SpotActivity.this.getContext(), s.getGoods().getPic(), (ImageView) holder.getView(R.id.img));
            holder.setText(R.id.tv00, s.getGoods().getModel());
            // Name and subname are joined with no separator, for example "Bag" and "Mini" give
            // "BagMini".
            holder.setText(R.id.tv01, s.getGoods().getName() + s.getGoods().getSubname());
            holder.setText(R.id.tv02, s.getGoods().getAnnexs());
            holder.setText(R.id.tv03, PriceHelper.priceToString(s.getGoods().getPrice()));

            // Three cases follow: "0" means unanswered, "1" means in stock, and any other value
            // shows the out-of-stock text.
            String status = s.getOne().getStatus();

            // Each branch sets every visibility, because rows are recycled. A row that last showed
            // a final text must get its buttons back when it is bound to an unanswered item.
            if (status.equals("0")) {

                holder.getView(R.id.queryStateTv).setVisibility(View.GONE);
                holder.getView(R.id.outOfStockBtn).setVisibility(View.VISIBLE);
                holder.getView(R.id.inStockBtn).setVisibility(View.VISIBLE);
                // The server is told first. The item's status is then set locally to "2", so a
                // later rebind of this row shows the out-of-stock text rather than the buttons
                // again.
                holder.getView(R.id.outOfStockBtn).setOnClickListener(view -> {
                    SpotActivity.this.reply(s.getOne().getId(), 2);
                    s.getOne().setStatus("2");
                    showNone(holder);
                });
                // Same as the out-of-stock button, but it sends 1 and stores "1", so rebinding
                // shows the in-stock text.
                holder.getView(R.id.inStockBtn).setOnClickListener(view -> {
                    SpotActivity.this.reply(s.getOne().getId(), 1);
                    s.getOne().setStatus("1");
                    showHave(holder);
                });
            } else if (status.equals("1")) {
                showHave(holder);
            } else {
                // Any status other than "0" or "1" ends up here, including the "2" stored by the
                // out-of-stock button.
                showNone(holder);
            }
        }

        /**
         * Hides both buttons and shows the fixed text saying the request was handled, stock is
         * available and the goods can be sold.
         */
        private void showHave(BaseViewHolder holder) {
            holder.getView(R.id.queryStateTv).setVisibility(View.VISIBLE);
            holder.getView(R.id.outOfStockBtn).setVisibility(View.GONE);
            holder.getView(R.id.inStockBtn).setVisibility(View.GONE);
            holder.setText(R.id.queryStateTv, "已处理有现货，商品可销售");
        }

        /**
         * Same layout change as showHave, but the text says the request was handled, there is no
         * stock and the goods were taken off sale.
         */
        private void showNone(BaseViewHolder holder) {
            holder.getView(R.id.queryStateTv).setVisibility(View.VISIBLE);
            holder.getView(R.id.outOfStockBtn).setVisibility(View.GONE);
            holder.getView(R.id.inStockBtn).setVisibility(View.GONE);
            holder.setText(R.id.queryStateTv, "已处理无现货，商品已下架");
        }
    }

    /**
     * Payload returned by peerDetails. one holds the stock request and goods holds the item it
     * concerns; every field is kept as a String.
     */
    public static class PeerSpotEntity {

        private OneBean one;
        private GoodsBean goods;

        public OneBean getOne() {
            return one;
        }

        public void setOne(OneBean one) {
            this.one = one;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        /**
         * The request record: reply sends its id, and convert both reads and rewrites its status.
         */
        public static class OneBean {

            private String id;
            private String uid;
            private String shop_id;
            private String goods_id;
            private String status;
            private String c_time;
            private String u_time;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getC_time() {
                return c_time;
            }

            public void setC_time(String c_time) {
                this.c_time = c_time;
            }

            public String getU_time() {
                return u_time;
            }

            public void setU_time(String u_time) {
                this.u_time = u_time;
            }
        }

        /**
         * Goods details. convert reads only pic, model, name, subname, annexs and price; price
         * stays a String until PriceHelper formats it.
         */
        public static class GoodsBean {

            private String id;
            private String uid;
            private String name;
            private String alias_name;
            private String subname;
            private String quality;
            private String annexs;
            private String model;
            private String pic;
            private String counter_price;
            private String price;
            private String province;
            private String city;
            private String brand_id;
            private String serie_id;
            private String is_rare;
            private String has_annex;
            private String is_hot;
            private String is_recommend;
            private String sort;
            private String status;
            private String r_num;
            private String c_time;
            private String u_time;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAlias_name() {
                return alias_name;
            }

            public void setAlias_name(String alias_name) {
                this.alias_name = alias_name;
            }

            public String getSubname() {
                return subname;
            }

            public void setSubname(String subname) {
                this.subname = subname;
            }

            public String getQuality() {
                return quality;
            }

            public void setQuality(String quality) {
                this.quality = quality;
            }

            public String getAnnexs() {
                return annexs;
            }

            public void setAnnexs(String annexs) {
                this.annexs = annexs;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getCounter_price() {
                return counter_price;
            }

            public void setCounter_price(String counter_price) {
                this.counter_price = counter_price;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getBrand_id() {
                return brand_id;
            }

            public void setBrand_id(String brand_id) {
                this.brand_id = brand_id;
            }

            public String getSerie_id() {
                return serie_id;
            }

            public void setSerie_id(String serie_id) {
                this.serie_id = serie_id;
            }

            public String getIs_rare() {
                return is_rare;
            }

            public void setIs_rare(String is_rare) {
                this.is_rare = is_rare;
            }

            public String getHas_annex() {
                return has_annex;
            }

            public void setHas_annex(String has_annex) {
                this.has_annex = has_annex;
            }

            public String getIs_hot() {
                return is_hot;
            }

            public void setIs_hot(String is_hot) {
                this.is_hot = is_hot;
            }

            public String getIs_recommend() {
                return is_recommend;
            }

            public void setIs_recommend(String is_recommend) {
                this.is_recommend = is_recommend;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getR_num() {
                return r_num;
            }

            public void setR_num(String r_num) {
                this.r_num = r_num;
            }

            public String getC_time() {
                return c_time;
            }

            public void setC_time(String c_time) {
                this.c_time = c_time;
            }

            public String getU_time() {
                return u_time;
            }

            public void setU_time(String u_time) {
                this.u_time = u_time;
            }
        }
    }
}
