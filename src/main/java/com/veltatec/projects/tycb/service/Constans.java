/*
 * Holds the app's fixed endpoints: a UrlConverter for Qiniu upload hosts, the API and image base
 * hosts, the WeChat app id, a service phone number, image names, relative API paths and full H5
 * page links. The paths use three prefixes: app/, tytea/ and /api/. Resolved as relative
 * references against BASEURL, all three land on the same host, but if BASEURL gained a path
 * segment such as v1/, the leading-slash /api/ paths would drop it while the others would keep it.
 * Several names share one path, such as the three order-create names and the three joinLaunchOrder
 * names, so editing one leaves the others unchanged.
 */
package com.veltatec.projects.tycb.service;

import com.qiniu.android.http.UrlConverter;

/**
 * 普通、等级、砍价拼团接口常量类
 */

public class Constans {
    //七牛上传地址：设置 tycb.qiniu_url 时上传改发到它
    public static final UrlConverter QINIU_URL = new UrlConverter() {
        // convert receives a full URL and returns the URL to use instead; only the leading scheme
        // and host part can change, so the path and query stay as they were.
        @Override
        public String convert(String url) {
            return url.replaceFirst("^https?://[^/]+", System.getProperty("tycb.qiniu_url", "$0"));
        }
    };
    //服务器的基地址
    public static final String BASEURL="https://api.example/";
    //服务器的图片基地址
        public static final String BASEURLIMASGE="https://img.example/";
    //微信应用的APPID
public static final String APP_ID="YOUR_WECHAT_APP_ID";
    //客服电话
    public static final String SERVICEPHONE="400-000-0000";
    //默认空白头像
public static final String DEFAULTYTITLEIMAGE="https://img.example/userImage.png";
public static final String YILIANSUYUAN="clsy.png";
    //登录的接口
    public static final String  LOGINMESSAGE="app/login/mobile";
    //登录发送验证码的接口
    public static final String  SENDMESSAGECODE="app/login/mobileCode";
    //修改绑定手机号获取验证码的接口
    public static final String  SENDMESSAGECODEDDD="app/user/mobileCode";
    //忘记密码发送验证码的接口
    public static final String SENDIPPASSWORD="app/findpassword/mobileCode";
    //校验手机号的接口
    public static final String XIAOYANYANMCODEA="app/user/mobile";
    //首页上边的轮播图
    public static final String HOMEBANNER="/api/banners/index";
    //商品分类的接口
    public static final String SHOPLISTCLASSIFY="/api/gclass/index";
    //收货地址列表的接口
    public static final String GETUSERADDRESSLIST="app/memberaddress/page";
    //获取某个用户的信息
    public static final String GETUSERMESSAGE="app/user/info";
    //这个是获取商品列表的接口
    public static final String SHOPLIST="/api/goods/index";
    //商品的详情的接口
    public static final String SHOPDETAIL="/api/goods/detail";
    //添加商品到购物车
    public static final String ADDSHOPTOCARD="/api/cart/add";
    //默认收货地址的接口
    public static final String GETDEFULRADDRESS="app/memberaddress/default";
    //这是添加收货地址的接口
    public static final String ADDSHOUSHOPADDRESS="app/memberaddress/add";
    //修改默认收货地址
    public static final String SETTINGDEFAUTADDRESS="app/memberaddress/setdefault";
    //修改收货地址的接口
    public static final String UPDATAADDRESS="app/memberaddress/edit";
    //删除某个收货地址的接口
    public static final String DELECTEDSHOPADDRESS="app/memberaddress/delete";
    // 校验邀请码的接口
    public static final  String XIAOYANINVERCODE="app/wechat/inviteCode";
    // 使用微信登录的接口
    public static final  String WECHATLOGINMESSAGE="app/wechat/auth";
    // 解绑微信的接口
    public static final  String WEIXINJIEBIND="app/user/wxunbind";
    // 微信发送验证码接口
    public static final  String WEXINMESSAGESEND="app/wechat/mobileCode";
    //账号密码登录的接口
    public static final String LOGINUSER="app/login/login";
    // 微信绑定手机号的接口
    public static final  String WEIXINMESSAGEXIAOYAN="app/wechat/checkCode";
    // 首页的商品种类的接口
    public static final String  SHOPCLASSICON="app/Goodscategory/tree";
    //等级商品列表的接口
    public static final String  LEVELSHOPLIST="/api/goods/slist";
    //商品搜索结果的接口
    public static final String  SERCHRESULTDATAS="app/Goodssku/page";
    //首页推荐商品的接口
    public static final String  HOMESHOPTUIJIANLIST="app/Goodssku/recommend";
    //首页商品详情的接口
    public static final String  HOMESHOPDETAILES="app/Goodssku/detail";
    //礼包详情的接口
    public static final String  NEWGIFTBAG="app/Goodssku/lbdetail";
    // 购物车列表的接口
    public static final String  SHOPCARDLIST="/api/cart/index";
    // 删除购物车里边的某一个商品
    public static final String  DELTEDSHOP="/api/cart/del";
    //下单支付的接口
    public static final String  CREATEDORDERPAYZHIFU="app/ordercreate/create";
    //下单支付的接口
    public static final String  CREATEDORDERWXPAY="app/ordercreate/create";
    //获取上传图片到七牛的令牌
    public static final String  GETQINIUTOKEN="app/getQiniuToken/gettoken";
    //修改昵称
    public static final String  UPDATAUSERNIKENAME="app/user/editNickName";
    //上传用户头像
    public static final String  UPUSERTITLEIV="app/user/editHeadImg";
    //用户提现申请
    public static final String  USERWITHEDMONEY="app/memberwithdraw/apply";
    //用户提现信息
    public static final String  GETUSEWRTIMESSAGE="app/memberwithdraw/info";
    //找回密码提交手机号的接口
    public static final String FINDPASSUPPASS="app/findpassword/mobile";

