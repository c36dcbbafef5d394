/*
 * Declares a backend's HTTP endpoints as a Retrofit service interface. Every method returns an
 * RxJava 2 Observable, so the Retrofit instance must have an RxJava 2 call adapter, and each
 * subscription sends its own request. Most methods are form-encoded POSTs that carry the session
 * token as a field and decode the reply into BaseBean<T>. Paths resolve against the base URL, and
 * a query fixed in the path, as in order/orders?type=3, is sent alongside the body fields, so
 * methods sharing a path differ by that query or by result type. Varargs @Field parameters send
 * one same-named field per element, and none when empty.
 */
package com.quatavel.imb.request;

import com.quatavel.imb.request.bean.BaseBean;
import com.quatavel.imb.request.entity.AppraisalCaseEntity;
import com.quatavel.imb.request.entity.AppraisalEntity;
import com.quatavel.imb.request.entity.AppraisalOrderDetEntity;
import com.quatavel.imb.request.entity.AppraisalOrderEntity;
import com.quatavel.imb.request.entity.ArrtEntity;
import com.quatavel.imb.request.entity.ArticleEntity;
import com.quatavel.imb.request.entity.BankCardEntity;
import com.quatavel.imb.request.entity.BargainEntity;
import com.quatavel.imb.request.entity.BillEntity;
import com.quatavel.imb.request.entity.BrandEntity;
import com.quatavel.imb.request.entity.BrandShopEntity;
import com.quatavel.imb.request.entity.BrowseRecordEntity;
import com.quatavel.imb.request.entity.BuyCarEntity;
import com.quatavel.imb.request.entity.CollectsEntity;
import com.quatavel.imb.request.entity.DemandEntity;
import com.quatavel.imb.request.entity.EditGoodsEntity;
import com.quatavel.imb.request.entity.EngineerEntity;
import com.quatavel.imb.request.entity.FriendsEntity;
import com.quatavel.imb.request.entity.GoodsDetailsEntity;
import com.quatavel.imb.request.entity.HomePageEntity;
import com.quatavel.imb.request.entity.IdInfoListEntity;
import com.quatavel.imb.request.entity.IdentifyShopsEntity;
import com.quatavel.imb.request.entity.ImportEntity;
import com.quatavel.imb.request.entity.ImportGoodsEntity;
import com.quatavel.imb.request.entity.InfoDetailsEntity;
import com.quatavel.imb.request.entity.LeaseOrderEntity;
import com.quatavel.imb.request.entity.LikeEntity;
import com.quatavel.imb.request.entity.LogisticsEntity;
import com.quatavel.imb.request.entity.MerchantPageEntity;
import com.quatavel.imb.request.entity.MyOrderEntity;
import com.quatavel.imb.request.entity.MyPromotionEntity;
import com.quatavel.imb.request.entity.MySendGoodsEntity;
import com.quatavel.imb.request.entity.NewFriendsEntity;
import com.quatavel.imb.request.entity.OrderDetailsEntity;
import com.quatavel.imb.request.entity.OrderEntity;
import com.quatavel.imb.request.entity.PayeeInfoEntity;
import com.quatavel.imb.request.entity.PeerEntity;
import com.quatavel.imb.request.entity.PromotionEntity;
import com.quatavel.imb.request.entity.ReOrderItemEntity;
import com.quatavel.imb.request.entity.RecyclingEntity;
import com.quatavel.imb.request.entity.RepairEntity;
import com.quatavel.imb.request.entity.RepairListEntity;
import com.quatavel.imb.request.entity.RepairOrderDetEntity;
import com.quatavel.imb.request.entity.ReportEntity;
import com.quatavel.imb.request.entity.ServiceToEntity;
import com.quatavel.imb.request.entity.ShopCommentEntity;
import com.quatavel.imb.request.entity.ShopEntity;
import com.quatavel.imb.request.entity.ShopGoodsEntity;
import com.quatavel.imb.request.entity.ShopInfoEntity;
import com.quatavel.imb.request.entity.SingleComEntity;
import com.quatavel.imb.request.entity.SpreadsDetEntity;
import com.quatavel.imb.request.entity.SpreadsEntity;
import com.quatavel.imb.request.entity.ThirdPartyEntity;
import com.quatavel.imb.request.entity.UpDataEntity;
import com.quatavel.imb.request.entity.UpLoadEntity;
import com.quatavel.imb.request.entity.UpOrderEntity;
import com.quatavel.imb.request.entity.UserLevelEntity;
import com.quatavel.imb.request.entity.UserLogInEntity;
import com.quatavel.imb.request.entity.UserMessageEntity;
import com.quatavel.imb.request.entity.UserNAEntity;
import com.quatavel.imb.request.entity.UserPageEntity;
import com.quatavel.imb.ui.helper.UserHelper;
import com.quatavel.imb.ui.message.SpotActivity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * 接口方法汇总
 */

public interface APIService {

    //注册
    @FormUrlEncoded
    @POST("User/register")
    Observable<BaseBean<UserLogInEntity>> register(@Field("mobile") String username,
                                                   @Field("code") String code,
                                                   @Field("password") String password,
                                                   @Field("type") int type//0：当前注册是密码登录类型，1：当前注册是验证码登录
    );

    //注册验证码
    @FormUrlEncoded
    @POST("User/send_code")
    Observable<BaseBean<String>> sendUserCode(@Field("mobile") String mobile,
                                              @Field("type") int type);

    //验证码
    @FormUrlEncoded
    @POST("User/send_code")
    Observable<BaseBean<String>> sendCode(@Field("mobile") String mobile);

    //验证码
    @FormUrlEncoded
    @POST("Personal/send_code")
    Observable<BaseBean> sendCode(@Field("token") String token,
                                  @Field("type") int type);

    //支付密码验证码
    @FormUrlEncoded
    @POST("Personal/send_code")
    Observable<BaseBean> sendPayPswCode(@Field("token") String token,
                                        @Field("type") int type);

