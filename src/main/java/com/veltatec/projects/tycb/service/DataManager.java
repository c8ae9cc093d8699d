/*
 * Wraps the Retrofit service interface so callers reach the backend endpoints through one object,
 * each as an RxJava Observable. The constructor obtains the service proxy from the RetrofitHelper
 * singleton. Every method then forwards its arguments unchanged and returns the service's
 * Observable, adding no caching, mapping or error handling. Methods typed ResponseBody hand the
 * raw body to the subscriber to parse. Bean-typed ones rely on the Gson converter that the helper
 * installs. Nothing is sent until the Observable is subscribed, and each subscription issues its
 * own request through the shared client, carrying the token header.
 */
package com.veltatec.projects.tycb.service;

import android.content.Context;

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

import rx.Observable;

/**
 * Keeps no state beyond the service proxy, so several instances can coexist; all of them send
 * through the same OkHttpClient held by the RetrofitHelper singleton.
 */
public class DataManager {

    /**
     * Set once in the constructor and never reassigned; every method below reads it.
     */
    private RetrofitService mRetrofitService;

    /**
     * Only the first construction decides which Context the helper keeps for reading the token,
     * because getInstance ignores its argument once the helper exists.
     */
    public DataManager(Context context) {
        this.mRetrofitService = RetrofitHelper.getInstance(context).getServer();
    }

    /*
    * 登录请求
    * */
    public Observable<ResponseBody> getUserMessage(Map<String, String> map) {
        // Raw body with no Gson conversion, so the subscriber must read and close it and parse the
        // reply itself.
        return mRetrofitService.getUserMessage(map);
    }

    /**
     * No-argument overload returning BannerBean; the Map overload further down returns
     * BannListBean, and Java picks between them by the argument list alone.
     */
    public Observable<BannerBean> getBannerList() {
        return mRetrofitService.getBannerList();
    }

    /**
     * The argument named java is passed through untouched; its accepted values are set by the
     * matching RetrofitService declaration.
     */
    public Observable<ClassifyBean> getShopClassify(String java) {
        return mRetrofitService.getShopClassify(java);
    }

    /**
     * Every filter and paging value travels in the map; nothing here adds defaults, so an empty
     * map is forwarded as it stands.
     */
    public Observable<ShopListBean> getShopList(Map<String, String> map) {
        return mRetrofitService.getShopList(map);
    }


    /**
     * Returns ShopBean, while getShccccopDetails and getDetailsshaop further down also take an id
     * but yield a raw body and ShopDetailsBean, so pick the method whose result the caller parses.
     */
    public Observable<ShopBean> getShopDetails(String id) {
        return mRetrofitService.getShopDetails(id);
    }

    public Observable<BaseBean> addCardList(String id) {
        // A non-success HTTP status or a failed Gson conversion reaches the subscriber's onError
        // instead of coming back as a null bean.
        return mRetrofitService.addCardList(id);//加入购物车
    }

    public Observable<BuyCardBean> getBuyCardList( Map<String, String> parmas) {
        return mRetrofitService.getBuyCardList(parmas);//获取购物车列表
    }

    public Observable<BaseBean> delectedCardItem(String arrId) {
        // Takes one String even when several items are removed; how multiple ids are joined into
        // it is left to the caller.
        return mRetrofitService.delectedCardItem(arrId);//删除购物车数据
    }

    public Observable<CommdityLevelBean> getErLevelList(Map<String,String> map) {
        return mRetrofitService.getErLevelList(map);//商品二级分类数据
    }

    public Observable<ShopListBean> getLevelshglist(Map<String,String> map) {
        return mRetrofitService.getLevelshglist(map);//获取二级商品数据列表 //钻石会员专属 商品二级
    }

    public Observable<ResponseBody> getAddressList(Map<String, String> map) {
        return mRetrofitService.getAddressList(map);//获取地址列表
    }

    public Observable<ResponseBody> getDelectedMsg(int id) {
        // Address deletion and the default-address call below take only an int id; the address
        // data itself is not resent.
        return mRetrofitService.getDelectedMsg(id);//删除地址列表
    }

    public Observable<ResponseBody> getIsSuccessAddress(int id) {
        return mRetrofitService.getIsSuccessAddress(id);//获取设置默认地址数据
    }