    //订单列表接口
    public static final String  ORDERLISTURL="app/order/lists";
     //物流详情接口
    public static final String  LOGISTIONFITURL="app/order/package";
     //订单详情接口
    public static final String  ORDERDETAILSD="app/order/detail";
    // 设置新密码接口
    public static final String  SETTINGNEWPASS="app/user/editPassword";
    // 绑定支付宝账户的接口
    public static final String UPBINDPAYSHDF="app/memberbankaccount/alipayBind";
    // 查询支付宝账户绑定信息
    public static final String CHECKEDPAYISBIND="app/memberbankaccount/alipayInfo";
    // 取消未付款的订单
    public static final String COLOSEORDERSFD="app/order/close";
    //拼团商品分类的接口
    public static final String GETSHOPCLASSLIST="tytea/pgGoods/class/list";
    //平台版本号获取的接口
    public static final String CHECKEDVERSIONUPDATA="tytea/version/check";
    //获取用户的积分记录
    public static final String GETUSERRECOREDINTEDS="tytea/memberAccount/getAppPointHistory";
    //发起砍价的接口
    public static final String STARTKANJIAORDER="tytea/kjOrder/create";
    //砍价订单的列表
    public static final String SEEKORDERLIST="tytea/kjOrder/list";
    // 砍价订单确认收货的接口
    public static final String SUREORDER="tytea/kjOrder/confirmDelivery";
    //砍价订单详情的接口
    public static final String KANJIAORDERDETAINES="tytea/kjOrder/info";
    //砍价记录列表
    public static final String KANJIAJILUSFDFS="tytea/kjOrder/cutdetail/list";
    //帮忙砍价的接口
    public static final String ASSISTKANJIA="tytea/kjOrder/helpCut";
    //砍价商品正在砍价的订单
    public static final String CHECKEDSHOPORDERBARGAIN="tytea/kjOrder/goods/cutting";
    //滚动消息的详情
    public static final String PINGOUMESSAGE="tytea/pgOrder/getMessageList";
    //砍价商品的详情
    public static final String GETBARGAINDETAILES="tytea/kjGoods/info";
    //提交反馈意见
    public static final String FACEFANKUIYIJIAN="tytea/suggestion/add";
    //发起拼团的接口
    public static final String FAQIPINGOUDIKOU="tytea/pgOrder/launchPg";
    //赠送好友的H5页面
    public static final String GIFTFRIENDSSONG="https://h5.example/app/#/gift?orderId=";
    //邀请好友注册的H5页面
    public static final String INVEITERFRIENDSCODE="https://h5.example/app/#/userRegister?inviteCode=";
    //商品分享的H5页面
    public static final String XIAOCHENGXUSHARE="https://h5.example/app/#/goodsDetails";