    //忘记密码
    @FormUrlEncoded
    @POST("user/forget_password")
    Observable<BaseBean> forgetPassword(@Field("mobile") String mobile,
                                        @Field("password") String password,
                                        @Field("code") String code);

    //登录
    @FormUrlEncoded
    @POST("User/login")
    Observable<BaseBean<UserLogInEntity>> signUp(
            @Field("mobile") String username,
            @Field("code") String password,

            @Field("type") int type,//0：当前登录是密码登录类型，1：当前登录是验证码登录

            @Field("login_device") int login_device//0Android，1IOS，2IPAD

    );


    //登录
    @FormUrlEncoded
    @POST("User/login")
    Observable<BaseBean<UserLogInEntity>> signUp(@FieldMap Map<String, String> params);

    //第三方登录
    @FormUrlEncoded
    @POST("user/{loginType}")
    Observable<BaseBean<ThirdPartyEntity>> thirdPartyLogin(
            @Path("loginType") String loginType,
            @Field("openid") String openid,
            @Field("login_device") String login_device//0Android，1IOS，2IPAD
    );


    /**
     * The path "." resolves to the Retrofit base URL itself, so the target depends on how the
     * Retrofit instance that creates this service is configured. Each element of the varargs array
     * is sent as its own multipart part, carrying the file's contents. With zero arguments no
     * part is sent at all.
     */
    @Multipart
    @POST(".")
    Observable<BaseBean<String>> upLoad(@Part MultipartBody.Part... files);

    //上传文件
    @Multipart
    @POST(".")
    Observable<UpLoadEntity> upData(@Part MultipartBody.Part part);

    //上传多个文件
    @Multipart
    @POST(".")
    Observable<UpLoadEntity> upDatas(@Part List<MultipartBody.Part> parts);

    /***
     * 注册账号
     * ***/
    @FormUrlEncoded
    @POST("User/login")
    Observable<BaseBean<UserLogInEntity>> newSignUp(
            @Field("mobile") String username,
            @Field("code") String password,
            @Field("password") String upassword,
            @Field("login_device") String login_device//0Android，1IOS，2IPAD
    );

    /***
     * 获取验证码 ,  修改密码
     * ***/
    @FormUrlEncoded
    @POST("Personal/send_code")
    Observable<BaseBean<String>> sendCode(
            @Field("token") String token,
            @Field("mobile") String mobile,
            @Field("type") String... type
    );

    //修改密码
    @FormUrlEncoded
    @POST("Personal/passwordChange")
    Observable<BaseBean> passwordChange(@Field("token") String token,
                                        @Field("code") String code,
                                        @Field("password") String password,
                                        @Field("type") String... type
    );

    //绑定微信手机号码
    @FormUrlEncoded
    @POST("personal/userEdit")
    Observable<BaseBean> bindThird(@FieldMap Map<String, String> params);

    //修改用户信息
    @FormUrlEncoded
    @POST("Personal/userEdit")
    Observable<BaseBean<String>> editUser(@FieldMap Map<String, String> params);

    //修改手机号码
    @FormUrlEncoded
    @POST("Personal/mobileChange")
    Observable<BaseBean> changePhone(@Field("token") String token,
                                     @Field("mobile") String mobile,
                                     @Field("code") String code
    );

    //个人中心
    @FormUrlEncoded
    @POST("Personal/index")
    Observable<BaseBean<UserPageEntity>> getUserInfo(@Field("token") String token);

    //用户信息
    @FormUrlEncoded
    @POST("Personal/userInfo")
    Observable<BaseBean<UserMessageEntity>> getUser(@Field("token") String token);

    //用户等级
    @FormUrlEncoded
    @POST("personal/levels")
    Observable<BaseBean<UserLevelEntity>> levels(@Field("token") String token);

    //是否设置支付密码
    @FormUrlEncoded
    @POST("order/pay_password_status")
    Observable<BaseBean> payPasswordStatus(@Field("token") String token, @Field("password") String password);

    //我的订单
    /**
     * 1在售 2待审 3驳回 4其他（已下架、已成交）
     */
    @FormUrlEncoded
    @POST("Personal/goods?type=1")
    Observable<BaseBean<List<PeerEntity>>> getPeerList(@Field("token") String token,
                                                       @Field("page") int page,
                                                       @Field("status") int status
    );

    //商品管理
    @FormUrlEncoded
    @POST("Order/orders?type=1")
    Observable<BaseBean> getGoodsManagerMsg(@Field("token") String token,
                                            @Field("page") int page,
                                            @Field("status") int status
    );

    //我的推广
    @FormUrlEncoded
    @POST("personal/userSpreads")
    Observable<BaseBean<List<MyPromotionEntity>>> userSpreads(@Field("token") String token,
                                                              @Field("page") int page,
                                                              @Field("limit") int limit
    );

    //推广商品
    @FormUrlEncoded
    @POST("personal/spreadGoods")
    Observable<BaseBean<List>> spreadGoods(@Field("token") String token, @Field("goods_id") String goods_id);

    /**
     * 我的发货
     * <p>
     * status 1:审核通过 2:待审核 3:被驳回
     */
    @FormUrlEncoded
    @POST("Personal/goods")
    Observable<BaseBean<List<MySendGoodsEntity>>> mySendGoods(@Field("token") String token,
                                                              @Field("page") int page,
                                                              @Field("status") int status);


    /**
     * 同行竞价成功，发布通知
     */
    @FormUrlEncoded
    @POST("shop/goods_query_replay")
    Observable<BaseBean> peerReply(@Field("token") String token,
                                   @Field("id") String id,
                                   @Field("status") int status//3竞价成功;
    );

    /**
     * 竞价商品详情
     */
    @FormUrlEncoded
    @POST("shop/goods_query_info")
    Observable<BaseBean<SpotActivity.PeerSpotEntity>> peerDetails(@Field("token") String token,
                                                                  @Field("id") String id
    );