    public Observable<ResponseBody> getupDataAddressMsg(Map<String, String> map) {
        return mRetrofitService.getupDataAddressMsg(map);//编辑地址前的请求
    }

    public Observable<ResponseBody> getCreateNewAddress(Map<String, String> map) {
        // Creation and editing both send a string map and return a raw body, so the caller reads
        // the outcome from the response text.
        return mRetrofitService.getCreateNewAddress(map);//创建新地址
    }

    public Observable<VersionUpdateBean> getUpDataVersion(Map<String, String> map) {
        return mRetrofitService.getUpDataVersion(map);//检测版本更新
    }

    public  Observable<ResponseBody> getMessageCode(String number){
        // This and getUpMessageCode take the same single String and differ only in the service
        // method they call.
        return mRetrofitService.getMessageCode(number);//注册获取验证码
    }

    public Observable<ResponseBody> getMessageLogin(Map< String, String> map){
        // Named getMessageLogin here but delegates to getLoginMessage on the service; renaming
        // either side must keep this mapping.
        return mRetrofitService.getLoginMessage(map);//用户注册
    }
    public Observable<ResponseBody> getUpMessageCode(String number){
        return mRetrofitService.getUpMessageCode(number);//修改密码验证码
    }
    public Observable<ResponseBody> getPassWordAgain(Map< String, String> mao){
        return mRetrofitService.getPassWordAgain(mao);//重置密码 验证码
    }
    public Observable<ResponseBody> getFinpassUppass(Map< String, String> mao){
        return mRetrofitService.getFinpassUppass(mao); //重置支付密码
    }

    public Observable<ResponseBody> getShopClassDatas(String number){
        return mRetrofitService.getShopClassDatas(number);//首页商品分类请求
    }
    public Observable<ResponseBody> getHomeShopList(Map<String, String> mao){
        return mRetrofitService.getHomeShopList(mao);//首页商品列表
    }

    public Observable<ResponseBody> getUserMessageCerten(){
        // Takes no arguments, so the user is identified only by the token header that
        // RetrofitHelper's interceptor adds.
        return mRetrofitService.getUserMessageCerten();
    }
    public  Observable<ResponseBody>  getUpUserNImame(String number){
        return mRetrofitService.getUpUserNImame(number);//修改昵称请求
    }

    public Observable<ResponseBody> getQiNiuToken(){
        // Every subscription asks the server again; keeping and reusing the returned value is up
        // to the caller.
        return mRetrofitService.getQiNiuToken();//获取七牛云存储token
    }
    public Observable<ResponseBody> getUpUserTitle(String number){
        return mRetrofitService.getUpUserTitle(number);//更新用户头像
    }

    public Observable<ResponseBody> getMessageCodeM(Map<String, String> map){
        return mRetrofitService.getMessageCodeM(map);//获取短信验证码
    }
    public Observable<ResponseBody> getXiaoYanCode( Map<String, String> map){
        return mRetrofitService.getXiaoYanCode(map);//短信校验
    }
    public Observable<ResponseBody> getNewPassIsSuccess(String message){
        return mRetrofitService.getNewPassIsSuccess(message);//修改新密码
    }

    public Observable<ResponseBody> getYuEMingxiNumde(Map<String,String> map){
        return mRetrofitService.getYuEMingxiNumde(map);//拿到金额明细
    }

    public Observable<ResponseBody> getOrderList(Map<String,String> map){
        return mRetrofitService.getOrderList(map);//金币换购 获取订单数据
    }

    public Observable<ResponseBody> getOrderIds(int id){
        // An int id is sent, unlike the String ids used by the group-buy order methods further
        // down.
        return mRetrofitService.getOrderIds(id);//金币换购 确认支付
    }

    public Observable<ResponseBody> postYanChangHuo(int ids){
        // The parameter named ids is a single int, not a collection.
        return mRetrofitService.postYanChangHuo(ids);//金币换购 申请延期
    }
    public Observable<ResponseBody> postSureShouHuo(int id){
        return mRetrofitService.postSureShouHuo(id);//金币换购  确认收货
    }

    public Observable<ResponseBody> getOrderDetail(int id){
        return mRetrofitService.getOrderDetail(id);//订单列表 详情
    }

