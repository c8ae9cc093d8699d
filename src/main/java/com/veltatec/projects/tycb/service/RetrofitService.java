/*
 * Declares the HTTP endpoints of a shopping, group-buy, bargain, lottery, team and account backend
 * as a Retrofit interface, where each method becomes a request whose result arrives as an RxJava 1
 * Observable. Methods returning ResponseBody hand back the raw body for the caller to parse. The
 * others are turned into the named bean type by the converter set on the Retrofit instance. Some
 * paths are declared more than once with different result types: tytea/pgOrder/launchPg,
 * tytea/pgOrder/joinLaunchOrder and tytea/kjOrder/create each appear three times, and
 * app/ordercreate/create four times. The caller picks the method whose bean fits the payment mode
 * it sends in the map.
 */
package com.veltatec.projects.tycb.service;

import com.veltatec.projects.tycb.bean.AppDiKouBean;
import com.veltatec.projects.tycb.bean.AppPayBean;
import com.veltatec.projects.tycb.bean.AppWxBean;
import com.veltatec.projects.tycb.bean.AssistKBean;
import com.veltatec.projects.tycb.bean.AssistListBean;
import com.veltatec.projects.tycb.bean.BackMessBean;
import com.veltatec.projects.tycb.bean.BannListBean;
import com.veltatec.projects.tycb.bean.BannerBean;
import com.veltatec.projects.tycb.bean.BargainDataBean;
import com.veltatec.projects.tycb.bean.BargainDetailBean;
import com.veltatec.projects.tycb.bean.BargainListBean;
import com.veltatec.projects.tycb.bean.BaseBean;
import com.veltatec.projects.tycb.bean.BuyCardBean;
import com.veltatec.projects.tycb.bean.CanYuChouBean;
import com.veltatec.projects.tycb.bean.CenterOrderBean;
import com.veltatec.projects.tycb.bean.ClassifyBean;
import com.veltatec.projects.tycb.bean.CodeBean;
import com.veltatec.projects.tycb.bean.CommdityLevelBean;
import com.veltatec.projects.tycb.bean.DetainListBean;
import com.veltatec.projects.tycb.bean.FeedBackBean;
import com.veltatec.projects.tycb.bean.HelpOrderBean;
import com.veltatec.projects.tycb.bean.HistoryIntegralBean;
import com.veltatec.projects.tycb.bean.HpmeShaopBean;
import com.veltatec.projects.tycb.bean.IntegraBean;
import com.veltatec.projects.tycb.bean.JonerPepBean;
import com.veltatec.projects.tycb.bean.KanJiaShopBean;
import com.veltatec.projects.tycb.bean.MyIntegralBean;
import com.veltatec.projects.tycb.bean.NewAddPepBean;
import com.veltatec.projects.tycb.bean.OrderBargaintBean;
import com.veltatec.projects.tycb.bean.OrderNumBean;
import com.veltatec.projects.tycb.bean.PerFormeceBean;
import com.veltatec.projects.tycb.bean.PinGouBean;
import com.veltatec.projects.tycb.bean.PinGouMessBean;
import com.veltatec.projects.tycb.bean.ShopBean;
import com.veltatec.projects.tycb.bean.ShopDetailsBean;
import com.veltatec.projects.tycb.bean.ShopListBean;
import com.veltatec.projects.tycb.bean.StartDiKouBean;
import com.veltatec.projects.tycb.bean.StartPayBean;
import com.veltatec.projects.tycb.bean.StartWhatBean;
import com.veltatec.projects.tycb.bean.SureOrderBean;
import com.veltatec.projects.tycb.bean.TeamDataBean;
import com.veltatec.projects.tycb.bean.TeamOneUserBean;
import com.veltatec.projects.tycb.bean.UpAddressBean;
import com.veltatec.projects.tycb.bean.VersionUpdateBean;
import com.veltatec.projects.tycb.bean.WinnerBean;
import com.veltatec.projects.tycb.bean.ZgJngReceodBean;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface RetrofitService {
    //----------------------------首页菜单类获取------------//
    //不分页获取分类
    @POST("app/Goodscategory/tree")
    Observable<ResponseBody> getShopClassDatas(@Query("level") String level);

    //获取广告信息
    @GET("tytea/activity/list")
    Observable<BannListBean> getBannerList(@QueryMap Map<String, String> map);

    //获取首页商品
    @GET("tytea/pgGoods/getHomePgGoods")
    Observable<HpmeShaopBean> getHomePageShopList(@QueryMap Map<String, String> map);

    //根据分类id获取二级分类
    @GET("tytea/pgGoods/class/list")
    Observable<PinGouBean> getShopClassList(@QueryMap Map<String, String> map);

    //根据pid获取三级分类
    @GET("tytea/pgGoods/list")
    Observable<CommdityLevelBean> getErLevelList(@QueryMap Map<String, String> map);

    //分类商品列表
    @POST("/api/goods/slist")
    Observable<ShopListBean> getLevelshglist(@QueryMap Map<String, String> map);

    //----------------------------首页我要拼团获取------------//
    //团购发起支付无抵扣订单模式
    @POST("tytea/pgOrder/launchPg")
    Observable<AppPayBean> getFaQiPay(@QueryMap Map<String, String> map);

    //微信支付
    @POST("tytea/pgOrder/launchPg")
    Observable<AppWxBean> getFaQiWxChat(@QueryMap Map<String, String> map);

    //团购发起支付有抵扣订单模式
    @POST("tytea/pgOrder/launchPg")
    Observable<AppDiKouBean> getFaQiDiKou(@QueryMap Map<String, String> map);

    //----------------------------拼团界面获取------------//
    //拼团参与用户
    @GET("tytea/pgOrder/getLaunchOrderJoinUser")
    Observable<JonerPepBean> getJonerPepNums(@QueryMap Map<String, String> map);

    //指定拼的无抵扣发起支付
    @POST("tytea/pgOrder/joinLaunchOrder")
    Observable<AppPayBean> getJonerPayZhi(@QueryMap Map<String, String> map);

    //微信支付
    @POST("tytea/pgOrder/joinLaunchOrder")
    Observable<AppWxBean> getJonerWxChat(@QueryMap Map<String, String> map);

    //指定拼使用抵扣发起支付
    @POST("tytea/pgOrder/joinLaunchOrder")
    Observable<AppDiKouBean> getJonerDiKou(@QueryMap Map<String, String> map);

    //->获取轮播图
    @GET("/api/banners/index")
    Observable<BannerBean> getBannerList();

    //->给用户更换头像
    @POST("app/user/editHeadImg")
    Observable<ResponseBody> getUpUserTitle(@Query("head_img")String path);

    //->给用户更改昵称
    @POST("app/user/editNickName")
    Observable<ResponseBody> getUpUserNImame(@Query("nickname")String title);

    //->获取验证码
    @POST("app/user/mobileCode")
    Observable<ResponseBody> getMessageCodeM(@QueryMap Map<String, String> map);

    //->验证码验证
    @POST("app/user/mobile")
    Observable<ResponseBody> getXiaoYanCode(@QueryMap Map<String, String> map);

    //->修改密码获取验证码
    @POST("app/findpassword/mobileCode")
    Observable<ResponseBody> getUpMessageCode(@Query("mobile")String mobile);

    //->根据验证码和手机号修改新密码
    @POST("app/findpassword/verifyCode")
    Observable<ResponseBody> getPassWordAgain(@QueryMap Map<String, String> map);

    //->根据token和新密码修改最终密码
    @POST("app/user/editPassword")
    Observable<ResponseBody> getNewPassIsSuccess(@Query("new_password")String new_password);

    //->获得我要提现信息
    @POST("app/memberwithdraw/info")
    Observable<ResponseBody> getWithdMoneyMessage();

    //->提现
    @POST("app/memberwithdraw/apply")
    Observable<ResponseBody> getPayResultdata(@QueryMap Map<String, String> map);

    //->获得地址列表
    @POST("app/memberaddress/page")
    Observable<ResponseBody> getAddressList(@QueryMap Map<String, String> map);

    //->收货地址默认
    @POST("app/memberaddress/setdefault")
    Observable<ResponseBody> getIsSuccessAddress(@Query("id")int mid);

    //->获得收货默认地址
    @POST("app/memberaddress/default")
    Observable<ResponseBody> getDefaultAddress();

    //->删除收货地址
    @POST("app/memberaddress/delete")
    Observable<ResponseBody> getDelectedMsg(@Query("id")int mid);

    //->创建收货地址
    @POST("app/memberaddress/add")
    Observable<ResponseBody> getCreateNewAddress(@QueryMap Map<String, String> map);

    //->获取七牛图片
    @POST("app/getQiniuToken/gettoken")
    Observable<ResponseBody> getQiNiuToken();

    //->修改收货地址
    @POST("app/memberaddress/edit")
    Observable<ResponseBody> getupDataAddressMsg(@QueryMap Map<String, String> map);

    //->获取商品的规格
    @POST("app/Goodssku/detail")
    Observable<ResponseBody> getShccccopDetails(@Query("sku_id")int sku_id);

    //->获得商品模块内容
    @POST("app/Goodssku/page")
    Observable<ResponseBody> getSerchResult(@QueryMap Map<String, String> map);

    //->下单
    @POST("app/ordercreate/create")
    Observable<ResponseBody> getPayBackResult(@QueryMap Map<String, String> map);

    //->支付获取结果
    @POST("app/ordercreate/create")
    Observable<ResponseBody> getResultData(@QueryMap Map<String, String> map);

    //<-订单页面
    @POST("app/order/lists")
    Observable<ResponseBody> getOrderList(@QueryMap Map<String, String> map);

    //<-订单页面关闭
    @POST("app/order/close")
    Observable<ResponseBody> getOrderIds(@Query("order_id")int orders_id);

    //<-获得订单详情
    @POST("app/order/detail")
    Observable<ResponseBody> getOrderDetail(@Query("order_id")int order_id);

    //->微信号获取验证码
    @POST("app/wechat/mobileCode")
    Observable<ResponseBody> getMessageWeChatCode(@Query("mobile")String path);

    //->用token兑换微信信息
    @POST("app/wechat/auth")
    Observable<ResponseBody> getWeChatMess(@Query("auth_code")String auth_code);

    //->微信验证码校验
    @POST("app/wechat/checkCode")
    Observable<ResponseBody> getXiaoYanMessage(@QueryMap Map<String, String> map);

    //->修改密码验证码验证
    @POST("app/findpassword/mobile")
    Observable<ResponseBody> getFinpassUppass(@QueryMap Map<String, String> map);

    //->余额明细
    @POST("app/user/detailed")
    Observable<ResponseBody> getYuEMingxiNumde(@QueryMap Map<String, String> map);

    //->获取用户信息
    @POST("app/user/info")
    Observable<ResponseBody> getUserMessageCerten();

    //->反馈
    @POST("tytea/suggestion/add")
    Observable<FeedBackBean> getFeedBackStrings(@QueryMap Map<String, String> map);

    //->登录
    @POST("app/login/mobile")
    Observable<ResponseBody> getLoginMessage(@QueryMap Map<String, String> map);

    //->账号登录
    @POST("app/login/login")
    Observable<ResponseBody> getUserMessage(@QueryMap Map<String, String> map);

    //->快速登录
    @POST("app/login/mobileCode")
    Observable<ResponseBody> getMessageCode(@Query("mobile")String mobile);

    //->微信号登录
    @POST("app/wechat/inviteCode")
    Observable<ResponseBody> getXiaoyanInverCode(@QueryMap Map<String, String> map);

    //->有礼
    @POST("app/Goodssku/recommend")
    Observable<ResponseBody> getHomeShopList(@QueryMap Map<String, String> map);

    //->礼包详情
    @POST("app/Goodssku/lbdetail")
    Observable<ResponseBody> getNewGiftBag();

    //->配送方式
    @POST("app/order/package")
    Observable<ResponseBody> getLogitifit(@QueryMap Map<String, String> map);

    //->微信号支付返回信息
    @POST("app/ordercreate/create")
    Observable<ResponseBody> getWxPayResult(@QueryMap Map<String, String> map);

    //->绑定支付宝
    @POST("app/memberbankaccount/alipayBind")
    Observable<ResponseBody> getBindMessPay(@Query("auth_code")String auth_code);

    //->获取支付宝绑定信息
    @POST("app/memberbankaccount/alipayInfo")
    Observable<ResponseBody> getBindPayMess();

    //->退出
    @POST("app/user/wxunbind")
    Observable<ResponseBody> getJieBindMessage(@Query("token")String token);

    //->确认收货
    @POST("app/order/takeDelivery")
    Observable<ResponseBody> postSureShouHuo(@Query("order_id")int order_id);

    //->延长收货
    @POST("app/order/extendtakedelivery")
    Observable<ResponseBody> postYanChangHuo(@Query("order_id")int order_id);
    //************************************************************************************************//
    //：二级分类对接口
    @POST("/api/gclass/index")
    Observable<ClassifyBean> getShopClassify(@Query("type") String type);

    //：二级分类商品
    @POST("/api/goods/index")
    Observable<ShopListBean> getShopList(@QueryMap Map<String, String> path);

    //：商品详情接口
    @POST("/api/goods/detail")
    Observable<ShopBean> getShopDetails(@Query("goods_id") String goods_id);

    //：添加购物车对接口
    @POST("/api/cart/add")
    Observable<BaseBean> addCardList(@Query("goods_id") String goods_id);

    //：获取购物车列表对接口
    @POST("/api/cart/index")
    Observable<BuyCardBean> getBuyCardList(@QueryMap Map<String, String> path);

    //：删除购物车子item对接口
    @POST("/api/cart/del")
    Observable<BaseBean> delectedCardItem(@Query("cart_id") String cart_id);
//=========================================tybc==========================================================//
    //抽奖接口
    @GET("tytea/pointLottery/info")
    Observable<IntegraBean> getCheckedDatasfd(@Query("type") String type);


    /**
     * 获得中奖动态
     */
    @GET("tytea/pointLottery/winInfo")
    Observable<WinnerBean> getZhongJiangDestfdj(@Query("winnerId") String winnerId);


    /**
     * 参与抽奖接口
     */
    @POST("tytea/pointLottery/join")
    Observable<CanYuChouBean> getJoinChouJiang(@Query("pointLotteryId") String pointLotteryId);

    /**
     * 获得用户号码接口
     */
    @GET("tytea/pointLottery/myCode")
    Observable<MyIntegralBean> getMyChouJiaNumbers(@Query("pointLotteryId") String pointLotteryId);

    /*重新填写领奖信息*/
    @POST("tytea/pointLottery/updateWinnerAddress")
    Observable<UpAddressBean> getUpAddrerssDatas(@QueryMap Map<String, String> path);

    /**
     * 检测版本
     */
    @GET("tytea/version/check")
    Observable<VersionUpdateBean> getUpDataVersion(@QueryMap Map<String, String> map);

    /**
     * 砍价接口
     */
    @GET("tytea/kjGoods/list")
    Observable<BargainListBean> getShopListBargain(@QueryMap Map<String, String> path);

    //砍价商品分类
    @GET("tytea/kjGoods/class/list")
    Observable<BargainDataBean> getShopCXlassFlyList(@QueryMap Map<String, String> map);

    //查询商品砍价中的订单
    @GET("tytea/kjOrder/goods/cutting")
    Observable<KanJiaShopBean> getCheckedShopOrder(@QueryMap Map<String, String> map);

    //-分享砍价订单详情
    @GET("tytea/kjOrder/info")
    Observable<HelpOrderBean> getHlepOrderDetailes(@Query("orderId") String orderId);

    //商品详情
    @GET("tytea/kjGoods/info")
    Observable<BargainDetailBean> getBargainDetailes(@Query("goodsId") String goodsId);

    //list 帮砍记录
    //返回分页对象
    @GET("tytea/kjOrder/cutdetail/list")
    Observable<AssistListBean> getAssListDatas(@QueryMap Map<String, String> map);

    /**
     * 助力砍价接口
     */
    @POST("tytea/kjOrder/helpCut")
    Observable<AssistKBean> getAssistDatas(@Query("orderId") String orderId);

    /**
     * 我的订单列表接口
     **/
    @GET("tytea/kjOrder/list")
    Observable<OrderBargaintBean> getOrderBargainList(@QueryMap Map<String, String> path);

    //删除订单
    @POST("tytea/kjOrder/delete")
    Observable<SureOrderBean> getDelectedOrder(@Query("orderId") String orderId);

    //确认收货
    @POST("tytea/kjOrder/confirmDelivery")
    Observable<SureOrderBean> getSureOrder(@Query("orderId") String orderId);

    //发起砍价
    //有抵扣模式
    @POST("tytea/kjOrder/create")
    Observable<StartDiKouBean> getStartKanJiaD(@QueryMap Map<String, String> path);

    //无抵扣模式
    @POST("tytea/kjOrder/create")
    Observable<StartPayBean> getStartKanJiaP(@QueryMap Map<String, String> path);

    //微信支付
    @POST("tytea/kjOrder/create")
    Observable<StartWhatBean> getStartKanJiaW(@QueryMap Map<String, String> path);

//==========================拼团==========================================

    //首页参团，我要拼团
    @GET("tytea/pgOrder/getLaunchUser")
    Observable<DetainListBean> getZhiDingPinOrder(@QueryMap Map<String, String> path);

    //下级团队数
    @GET("tytea/userTeam/getTeamData")
    Observable<TeamDataBean> getMyTeamDatas();

    //获取业绩信息
    //返回业绩
    @GET("tytea/userTeam/getTeamUserFeat")
    Observable<PerFormeceBean> getZhiDingTeamYeJi(@QueryMap Map<String, String> path);

    //下一级团队列表
    //返回分页对象
    @GET("tytea/userTeam/getNextOneLevel")
    Observable<TeamOneUserBean> getZhiDingUserXiaOne(@QueryMap Map<String, String> path);

//我的团队列表
//返回分页对象
    @GET("tytea/userTeam/getTeamUserList")
    Observable<TeamOneUserBean> getMyTeamOneUserList(@QueryMap Map<String, String> map);

    //今日新增用户
    @GET("tytea/userTeam/getTodayRegUserList")
    Observable<NewAddPepBean> getTodayNewPep(@QueryMap Map<String, String> map);

     //根据id查询商品
    @GET("tytea/pgGoods/info")
    Observable<ShopDetailsBean> getDetailsshaop(@Query("goodsId") String goodsId);

    //查看积分历史接口
    @GET("tytea/memberAccount/getAppPointHistory")
    Observable<HistoryIntegralBean> getHistoryIntegralDatas();


    //拼团列表
    @GET("tytea/pgOrder/getOrderList")
    Observable<OrderNumBean> getUserOrderList(@QueryMap Map<String, String> path);


    //消息中心
    @GET("tytea/pgOrder/getMessageList")
    Observable<PinGouMessBean> getMessageList(@QueryMap Map<String, String> map);

    //查询订单详情
    @GET("tytea/pgOrder/getOrderInfo")
    Observable<CenterOrderBean> getOrderDetails(@Query("orderId") String orderId);


    //领取拼团商品

    @POST("tytea/pgOrder/makeOverOrder")
    Observable<BackMessBean> getOrderBackData(@Query("orderId") String orderId);

    //删除拼团订单
    @POST("tytea/pgOrder/deleteOrderById")
    Observable<BackMessBean> getOrderDelected(@Query("orderId") String orderId);


    //确认收货

    @POST("tytea/pgOrder/receiveOrder")
    Observable<BackMessBean> getOrderListBean(@Query("orderId") String orderId);

    //根据订单ID查询拼团商品领取码


    @GET("tytea/pgOrder/getOrderReceiveCode")
    Observable<CodeBean> getOrderLingQuCode(@Query("orderId") String orderId);

    //查询中奖记录

    @GET("tytea/pointLottery/winRecord")
    Observable<ZgJngReceodBean> getReceorDetaikes(@QueryMap Map<String, String> path);



}