    /**
     * 编辑供应商商品价格
     */
    @FormUrlEncoded
    @POST("Personal/goodsEdit?type=1&goods_type=1")
    Observable<BaseBean> peerModifyPrice(@Field("token") String token,
                                         @Field("id") String id,
                                         @Field("price") String price
    );


    /**
     * 我的收货商品删除
     * type 1:删除 2:收货 3:代发货 4:重新发布 5:再次发布 6:删除
     * GoodsType 1：商品  2：文章  3：展播  4：视频  5:竞价商品 6:识鉴收货
     */
    @FormUrlEncoded
    @POST("personal/goodsEdit?type=6")
    Observable<BaseBean> goodsDel(@Field("token") String token,
                                  @Field("id") String id,
                                  @Field("goods_type") int... rType
    );

    //上架 下架
    @FormUrlEncoded
    @POST("Personal/goodsEdit")
    Observable<BaseBean> goodsEdit(@Field("token") String token,
                                   @Field("id") String id,
                                   @Field("type") int type,
                                   @Field("price") String... price
    );
    //同行上下架
    @FormUrlEncoded
    @POST("personal/goodsEdit?type=5")
    Observable<BaseBean> goodsEditPeer(@Field("token") String token,
                                       @Field("id") String id,
                                       @Field("peer_price") String peer_price,
                                       @Field("cash_price") String isCash
    );

    //再次发布商品
    @FormUrlEncoded
    @POST("Personal/goodsEdit?type=5")
    Observable<BaseBean> copyGoods(@Field("token") String token,
                                   @Field("id") String id
    );

    //我的收藏
    @FormUrlEncoded
    @POST("personal/myCollects")
    Observable<BaseBean<List<CollectsEntity>>> myCollects(@Field("token") String token,
                                                          @Field("type") int type//商品水平收藏type=1 微资讯type=2

    );

    /**
     * 改价
     */
    @FormUrlEncoded
    @POST("Personal/goodsEdit?type=1&goods_type=1")
    Observable<BaseBean> goodsEditPrice(@Field("token") String token,
                                        @Field("id") String id,
                                        @Field("price") String price,
                                        @Field("is_cash") String isCash
    );

    /**
     * 同行商品刷新
     */
    @FormUrlEncoded
    @POST("Personal/goodsEdit?type=4&goods_type=1")
    Observable<BaseBean<String>> peerRefresh(@Field("token") String token,
                                             @Field("id") String id
    );


    /**
     * 同行商品确认收货
     */
    @FormUrlEncoded
    @POST("Personal/goodsEdit?type=2&goods_type=1")
    Observable<BaseBean<String>> peerObtained(@Field("token") String token,
                                              @Field("id") String id
    );

    //获取属性
    @POST("Index/getAttrs")
    Observable<BaseBean<ArrtEntity>> getArrt();

    //首页接口
    @FormUrlEncoded
    @POST(".")
    Observable<BaseBean<HomePageEntity.ResultBean>> getHomePage(@Field("token") String token);

    //首页猜你喜欢
    @FormUrlEncoded
    @POST("Index/likes")
    Observable<BaseBean<LikeEntity>> getLike(@Field("token") String token);

    //搜索关键词
    @FormUrlEncoded
    @POST("Index/searchKeyword")
    Observable<BaseBean<List<String>>> searchKeyword(@Field("token") String token,
                                                     @Field("keyword") String keyword
    );

    //商城 type GET 热搜 sort GET type sort 搜索 page limit
    @FormUrlEncoded
    @POST("mall?type=3")
    Observable<BaseBean<ShopGoodsEntity.ResultBean>> mall(
            @Field("token") String token
            , @Field("is_cash") String is_cash
            , @Field("page") int page
            , @Field("limit") int limit
    );

    //商城店铺列表
    @FormUrlEncoded
    @POST("mall/shops")
    Observable<BaseBean<ShopEntity>> mallShops(@FieldMap Map<String, String> params);

    //商城
    @FormUrlEncoded
    @POST("mall")
    Observable<BaseBean<ShopGoodsEntity.ResultBean>> getShopGoods(@FieldMap Map<String, String> params);

    //商家页面
    @FormUrlEncoded
    @POST("Shop/index")
    Observable<BaseBean<MerchantPageEntity>> getMerchant(@Field("token") String token);

    //资讯页
    @FormUrlEncoded
    @POST("Info")
    Observable<BaseBean<ArticleEntity>> getInfo(@Field("token") String token
            , @Field("page") int page
            , @Field("limit") int limit
            , @Field("cate_id") String keyword
    );

    //资讯详情
    @FormUrlEncoded
    @POST("info/detail")
    Observable<BaseBean<InfoDetailsEntity>> getInfoDetails(@Field("id") String id);

    //商品详情 type 1 2 3 4
    @FormUrlEncoded
    @POST("mall/goodsDetails")
    Observable<BaseBean<GoodsDetailsEntity>> getGoodsDetails(@Field("token") String token
            , @Field("type") int type
            , @Field("id") String id
    );

    //关联厂商
    @FormUrlEncoded
    @POST("index/importGoods")
    Observable<BaseBean<ImportGoodsEntity>> importGoods(@Field("id") String id);

    //供应商档案
    @FormUrlEncoded
    @POST("index/importSearch")
    Observable<BaseBean<ImportEntity>> getImport(@Field("keyword") String keyword,
                                                 @Field("page") int page
    );

    //提交订单
    @FormUrlEncoded
    @POST("order/orderSubmit")
    Observable<BaseBean> commitOrder(@FieldMap Map<String, String> params);

    //续费下单接口
    @FormUrlEncoded
    @POST("order/orderPay?type=2")
    Observable<BaseBean> commitLeaseOrder(@FieldMap Map<String, String> params);

    //获取订单价格
    @FormUrlEncoded
    @POST("order/orderPay")
    Observable<BaseBean<String>> getOrderPrice(@Field("token") String token
            , @Field("id") String id
            , @Field("renewal_month") String renewal_month
            , @Field("type") String... type
    );