    public Observable<ResponseBody> getSerchResult(Map<String, String> map){
        return mRetrofitService.getSerchResult(map);// 搜索结果
    }

    public Observable<ResponseBody> getShccccopDetails(int id){
        return mRetrofitService.getShccccopDetails(id);// 商品详情
    }

    public Observable<ResponseBody> getDefaultAddress( ){
        // No arguments; which address comes back depends on the token header alone.
        return mRetrofitService.getDefaultAddress();// 获取默认地址
    }

    public Observable<ResponseBody>  getWxPayResult(Map<String,String> map){
        // This method and the two after it each take a string map and return a raw body; any order
        // of calls between them is decided by the caller.
        return mRetrofitService.getWxPayResult(map);//微信支付请求
    }

    public Observable<ResponseBody>  getPayBackResult(Map<String,String> map){
        return mRetrofitService.getPayBackResult(map);//拿到微信Bean 的回调信息
    }

    public Observable<ResponseBody> getResultData(Map<String,String> map){
        return mRetrofitService.getResultData(map);//微信支付 更改支付状态
    }

    public Observable<HpmeShaopBean> getHomePageShopList(Map<String,String> map){
        // Same map-in pattern as getHomeShopList above, but Gson converts the reply into
        // HpmeShaopBean instead of leaving a raw body.
        return mRetrofitService.getHomePageShopList(map);//拿首页 商品列表
    }

    public Observable<ShopDetailsBean> getDetailsshaop(String id){
        return mRetrofitService.getDetailsshaop(id);//首页商品 商品详情
    }

    public Observable<DetainListBean>  getZhiDingPinOrder(Map<String,String> map){
        return mRetrofitService.getZhiDingPinOrder(map);//置定拼 订单列表
    }

    public Observable<JonerPepBean> getJonerPepNums(Map<String,String> map){
        return mRetrofitService.getJonerPepNums(map);//  加入指定拼订单 获取人数
    }

    public Observable<AppWxBean>  getJonerWxChat(Map<String,String> map){
        // Joining offers three variants, WxChat, PayZhi and DiKou, each returning its own bean
        // type, so the caller picks the method by variant and parses the matching bean.
        return mRetrofitService.getJonerWxChat(map);//指定拼 加入拼团 微信
    }

    public Observable<AppPayBean> getJonerPayZhi(Map<String,String> map){
        return mRetrofitService.getJonerPayZhi(map);//指定拼 加入拼团 账号
    }

    public Observable<AppDiKouBean> getJonerDiKou(Map<String,String> map){
        return mRetrofitService.getJonerDiKou(map);//指定拼 加入拼团 抵扣支付
    }

    public Observable<PinGouBean>  getShopClassList(Map<String,String> map){
        return mRetrofitService.getShopClassList(map);//拿到起拼订单
    }

    public Observable<AppWxBean> getFaQiWxChat(Map<String,String> map){
        // Mirrors the join variants above: same map argument, same three result bean types, for
        // starting rather than joining.
        return mRetrofitService.getFaQiWxChat(map);//发起拼团 微信
    }
    public Observable<AppPayBean> getFaQiPay(Map<String,String> map){
        return mRetrofitService.getFaQiPay(map);//发起拼团 账号
    }

    public Observable<AppDiKouBean> getFaQiDiKou(Map<String,String> map){
        return mRetrofitService.getFaQiDiKou(map);//发起拼团 抵扣支付
    }

    public Observable<PinGouMessBean>  getMessageList(Map<String,String> map){
        return mRetrofitService.getMessageList(map);//拿到拼购详情数据
    }

    public Observable<BackMessBean> getOrderListBean(String message){
        // This method and the two order methods below all take one String and return BackMessBean,
        // so one result handler can serve all three.
        return mRetrofitService.getOrderListBean(message);//拼购详情 赚钱 省钱点过来的
    }