    //砍价商品的列表
    public static final String GETSHAOLISTYBARGAIN="tytea/kjGoods/list";
    //领取订单的接口
    public static final String JIESHOUORDER="tytea/pgOrder/receiveOrder";
    //用户协议
    public static final String USERAGREEMENT="https://h5.example/app/#/userAgreement";
    //拼团商品列表的接口
    public static final String COMMODITYLEVELLIST="tytea/pgGoods/list";
    //首页拼团商品列表
    public static final String GETHOMEPAGEPSHAPLIST="tytea/pgGoods/getHomePgGoods";
    //拼团商品详情
    public static final String GETSHOPDETAILS="tytea/pgGoods/info";
    //平台活动列表
    public static final String CHECKEDPINTAIACTIVITYLIST="tytea/activity/list";
    //获取砍价自己的分类
    public static final String GETSHOPCLASSLISTSDF="tytea/kjGoods/class/list";
    //组队拼团下单的接口
    public static final String JONERFAQIPEPETEAMAPPDIKOU="tytea/pgOrder/joinLaunchOrder";
    //组队拼团下单的接口
    public static final String JONERFAQIPEPETEAMPAYZHIFU="tytea/pgOrder/joinLaunchOrder";
    //组队拼团下单的接口
    public static final String JONERFAQIPEPETEAMWXCHAT="tytea/pgOrder/joinLaunchOrder";
    //获取自己的抽奖码
    public static final String GETMNYCHOUIANGHNUMBERS="tytea/pointLottery/myCode";
    //获取团队数据的接口
    public static final String GETMYTEAMDATAS="tytea/userTeam/getTeamData";
    //获取团队成员列表
    public static final String GETMYTEAMYIJIUSER="tytea/userTeam/getTeamUserList";
    //获取团队的业绩
    public static final String GETZHGIUDINGTEAMYEJIS="tytea/userTeam/getTeamUserFeat";
    //获取团队今日新增成员
    public static final String GETTODAYNEWADDPEP="tytea/userTeam/getTodayRegUserList";
    //获取发起拼团的用户
    public static final String GETZHIDINGSHAOPPGORDEER="tytea/pgOrder/getLaunchUser";
    //点击组队下级的成员
    public static final String GEYZHIDINGUSERXIAYIJI="tytea/userTeam/getNextOneLevel";
    //删除砍价的订单
    public static final String DELECTEDORDERLIST="tytea/kjOrder/delete";
    //删除拼团的订单
    public static final String DELECTEDORDER="tytea/pgOrder/deleteOrderById";
    //参与抽奖
    public static final String JOINECHOUJIANGSFDGF="tytea/pointLottery/join";
    //中奖记录
    public static final String CHECKEDZHONGJIKUSJDF="tytea/pointLottery/winRecord";
    //中奖的详情
    public static final String SEEKZHONGJIANGDETAILESDF="tytea/pointLottery/winInfo";
    //抽奖信息
    public static final String CHECKEDCHOUDATAS="tytea/pointLottery/info";
    //点击认领中奖
    public static final String UPDATAADDRESSSHDEJS="tytea/pointLottery/updateWinnerAddress";
    //余额抵扣下单的接口
    public static final String YUEDIKOUJHASDGF="app/ordercreate/create";
    //用户余额明细的接口
    public static final String YUEMINGXIURLS="app/user/detailed";
    // 获取参与发起拼团的用户
    public static final String GETFAQIRENJONER="tytea/pgOrder/getLaunchOrderJoinUser";
    // 确认收货的接口
    public static final String SURESHOUHUO="app/order/takeDelivery";
    //顺延收货的接口
    public static final String YANCHANGSHOUHUO="app/order/extendtakedelivery";
    //查看最新的领取订单码
    public static final String GETORDERLINGQUCODE="tytea/pgOrder/getOrderReceiveCode";
    //转让订单接口
    public static final String ORDERZHUANRANG="tytea/pgOrder/makeOverOrder";
    //拼团订单列表
    public static final String GETUSEERORDERLIST="tytea/pgOrder/getOrderList";
    //拼团订单详情接口
    public static final String  GETORDERDETAILES="tytea/pgOrder/getOrderInfo";
    //找回密码验证手机号
    public static final String ZHAOHUIPASSYANZ="app/findpassword/verifyCode";
}