    //取消订单
    @FormUrlEncoded
    @POST("Order/orderCancel")
    Observable<BaseBean> cancelOrder(@Field("token") String token, @Field("id") String id, @Field("remark") String remark,@Field("type") String... type);

    //提交报告
    @FormUrlEncoded
    @POST("order/orderComment")
    Observable<BaseBean> orderComment(@Field("token") String token,
                                      @Field("id") String id,
                                      @Field("point_average") float point_average,
                                      @Field("remark") String remark,
                                      @Field("pic") String pic,
                                      @Field("type") int... type//0识鉴报告，1维修
    );

    //提交转账审核
    @FormUrlEncoded
    @POST("order/transferUpload")
    Observable<BaseBean<String>> commitPay(@Field("token") String token,
                                           @Field("id") String id,
                                           @Field("pay_type") int pay_type,
                                           @Field("transfer_number") String transfer_number,
                                           @Field("transfer_pic") String transfer_pic,
                                           @Field("type") String... type
    );

    //续费
    @FormUrlEncoded
    @POST("order/transferUpload?type=2")
    Observable<BaseBean> renewal(@Field("token") String token,
                                 @Field("id") String id,
                                 @Field("pay_type") int pay_type,
                                 @Field("transfer_number") String transfer_number,
                                 @Field("transfer_pic") String transfer_pic
    );


    //我的订单
    @FormUrlEncoded
    @POST("Order/orders")
    Observable<BaseBean<List<MyOrderEntity>>> orders(@Field("token") String token
            , @Field("page") int page
            , @Field("type") int type
            , @Field("status") int... status//	-1 已取消 0 待付款 1 待审核 2 待发货 3 待收货  4 已完成 9 已推荐
    );

    //租借订单
    @FormUrlEncoded
    @POST("Order/orders?type=2")
    Observable<BaseBean<List<LeaseOrderEntity>>> leaseOrders(@Field("token") String token
            , @Field("page") int page
            , @Field("status") int... status//	-1 已取消 0 待付款 1 审核中，2待发货，3待收货，4交易成功，(已拒绝)
    );

    //订单详情
    @FormUrlEncoded
    @POST("Order/orderDetails")
    Observable<BaseBean<OrderDetailsEntity>> getOrderDetails(@Field("token") String token
            , @Field("id") String id
            , @Field("type") String... type
    );

    //获取意向价
    @FormUrlEncoded
    @POST("order/bargain")
    Observable<BaseBean<String>> commitBargain(@Field("token") String token
            , @Field("id") String id
            , @Field("price") int price
    );

    //评价详情
    @FormUrlEncoded
    @POST("order/commentInfo")
    Observable<BaseBean<SingleComEntity>> commentInfo(@Field("token") String token
            , @Field("id") String id
            , @Field("type") int type // 1: BSy端 0：其它
    );

    //回复评价
    @FormUrlEncoded
    @POST("order/commentReply")
    Observable<BaseBean> commentReply(@Field("token") String token
            , @Field("id") String id
            , @Field("remark") String remark
    );

    //修改订单价格
    @FormUrlEncoded
    @POST("order/orderChange")
    Observable<BaseBean> modifyOrderAmount(@Field("token") String token
            , @Field("id") String id
            , @Field("money") String money
    );

    //同意砍价
    @FormUrlEncoded
    @POST("order/orderChange?type=3")
    Observable<BaseBean> orderChange(@Field("token") String token
            , @Field("id") String id
            , @Field("money") String money
            , @Field("remark") String remark
    );

    //物流信息
    @FormUrlEncoded
    @POST("order/logistic_info")
    Observable<BaseBean<LogisticsEntity>> logistics(@Field("token") String token
            , @Field("id") String id
            , @Field("type") String... type// 1租链订单
    );

    //提醒发货
    @FormUrlEncoded
    @POST("order/sendGoodsTip")
    Observable<BaseBean> shippingReminder(@Field("token") String token, @Field("id") String id);

    //识鉴
    @FormUrlEncoded
    @POST("identify")
    Observable<BaseBean<List<IdInfoListEntity>>> identify(@Field("token") String token
            , @Field("page") int page
            , @Field("limit") int limit
            , @Field("type") int... type //0:维修鉴定 1：A端鉴定 2：B鉴定,

    );

    //我的识鉴
    @FormUrlEncoded
    @POST("identify/infoList")
    Observable<BaseBean<List<IdInfoListEntity>>> identifyInfoList(@Field("token") String token
            , @Field("page") int page
            , @Field("limit") int limit
            , @Field("status") String... status
    );

    //维修订单
    @FormUrlEncoded
    @POST("order/orders?type=3")
    Observable<BaseBean<List<ReOrderItemEntity>>> repairOrders(@Field("token") String token
            , @Field("page") int page
            , @Field("limit") int limit
            , @Field("status") int status//	0 待报价 1 待邮寄 2 代提货 3 待维修 4 待收货 5 已完成
    );

    //维修订单(维修机构)
    @FormUrlEncoded
    @POST("order/orders?type=3&sub_type=1")
    Observable<BaseBean<List<ReOrderItemEntity>>> repairOrdersMechanism(@Field("token") String token
            , @Field("page") int page
            , @Field("limit") int limit
            , @Field("status") int status//	0 待报价 1 待邮寄 2 维修中 5 已完成
    );

    //维修订单详情
    @FormUrlEncoded
    @POST("order/orderDetails?type=3")
    Observable<BaseBean<RepairOrderDetEntity>> orderDetails(@Field("token") String token
            , @Field("id") String id
    );

    //维修首页
    @FormUrlEncoded
    @POST("repair/index")
    Observable<BaseBean<RepairEntity>> repair(@Field("token") String token
            , @Field("page") String page
            , @Field("limit") String limit
    );