    public Observable<OrderNumBean> getUserOrderList(Map<String,String> map){
        return mRetrofitService.getUserOrderList(map);//获取用户订单列表
    }
    public Observable<CenterOrderBean> getOrderDetails(String message){
        // Takes the String message, not the int id used by getOrderDetail above, and returns
        // CenterOrderBean.
        return mRetrofitService.getOrderDetails(message);//拿到订单详情 通过message编号
    }
    public Observable<BackMessBean> getOrderBackData(String message){
        return mRetrofitService.getOrderBackData(message);//拼购 成功订单 确认收货
    }
    public Observable<BackMessBean> getOrderDelected(String message){
        return mRetrofitService.getOrderDelected(message);//拼购 成功订单 删除订单
    }
    public Observable<CodeBean> getOrderLingQuCode(String message){
        return mRetrofitService.getOrderLingQuCode(message);//领取 团长 二维码
    }
    public Observable<TeamDataBean> getMyTeamDatas(){
        // No arguments; the team is resolved from the token header.
        return mRetrofitService.getMyTeamDatas();//获取邀请 数据
    }

    public Observable<TeamOneUserBean>  getMyTeamOneUserList(Map<String,String> map){
        // Both this and getZhiDingUserXiaOne return TeamOneUserBean, so the same rendering code
        // can show either list.
        return mRetrofitService.getMyTeamOneUserList(map);//我的团队 一级用户 是直接
    }
    public Observable<TeamOneUserBean>  getZhiDingUserXiaOne(Map<String,String> map){
        return mRetrofitService.getZhiDingUserXiaOne(map);//指定用户 下级 一级用户
    }

    public Observable<NewAddPepBean>  getTodayNewPep(Map<String,String> map){
       return mRetrofitService.getTodayNewPep(map);//今日 新增 团队成员
    }

    public Observable<PerFormeceBean>  getZhiDingTeamYeJi(Map<String,String> map){
        return mRetrofitService.getZhiDingTeamYeJi(map);//我的团队 获取 "指定用户"团队业绩
    }

    public Observable<BannListBean>  getBannerList(Map<String,String> map){
        // Map overload of getBannerList; returns BannListBean rather than the no-argument
        // BannerBean.
        return mRetrofitService.getBannerList(map);//获取轮播图列表
    }

    public Observable<BargainDataBean> getShopCXlassFlyList(Map<String,String> map){
        return mRetrofitService.getShopCXlassFlyList(map);//获取分类下的商品
    }

    public Observable<BargainListBean>  getShopListBargain(Map<String,String> map){
        return mRetrofitService.getShopListBargain(map);//根据要求  拿商品列表
    }
    public Observable<BargainDetailBean>  getBargainDetailes(String id){
        // Single String id, parsed into BargainDetailBean.
        return  mRetrofitService.getBargainDetailes(id);//获取详情
    }

    public Observable<KanJiaShopBean> getCheckedShopOrder(Map<String,String> map){
        return mRetrofitService.getCheckedShopOrder(map);//底部两个按钮 根据 batchId 查看
    }

    public Observable<ResponseBody> getWithdMoneyMessage(){
        // No-argument raw-body call, like getBindPayMess below.
        return mRetrofitService.getWithdMoneyMessage();//提示 提现信息
    }
    public Observable<ResponseBody> getBindPayMess( ){
        return mRetrofitService.getBindPayMess();//提现 拿到  微信 支付宝
    }
    public Observable<ResponseBody> getBindMessPay(String message){
        // One String selects what is unbound; the raw reply is left to the caller to interpret.
        return mRetrofitService.getBindMessPay(message);//解绑 微信  支付宝
    }
    public Observable<ResponseBody> getPayResultdata(Map<String,String> map){
        return mRetrofitService.getPayResultdata(map);//获取支付结果
    }

    public Observable<StartDiKouBean> getStartKanJiaD(Map<String,String> map){
        // With getStartKanJiaP and getStartKanJiaW this forms a trio taking the same map,
        // returning StartDiKouBean, StartPayBean and StartWhatBean respectively.
        return mRetrofitService.getStartKanJiaD(map);//开始 砍价  抵扣 支付
    }

    public Observable<StartPayBean> getStartKanJiaP(Map<String,String> map){
        return  mRetrofitService.getStartKanJiaP(map);
    }

    public Observable<StartWhatBean>  getStartKanJiaW(Map<String,String> map){
        return  mRetrofitService.getStartKanJiaW(map);
    }

    public  Observable<HelpOrderBean> getHlepOrderDetailes(String id){
        return mRetrofitService.getHlepOrderDetailes(id); //根据详情 id  看状态
    }