    //提交维修订单
    @FormUrlEncoded
    @POST("repair/orderSubmit")
    Observable<BaseBean> orderSubmit(@Field("token") String token
            , @Field("shop_id") String shop_id
            , @Field("goods_name") String goods_name
            , @Field("goods_brand") String goods_brand
            , @Field("goods_serie") String goods_serie
            , @Field("goods_model") String goods_model
            , @Field("goods_pic") String goods_pic
            , @Field("goods_banner") String goods_banner
            , @Field("goods_remark") String goods_remark
    );

    //维修发货
    @FormUrlEncoded
    @POST("repair/goodsSend")
    Observable<BaseBean> goodsSend(@FieldMap Map<String, String> params);

    //鉴定报告
    @FormUrlEncoded
    @POST("Order/reportShow")
    Observable<BaseBean<ReportEntity>> report(@Field("token") String token, @Field("id") String id);


    //回复识鉴
    @FormUrlEncoded
    @POST("identify/infoSend")
    Observable<BaseBean> infoSend(@FieldMap Map<String, String> params);

    //订单物流
    @FormUrlEncoded
    @POST("Order/goodsSend")
    Observable<BaseBean> sendOrder(@Field("token") String token, @Field("id") String id, @FieldMap Map<String, String> params);

    //申请退货
    @FormUrlEncoded
    @POST("Order/orderRefund")
    Observable<BaseBean> orderRefund(@Field("token") String token, @Field("id") String id, @Field("status") int status, @Field("remark") String remark);

    //识鉴详情
    @FormUrlEncoded
    @POST("identify/infoDetails")
    Observable<BaseBean<AppraisalCaseEntity>> identifyInfoDetails(@Field("token") String token
            , @Field("id") String id
            , @Field("type") int type //当type=2 表示A端商家接单，识鉴案例详情
    );


    //识鉴详情-回复识鉴
    @FormUrlEncoded
    @POST("identify/infoReply")
    Observable<BaseBean> identifyInfoReply(@Field("token") String token
            , @Field("id") String id
            , @Field("reply_remark") String reply_remark
            , @Field("reply_status") String reply_status
    );


    //追加识鉴费用
    @FormUrlEncoded
    @POST("order")
    Observable<BaseBean<OrderEntity>> makeOrder(@Field("token") String token
            , @Field("id") String id
            , @Field("type") int... type//	0 待付款 1 待审核 2 待发货 3 待收货  4 已完成 9 已推荐
    );

    //当type=1 表示新识鉴，当type=2 表示追加识鉴
    @FormUrlEncoded
    @POST("identify/order")
    Observable<BaseBean<UpOrderEntity>> identifyOrder(@FieldMap Map<String, String> params);


    //再来一单
    @FormUrlEncoded
    @POST("Order/goNext")
    Observable<BaseBean> continueTrading(@Field("token") String token, @Field("id") String id);


    //识鉴订单
    @FormUrlEncoded
    @POST("identify/orderSubmit")
    Observable<BaseBean<String>> identifyOrderSubmit(@FieldMap Map<String, String> params);

    //	修改发布商品
    @FormUrlEncoded
    @POST("Personal/goodsEdit?type=3")
    Observable<BaseBean<EditGoodsEntity>> editGoodsDetails(@Field("token") String token,
                                                           @Field("id") String id,
                                                           @Field("goods_type") String goods_type
    );

    //收款信息
    @GET("index/payeeInfo")
    Observable<BaseBean<PayeeInfoEntity>> payeeInfo();

    //查询厂商类型
    @FormUrlEncoded
    @POST("shop/goods_query")
    Observable<BaseBean<String>> checkSpot(@Field("token") String token, @Field("id") String id);

    //商城确认收货
    @FormUrlEncoded
    @POST("Order/goodsGot")
    Observable<BaseBean> confirmReceipt(@Field("token") String token, @Field("id") String id, @Field("password") String password, @Field("type") String type);

    //获取银行卡
    @FormUrlEncoded
    @POST("Personal/bankcards")
    Observable<BaseBean<List<BankCardEntity>>> getBankCard(@Field("token") String token);

    //提现
    @FormUrlEncoded
    @POST("personal/withdraw")
    Observable<BaseBean> withdraw(@Field("token") String token
            , @Field("password") String password
            , @Field("money") String money
            , @Field("bank_id") String bank_id
    );

    //快递公司
    @POST(".")
    Observable<BaseBean<String>> myComunt();

    //回收分类
    @POST(".")
    Observable<BaseBean<String>> myRecycle();

    //修改自己的发货商品
    @FormUrlEncoded
    @POST("Personal/goodsEdit")
    Observable<BaseBean<String>> commitGoods(@FieldMap Map<String, String> params,
                                             @Field("banner[]") List<String> banner,
                                             @Field("specs[]") String[] specs

    );

    //确认提货
    @FormUrlEncoded
    @POST("Order/sendBack")
    Observable<BaseBean> sendBack(@Field("token") String token, @Field("id") String id, @Field("company") String company, @Field("number") String number);

    //绑定银行卡
    @FormUrlEncoded
    @POST("Personal/bankcardEdit")
    Observable<BaseBean> addBankCard(@Field("token") String token, @Field("code") String code, @Field("bank_name") String bank_name, @Field("bank_card") String bank_card, @Field("bank_account") String bank_account);

    //绑定身份证
    @FormUrlEncoded
    @POST("Personal/idcardEdit")
    Observable<BaseBean> addIdCard(@Field("token") String token
            , @Field("name") String name
            , @Field("number") String number
            , @Field("pic_front") String pic_front
            , @Field("pic_back") String pic_back
    );

    //设置默认地址
    @FormUrlEncoded
    @POST("Personal/addressEdit")
    Observable<BaseBean<String>> addAddress(@Field("token") String token, @FieldMap Map<String, String> params);

    /**
     * type 1 删除
     */
    @FormUrlEncoded
    @POST("Personal/addressEdit?type=1")
    Observable<BaseBean<String>> deleteAddress(@Field("token") String token
            , @Field("id") String id
    );

    //上传提货
    @FormUrlEncoded
    @POST("order/sendBack?type=4")
    Observable<BaseBean> sendBack(@FieldMap Map<String, String> params);

    //资产：获取地址
    @FormUrlEncoded
    @POST("Personal/address")
    Observable<BaseBean<List<OrderEntity.AddressBean>>> getUserAddress(@Field("token") String token);

    //识鉴需求
    @FormUrlEncoded
    @POST("mall/demand")
    Observable<BaseBean<DemandEntity>> demand(@Field("page") int page, @Field("limit") int limit);

    //检查更新
    @FormUrlEncoded
    @POST("index/getVersion?type=android")
    Observable<BaseBean<UpDataEntity>> checkUpData(@Field("token") String token);

    /**
     * 提交回收自己的商品
     */
    @FormUrlEncoded
    @POST("personal/recoverSubmit")
    Observable<BaseBean> commitRecyclerGoods(@FieldMap Map<String, String> params,
                                             @Field("specs[]") String[] specs,
                                             @Field("banner[]") List<String> banner


    );

    //联系用户
    @FormUrlEncoded
    @POST("index/get_user_data")
    Observable<BaseBean> getUserMsg(@Field("id") String id);

    //用户昵称头像
    @FormUrlEncoded
    @POST("index/get_user_data")
    Observable<BaseBean<UserNAEntity>> getUserNA(@Field("id") String id);

    //我的采购
    @FormUrlEncoded
    @POST("mall/recover")
    Observable<BaseBean<RecyclingEntity>> recover(@Field("page") int page, @Field("limit") int limit);

    /**
     * 提交需求
     */
    @FormUrlEncoded
    @POST("personal/demandSubmit")
    Observable<BaseBean> commitCustomGoods(@FieldMap Map<String, String> params, @Field("specs[]") String[] specs);

    /**
     * 好友列表
     */
    @FormUrlEncoded
    @POST("friend/index")
    Observable<BaseBean<List<FriendsEntity>>> getFriends(@Field("token") String token);

    /**
     * 申请添加好友
     */
    @FormUrlEncoded
    @POST("friend/friendApply")
    Observable<BaseBean> addFriend(@Field("token") String token,
                                   @Field("id") String id,
                                   @Field("msg") String msg,
                                   @Field("remark") String remark
    );

    /**
     * 同意好友申请
     */
    @FormUrlEncoded
    @POST("friend/friendAdd")
    Observable<BaseBean> agreeFriends(@Field("token") String token,
                                      @Field("id") String id,
                                      @Field("remark") String remark
    );

    /**
     * 删除好友
     */
    @FormUrlEncoded
    @POST("friend/friendEdit?type=1")
    Observable<BaseBean> friendsDelete(@Field("token") String token,
                                       @Field("id") String id
    );

    /**
     * 修改好友备注
     */
    @FormUrlEncoded
    @POST("friend/friendEdit")
    Observable<BaseBean> friendsEdit(@Field("token") String token,
                                     @Field("id") String id,
                                     @Field("remark") String remark
    );

    /**
     * 更新用户信息
     */
    @FormUrlEncoded
    @POST("personal/userEdit")
    Observable<BaseBean> applyAppraiser(@FieldMap Map<String, String> params);

    /**
     * 好友申请列表
     */
    @FormUrlEncoded
    @POST("friend/applys")
    Observable<BaseBean<List<NewFriendsEntity>>> newFriends(@Field("token") String token);

    //更新门店
    @FormUrlEncoded
    @POST("shop/shopEdit")
    Observable<BaseBean> shopEdit(@FieldMap Map<String, String> params);

    //申请成为商家
    @FormUrlEncoded
    @POST("personal/shopApply")
    Observable<BaseBean> upMerchant(@FieldMap Map<String, String> params);

    //我的会员
    @FormUrlEncoded
    @POST("Member/index")
    Observable<BaseBean> myMember(@Field("token") String token);

    //获取账单明细
    @FormUrlEncoded
    @POST("personal/bill")
    Observable<BaseBean<BillEntity>> bill(@Field("token") String token, @Field("page") int page, @Field("limit") int limit);

    //获取账单详情
    @FormUrlEncoded
    @POST("personal/billInfo")
    Observable<BaseBean<BillEntity.BillsBean>> billDetails(@Field("token") String token, @Field("id") String id);

    //门店列表
    @FormUrlEncoded
    @POST("direct/shopBranchs")
    Observable<BaseBean<List<BrandEntity>>> agencyList(@Field("token") String token,
                                                       @Field("id") String id
    );

    //鉴定订单详情
    @FormUrlEncoded
    @POST("order/orderDetails?type=4")
    Observable<BaseBean<AppraisalOrderDetEntity>> appraisalOrderDetails(@Field("token") String token,
                                                                        @Field("id") String id
    );

    //鉴定订单
    @FormUrlEncoded
    @POST("order/orders?type=4")
    Observable<BaseBean<List<AppraisalOrderEntity>>> appsaisalOrders(@Field("token") String token,
                                                                     @Field("page") int page,
                                                                     @Field("limit") int limit,
                                                                     @Field("status") int status
    );

    //编辑银行卡
    @FormUrlEncoded
    @POST("Personal/bankcardEdit")
    Observable<BaseBean> bankcardEdit(@Field("token") String token,
                                      @Field("code") String code,
                                      @Field("bank_name") String bank_name,
                                      @Field("bank_card") String bank_card,
                                      @Field("password") String password
    );

    //提货
    @FormUrlEncoded
    @POST("order/sendBack?type=3")
    Observable<BaseBean> sendRepairBack(@Field("token") String token
            , @Field("id") String id
            , @Field("company") String company
            , @Field("number") String number
    );

    //提供报价
    @FormUrlEncoded
    @POST("repair/priceSend")
    Observable<BaseBean> priceSend(@Field("token") String token
            , @Field("id") String id
            , @Field("price") String price
            , @Field("remark") String remark
    );