    public Observable<AssistKBean>  getAssistDatas(String hid){
         // Takes a single String hid and returns AssistKBean; the list of assists comes from
         // getAssListDatas instead.
         return mRetrofitService.getAssistDatas(hid);//帮砍助力
    }

    public Observable<AssistListBean>  getAssListDatas( Map<String, String> map){
        return mRetrofitService.getAssListDatas(map);//助力列表
    }

    public Observable<OrderBargaintBean> getOrderBargainList(Map<String, String> map){
        return mRetrofitService.getOrderBargainList(map);//砍价订单列表
    }

    public Observable<SureOrderBean> getSureOrder(String message){
        // Both this and getDelectedOrder return SureOrderBean from one String, so a shared handler
        // can check either outcome.
        return mRetrofitService.getSureOrder(message);//砍价订单 确认回收
    }
    public Observable<SureOrderBean> getDelectedOrder(String message){
        return mRetrofitService.getDelectedOrder(message);//砍价订单 删除订单
    }

    public Observable<IntegraBean>  getCheckedDatasfd(String ids){
        // The parameter named ids is one String; the draw methods below follow the same
        // single-String pattern.
        return mRetrofitService.getCheckedDatasfd(ids);//  通过要求 id  查看状态
    }

    public Observable<MyIntegralBean> getMyChouJiaNumbers( String ids){
        return mRetrofitService.getMyChouJiaNumbers(ids);//  获取我的抽奖信息
    }

    public Observable<CanYuChouBean>  getJoinChouJiang(String ids){
         return mRetrofitService.getJoinChouJiang(ids);//  用户 参与抽奖
    }

    public Observable<ZgJngReceodBean>  getReceorDetaikes( Map<String,String> map){
             // Unlike its neighbours this takes a map, so filtering or paging values go in its
             // entries.
             return mRetrofitService.getReceorDetaikes(map); //获取所有抽奖记录
    }

    public Observable<WinnerBean> getZhongJiangDestfdj(String ids){
         return mRetrofitService.getZhongJiangDestfdj(ids); //获取中奖信息
    }

    public Observable<UpAddressBean> getUpAddrerssDatas(Map< String, String> map){
        // Map of the address fields, converted into UpAddressBean.
        return mRetrofitService.getUpAddrerssDatas(map); //更新中奖地址
    }

    public Observable<HistoryIntegralBean>  getHistoryIntegralDatas( ){
           // No arguments; the history returned depends on the token header.
           return mRetrofitService.getHistoryIntegralDatas();//获取 中奖历史
    }

    public Observable<FeedBackBean>  getFeedBackStrings( Map<String, String> map){
        // The text being submitted travels inside the map, and FeedBackBean carries the reply.
        return mRetrofitService.getFeedBackStrings(map); //反馈信息
    }

    public Observable<ResponseBody> getNewGiftBag(){
        // No-argument raw-body call; the result is read by the subscriber.
        return mRetrofitService.getNewGiftBag(); //领取 新手大礼包
    }

    public Observable<ResponseBody> getWeChatMess(String mun){
        // This and getMessageWeChatCode both take one String named mun and return a raw body.
        return  mRetrofitService.getWeChatMess(mun); //绑定微信
    }

    public  Observable<ResponseBody>  getMessageWeChatCode(String mun){
            return mRetrofitService.getMessageWeChatCode(mun); //申请微信 验证码
    }

    public Observable<ResponseBody>  getXiaoYanMessage(Map<String, String> map){
            // This check and getXiaoyanInverCode below each take a string map and return the raw
            // verification reply.
            return mRetrofitService.getXiaoYanMessage(map);//微信绑定 用户校验
    }

    public Observable<ResponseBody>  getXiaoyanInverCode(Map< String, String> map){
        return mRetrofitService.getXiaoyanInverCode(map);//邀请码 校验
    }

    public  Observable<ResponseBody>   getJieBindMessage(String nmu){
         // Parameter named nmu, one String, raw body returned.
         return mRetrofitService.getJieBindMessage(nmu);//  解绑 微信

    }

    public  Observable<ResponseBody>    getLogitifit(Map<String, String> map){
         // Map in, raw body out, the same shape as getUserMessage at the top.
         return mRetrofitService.getLogitifit(map); //登录请求
    }
}