    //维修商家列表(地址)
    @FormUrlEncoded
    @POST("repair/shops")
    Observable<BaseBean<List<RepairListEntity>>> repairShops(@Field("token") String token
            , @Field("page") int page
            , @Field("limit") int limit
    );

    //维修商家详情
    @FormUrlEncoded
    @POST("repair/shopInfo")
    Observable<BaseBean<ShopInfoEntity>> shopInfo(@Field("token") String token
            , @Field("id") String id
            , @Field("page") String page
            , @Field("limit") String limit
    );

    //维修师列表
    @FormUrlEncoded
    @POST("repair/repairers")
    Observable<BaseBean<List<EngineerEntity>>> repairers(@Field("token") String token, @Field("id") String id);

    //添加维修师
    @FormUrlEncoded
    @POST("repair/repairerEdit")
    Observable<BaseBean> repairerEdit(@FieldMap Map<String, String> params);


    //提交转账
    @FormUrlEncoded
    @POST("order/transferSend")
    Observable<BaseBean> orderTrans(@Field("token") String token
            , @Field("id") String id
            , @Field("pay_type") int pay_type
            , @Field("appid") String appid
            , @Field("type") String... type//	续费Type为2
    );

    /**
     * 我的购物车
     */
    @FormUrlEncoded
    @POST("personal/shoppingCart")
    Observable<BaseBean<List<BuyCarEntity>>> buyPackage(@Field("token") String token
            , @Field("page") int page
            , @Field("limit") int limit
    );

    /**
     * 我的浏览记录
     */
    @FormUrlEncoded
    @POST("personal/myFooters")
    Observable<BaseBean<List<BrowseRecordEntity>>> browseRecord(@Field("token") String token
            , @Field("page") int page
            , @Field("limit") int limit
    );


    /**
     * 删除购物车产品
     */
    @FormUrlEncoded
    @POST("personal/cartEdit")
    Observable<BaseBean> operatePackage(@Field("token") String token,
                                        @Field("id") String id
    );


    /**
     * 关注店铺
     */
    @FormUrlEncoded
    @POST("personal/shopFollow")
    Observable<BaseBean> shopFollow(@Field("token") String token,
                                    @Field("id") String id
    );


    /**
     * 收藏商品
     */
    @FormUrlEncoded
    @POST("personal/goodsCollect")
    Observable<BaseBean> setCollectState(@Field("token") String token,
                                         @Field("id") String id,
                                         @Field("type") String... type); //当type=1 取消关注
    //保卖申请
    @FormUrlEncoded
    @POST("identify/goodsSend")
    Observable<BaseBean> goodsSendApp(@FieldMap Map<String, String> params);

    //分享促成平台佣金提醒
    @FormUrlEncoded
    @POST("shop/distribCount")
    Observable<BaseBean<PromotionEntity>> distribCount(@Field("token") String token);

    //分享促成平台佣金列表
    @FormUrlEncoded
    @POST("shop/distribList")
    Observable<BaseBean<List<PromotionEntity.OrdersBean>>> distribList(@Field("token") String token
            , @Field("page") int page
            , @Field("limit") int limit
            , @Field("type") int... type//是否立即购买 0 否 1是
    );

    //意向商品
    @FormUrlEncoded
    @POST("personal/bargains")
    Observable<BaseBean<List<BargainEntity>>> bargain(@Field("token") String token
            , @Field("brands") String brands
            , @Field("sort") int sort//排重 2是 1
            , @Field("page") int page
            , @Field("limit") int limit
    );

    /**
     * online商品
     */
    @FormUrlEncoded
    @POST("shop/bargains")
    Observable<BaseBean<List<BargainEntity>>> bargains(@Field("token") String token
            , @Field("status") int status
            , @Field("brands") String brands
            , @Field("sort") int sort//排重 2是 1
            , @Field("page") int page
            , @Field("limit") int limit
            //0 待回复 1已回复 2 已拒绝 3 交易成功
    );


    //审核议价
    @FormUrlEncoded
    @POST("shop/bargainValidate")
    Observable<BaseBean> checkBargain(@Field("token") String token
            , @Field("id") String id
            , @Field("status") int status
            //0 待回复 1已回复 2 已拒绝 3 交易成功
    );

    /**
     * Paged list of goods spreads for the token's user. The reply decodes into a single
     * SpreadsEntity inside BaseBean rather than into a List as userSpreads does, so paging data
     * comes back in whatever shape that entity declares. Because page and limit are primitive
     * ints, they can never be null and are always sent, and zero is sent as 0 rather than left
     * out. Retrofit turns them into text with its string converter, so arguments 2 and 10 give the
     * fields page=2 and limit=10 next to token.
     */
    @FormUrlEncoded
    @POST("personal/goods_spreads")
    Observable<BaseBean<SpreadsEntity>> goodsSpreads(@Field("token") String token
            , @Field("page") int page
            , @Field("limit") int limit
    );

    @FormUrlEncoded
    @POST("personal/goods_spread_details")
    Observable<BaseBean<SpreadsDetEntity>> goodsSpreadDetails(@Field("token") String token
            , @Field("goods_id") String goods_id
    );

    @FormUrlEncoded
    @POST("personal/fwcx")
    Observable<BaseBean<AppraisalEntity>> fwcx(@Field("token") String token
            , @Field("number") String number
    );

    //意向商家列表
    @FormUrlEncoded
    @POST("identify/shops")
    Observable<BaseBean<List<IdentifyShopsEntity>>> identifyShops(@Field("token") String token);

    //鉴定商家列表
    @FormUrlEncoded
    @POST("identify/shops")
    Observable<BaseBean<List<RepairListEntity>>> identifyShopList(@Field("token") String token);

    //鉴定商家详情
    @FormUrlEncoded
    @POST("identify/shopInfo")
    Observable<BaseBean<ShopInfoEntity>> identifyhopInfo(@Field("token") String token
            , @Field("id") String id
            , @Field("page") String page
            , @Field("limit") String limit
    );

    //鉴定师列表
    @FormUrlEncoded
    @POST("identify/identifys")
    Observable<BaseBean<List<EngineerEntity>>> identifys(@Field("token") String token, @Field("id") String id);

    //店铺评价
    @FormUrlEncoded
    @POST("mall/shop_comments")
    Observable<BaseBean<ShopCommentEntity>> shopComments(@Field("token") String token, @Field("id") String id
            , @Field("page") int page
            , @Field("limit") int limit);

    /**
     * 删除意向店铺
     */
    @FormUrlEncoded
    @POST("identify/identifyEdit?type=1")
    Observable<BaseBean> delIdentify(@Field("token") String token
            , @Field("id") String id
    );

    /**
     * 添加门店（鉴定）
     */
    @FormUrlEncoded
    @POST("identify/identifyEdit")
    Observable<BaseBean> identifyEdit(@FieldMap Map<String, String> params);

    //申请直营商家
    @FormUrlEncoded
    @POST("personal/direct_shop_apply")
    Observable<BaseBean> directShopApply(@FieldMap Map<String, String> params);

    //维修门店列表
    @FormUrlEncoded
    @POST("repair/shopBranchs")
    Observable<BaseBean<List<RepairListEntity>>> shopBranchs(@Field("token") String token
            , @Field("id") String id
    );

    //鉴定门店列表
    @FormUrlEncoded
    @POST("identify/shopBranchs")
    Observable<BaseBean<List<RepairListEntity>>> identifyShopBranchs(@Field("token") String token
            , @Field("id") String id
    );

    /**
     * 添加门店
     */
    @FormUrlEncoded
    @POST("direct/branchEdit")
    Observable<BaseBean> brandEdit(@FieldMap Map<String, String> params);

    //   门店列表
    @GET("mall/directBrands")
    Observable<BaseBean<BrandShopEntity>> brandList();

    /**
     * 申请加入鉴定商家
     */
    @FormUrlEncoded
    @POST("personal/identify_shop_apply")
    Observable<BaseBean> identifyShopApply(@FieldMap Map<String, String> params);

    /**
     * 申请商家加盟
     */
    @FormUrlEncoded
    @POST("personal/repair_shop_apply")
    Observable<BaseBean> repairShopApply(@FieldMap Map<String, String> params);

    /**
     * 删除维修师
     */
    @FormUrlEncoded
    @POST("repair/repairerEdit?type=1")
    Observable<BaseBean> delRepairer(@Field("token") String token
            , @Field("id") String id
    );
    /**
     * 删除直营门店
     */
    @FormUrlEncoded
    @POST("direct/branchEdit?type=1")
    Observable<BaseBean> delBrand(@Field("token") String token
            , @Field("id") String id
    );
    /**
     * 删除维修点
     */
    @FormUrlEncoded
    @POST("repair/branchEdit?type=1")
    Observable<BaseBean> delBranch(@Field("token") String token
            , @Field("id") String id
    );
    /**
     * 添加门店（维修）
     */
    @FormUrlEncoded
    @POST("repair/branchEdit")
    Observable<BaseBean> branchEdit(@FieldMap Map<String, String> params);

    //发送环信消息
    @GET("index/easemobSend")
    Observable<String> sendC(@Body ServiceToEntity entity);

    /**
     * Java picks among the sendC overloads by the static type of the argument at compile time, so
     * this variant is chosen only when the argument is declared as UserHelper.A. A reference to
     * the same object typed as Object matches none of the overloads and does not compile. The
     * declared result is a plain String rather than a BaseBean, so the Retrofit instance needs a
     * converter that can turn the response body into a String.
     */
    @GET("index/easemobSend")
    Observable<String> sendC(@Body UserHelper.A entity);

    /**
     * Same path and String result as the two sendC variants above, selected when the argument's
     * static type is UserHelper.ServiceTo2. Retrofit builds and caches the request template for
     * each interface method separately, the first time that method is invoked. Overloads that
     * share a name and path are therefore configured independently, and editing the annotations on
     * one of them leaves the others as they are.
     */
    @GET("index/easemobSend")
    Observable<String> sendC(@Body UserHelper.ServiceTo2 entity);

    @Multipart
    @POST("index/easemobSend")
    Observable<String> sendC(@Part("data") RequestBody data);

    /**
     * Sends one form field named data to common/easemobSend, the common path rather than the index
     * path used by sendC. Unlike its neighbours on this path, it decodes the reply into BaseBean,
     * so the response must match that wrapper's shape instead of being returned as raw text. A
     * null data omits the field, leaving a form body with no fields at all.
     */
    @FormUrlEncoded
    @POST("common/easemobSend")
    Observable<BaseBean> sendCTest(@Field("data") String data);

    /**
     * Each outer entry becomes one form field named by its key. Retrofit has no encoding for a
     * nested Map, so each inner map is turned into text by the Retrofit instance's string
     * converter. By default that is toString, so a one-entry HashMap holding k mapped to v is sent
     * as the text {k=v}, then form-encoded. A null key or a null inner map makes Retrofit throw
     * IllegalArgumentException while it builds the request, before anything is sent.
     */
    @FormUrlEncoded
    @POST("common/easemobSend")
    Observable<String> sendCc(@FieldMap Map<String, Map<String, String>> params);

    @FormUrlEncoded
    @POST("common/easemobSend")
    Observable<String> sendCcc(@FieldMap Map<String, String> params);

    @POST("common/easemobSend")
    Observable<String> sendMessage(@Body RequestBody body);

    /**
     * Same path, form encoding, field-map shape and String result as sendCcc, so the two methods
     * send identical requests for the same map, and either can be changed without touching the
     * other's callers. The map's iteration order sets the order of fields in the body: a
     * LinkedHashMap keeps insertion order, while a HashMap guarantees none. As with sendCcc, a
     * null key or value fails with IllegalArgumentException before any request is sent.
     */
    @FormUrlEncoded
    @POST("common/easemobSend")
    Observable<String> sendMsg(@FieldMap Map<String, String> params);
}
