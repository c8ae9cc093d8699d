/*
 * Drives a withdrawal screen: onCreate binds the views, then wires five presenters to anonymous
 * callback views, three of which immediately request the user's balance, the fee configuration and
 * the Alipay binding status. Those callbacks fill the shared fields balance_money, min and
 * isStatus and update labels, and onViewClicked later reads them when the user fills in the
 * amount, picks a payout channel or submits. Submitting checks the amount against min and the
 * binding status before passing a parameter map to withedMoneyPre. Tapping the binding row starts
 * Alipay's OpenAuthTask, and a returned auth code goes to upDataPayPre, whose success callback
 * re-queries the binding status so the label refreshes.
 */
package com.veltatec.projects.tycb.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alipay.sdk.app.OpenAuthTask;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.bean.BindPayBean;
import com.veltatec.projects.tycb.bean.CenterUserBean;
import com.veltatec.projects.tycb.bean.WithdMoenyBean;
import com.veltatec.projects.tycb.bean.WithedMoneyBean;
import com.veltatec.projects.tycb.bean.XiaoChengBean;
import com.veltatec.projects.tycb.presenter.IsBindPayPre;
import com.veltatec.projects.tycb.presenter.UpDataPayPre;
import com.veltatec.projects.tycb.presenter.UserCenterPrenenter;
import com.veltatec.projects.tycb.presenter.WithdMoneyPre;
import com.veltatec.projects.tycb.presenter.WithedMoneyPre;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;
import com.veltatec.projects.tycb.view.BindPayView;
import com.veltatec.projects.tycb.view.UserCenterView;
import com.veltatec.projects.tycb.view.WithdMoenyView;
import com.veltatec.projects.tycb.view.WithedMOneyView;
import com.veltatec.projects.tycb.view.XiaoChengView;
import com.veltatec.projects.tycb.widget.T;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawDepositActivity extends AppCompatActivity {

    private static final int DECIMAL_DIGITS = 2;

    /**
     * These view fields are package-private so WithdrawDepositActivity_ViewBinding can assign them
     * when ButterKnife.bind runs, and it sets them back to null in unbind.
     */
    TopicsHeadToolbar top_s_title_toolbar;
    EditText tv_with_draw_money;
    TextView tv_conversion;
    TextView tv_all_moneys;
    TextView tv_pass_money;
    TextView tv_fuwi_moneyslv;
    TextView tv_tixian_fanwei;
    RadioButton rb_sko_bank;
    View view_bank;
    RadioButton rb_sko_ew;
    View view_pay;
    TextView tv_miane_money;
    LinearLayout add_pay_zhi;
    TextView tv_is_shou_quan;


    private UserCenterPrenenter userCenterPrenenter;
    private Dialog loadingDialog;
    private BigDecimal mixWithdraw;
    private BigDecimal maxWithdraw;
    private String balance_money;
    private double taxRate;
    /**
     * The radio buttons set 1 or 2, and submission sends "alipay" for 2 and "wechatpay" for any
     * other value.
     */
    private int flag = 2;//1银行卡提现2支付宝提现
    /**
     * The minimum withdrawal amount as a decimal string from the fee config, parsed with
     * BigDecimal on submit; it stays null until withdMoenyView receives a successful response.
     */
    private String min;
    private String casrdId;
    private int realState;
    private String assetblance;
    private String assetAllowance;
    private WithdMoneyPre withdMoneyPre;
    private IsBindPayPre isBindPayPre;
    private String cardId;
    /**
     * Written only by bindPayView. A value of 1 shows the account as bound, and 0, which is also
     * the default before any response arrives, blocks submission and lets the binding row start
     * authorization.
     */
    private int isStatus; //是否绑定支付宝
    private UpDataPayPre upDataPayPre;
    private String alipayId;
    private WithedMoneyPre withedMoneyPre;
    private boolean data;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: setContentView must come before ButterKnife.bind so the views can be
        // found, initView needs the bound fields, and initData attaches callbacks that write to
        // those fields.
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_withdraw_deposit);
        TActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Stops each presenter that initData created, and calls T.hind() as onStop and onPause
        // also do.
        super.onDestroy();
        userCenterPrenenter.onStop();
        withdMoneyPre.onStop();
        isBindPayPre.onStop();
        upDataPayPre.onStop();
        withedMoneyPre.onStop();
        T.hind();
    }

    /**
     * Every presenter goes through the same sequence: construct, onCreate, attach its callback
     * view, then request, so the callback is attached before any result can arrive. upDataPayPre
     * and withedMoneyPre send no request here; user actions trigger them later.
     */
    private void initData() {
        userCenterPrenenter = new UserCenterPrenenter(this);
        userCenterPrenenter.onCreate();
        userCenterPrenenter.attachView(userCtenView);
        userCenterPrenenter.getUserMessageCerten();

        withdMoneyPre = new WithdMoneyPre(this);
        withdMoneyPre.onCreate();
        withdMoneyPre.attachView(withdMoenyView);
        withdMoneyPre.getWithdMoneyMessage();

        isBindPayPre = new IsBindPayPre(this);
        isBindPayPre.onCreate();
        isBindPayPre.attachView(bindPayView);
        isBindPayPre.getBindPayMess();

        upDataPayPre = new UpDataPayPre(this);
        upDataPayPre.onCreate();
        upDataPayPre.attachView(xiaoChengView);

        withedMoneyPre = new WithedMoneyPre(this);
        withedMoneyPre.onCreate();
        withedMoneyPre.attachView(withedMOneyView);

    }

    @Override
    protected void onStop() {
        super.onStop();
        T.hind();
    }

    @Override
    protected void onPause() {
        super.onPause();
        T.hind();

    }


    /**
     * Returning to the screen fetches the balance and fee config again, so tv_all_moneys and min
     * are current; the binding status is not fetched again here.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        userCenterPrenenter.getUserMessageCerten();
        withdMoneyPre.getWithdMoneyMessage();
    }

    /**
     * Handles the result of a withdrawal request: success and failure both show the server
     * message, and no field or view changes.
     */
    WithedMOneyView withedMOneyView = new WithedMOneyView() {
        @Override
        public void onSuccess(WithedMoneyBean withedMoneyBean) {
            if (withedMoneyBean.isSuccess()) {
                T.showShort(WithdrawDepositActivity.this, withedMoneyBean.getMessage());
            } else {
                T.showShort(WithdrawDepositActivity.this, withedMoneyBean.getMessage());
            }
        }

        @Override
        public void onError(String error) {
            T.showShort(WithdrawDepositActivity.this, error);

        }
    };


    /**
     * Handles the result of submitting an Alipay auth code. On success it requests the binding
     * status again, so bindPayView updates isStatus and the label.
     */
    XiaoChengView xiaoChengView = new XiaoChengView() {
        @Override
        public void onSuccess(XiaoChengBean xiaoChengBean) {
            if (xiaoChengBean.isSuccess()) {
                T.showShort(WithdrawDepositActivity.this, xiaoChengBean.getMessage());
                isBindPayPre.getBindPayMess();
            } else {
                T.showShort(WithdrawDepositActivity.this, xiaoChengBean.getMessage());
            }
        }

        @Override
        public void onError(String error) {
            T.showShort(WithdrawDepositActivity.this, error);
        }
    };

    /**
     * Stores the binding status and switches the label between the bound text and the authorize
     * prompt; an unsuccessful response leaves isStatus and the label unchanged and shows nothing.
     */
    BindPayView bindPayView = new BindPayView() {
        @Override
        public void onSuccess(BindPayBean bindPayBean) {
            if (bindPayBean.isSuccess()) {
                isStatus = bindPayBean.getData().getStatus();
                if (isStatus == 1) {
                    tv_is_shou_quan.setText("已绑定支付宝");
                } else {
                    tv_is_shou_quan.setText("点击前往支付宝授权");
                }
            }
        }

        @Override
        public void onError(String error) {
            T.showShort(WithdrawDepositActivity.this, error);
        }
    };

    /**
     * Shows the fee rate in two labels and stores the minimum amount; for example, a rate of "0.6"
     * produces fee text ending in "0.6%".
     */
    WithdMoenyView withdMoenyView = new WithdMoenyView() {
        @Override
        public void onSuccess(WithdMoenyBean withdMoenyBean) {
            if (withdMoenyBean.isSuccess()) {
                WithdMoenyBean.DataBean.ConfigBean config = withdMoenyBean.getData().getConfig();
                tv_fuwi_moneyslv.setText("\u318d 提现手续费为" + config.getRate() + "%");
                min = config.getMin();
                tv_miane_money.setText("提现手续费为" + config.getRate() + "%");
            }
        }

        @Override
        public void onError(String error) {
            T.showShort(WithdrawDepositActivity.this, error);
        }
    };

    /**
     * Stores the balance string and shows it in tv_all_moneys, which the withdraw-all button later
     * reads back as its source.
     */
    UserCenterView userCtenView = new UserCenterView() {
        @Override
        public void onSuccess(CenterUserBean centerUserBean) {
            if (centerUserBean.isSuccess()) {
                balance_money = centerUserBean.getData().getBalance_money();
                tv_all_moneys.setText(balance_money);
            } else {
                T.showShort(WithdrawDepositActivity.this, centerUserBean.getMessage());
            }
        }

        @Override
        public void onError(String error) {
            T.showShort(WithdrawDepositActivity.this, error);
        }
    };


    /**
     * Wraps the hint in an AbsoluteSizeSpan with dip set to true, so textSize is in dp (15 means
     * 15dp) and the hint size is independent of the typed text size. A null or empty hint leaves
     * the existing hint in place.
     */
    public void setEditTextHintWithSize(EditText editText, String hintText, int textSize) {
        if (!TextUtils.isEmpty(hintText)) {
            SpannableString ss = new SpannableString(hintText);
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(textSize, true);
            ss.setSpan(span, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            editText.setHint(new SpannedString(ss));
        }
    }


    /**
     * Records the text and the edit's start position before each change in mBefore and mCursor;
     * the other two callbacks leave the entered text untouched.
     */
    TextWatcher textWatchChang = new TextWatcher() {
        private String mBefore;

        private int mCursor;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            mBefore = s.toString();
            mCursor = start;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    };


    /**
     * Sets the title, makes the toolbar's left action close the screen, applies a 15dp hint and
     * attaches the text watcher.
     */
    private void initView() {
        top_s_title_toolbar.setMainTitle("我要提现");
        top_s_title_toolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setEditTextHintWithSize(tv_with_draw_money, "请输入提现数量！", 15);
        tv_with_draw_money.addTextChangedListener(textWatchChang);

    }


    /**
     * Receives clicks from the five views that WithdrawDepositActivity_ViewBinding wires to this
     * method and branches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_conversion:
                // An empty amount is refused. Otherwise, compareTo returns -1 only when the amount
                // is strictly below min, so with min "10" an entry of "9.99" is rejected and
                // cleared, while "10" passes.
                if (!TextUtils.isEmpty(tv_with_draw_money.getText().toString().trim())) {
                    BigDecimal amount;
                    try {
                        amount = new BigDecimal(tv_with_draw_money.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        T.showShort(this, "请输入提现金额！");
                        return;
                    }
                    if (min != null && amount.compareTo(new BigDecimal(min)) == -1) {
                        T.showShort(WithdrawDepositActivity.this, "提现金额不能小于最小金额！");
                        tv_with_draw_money.getText().clear();
                        return;
                    }
                }else{
                    T.showShort(this,"请输入提现金额！");
                    return;
                }

                // The map is built before the binding check, so an unbound account returns with a
                // toast and nothing is sent.
                Map<String, String> map = new HashMap<>();
                map.put("apply_money", tv_with_draw_money.getText().toString().trim());
                if (flag == 2) {
                    map.put("transfer_type", "alipay");
                } else {
                    map.put("transfer_type", "wechatpay");
                }
                if (isStatus == 0) {
                    T.showShort(this, "请先绑定支付宝再进行操作！");
                    return;
                }
                withedMoneyPre.getPayResultdata(map);

                break;
            // Both radio branches highlight the chosen option and show its underline view while
            // hiding the other one; only flag affects what submission sends.
            case R.id.rb_sko_bank:
                flag = 1;
                rb_sko_ew.setTextColor(getResources().getColor(R.color.black_2c));
                view_pay.setVisibility(View.GONE);
                rb_sko_bank.setTextColor(getResources().getColor(R.color.p_color));
                view_bank.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_sko_ew:
                flag = 2;
                rb_sko_ew.setTextColor(getResources().getColor(R.color.p_color));
                view_pay.setVisibility(View.VISIBLE);
                rb_sko_bank.setTextColor(getResources().getColor(R.color.black_2c));
                view_bank.setVisibility(View.GONE);
                break;

            // Copies the displayed balance into the amount field. Only the exact text "0" is
            // refused as having nothing to withdraw.
            case R.id.tv_all_tixian:
                if (!TextUtils.isEmpty(tv_all_moneys.getText().toString().trim())) {
                    if (tv_all_moneys.getText().toString().equals("0")) {
                        T.showShort(this, "无可提金额!");
                        return;
                    }
                    // no upper limit is applied while maxWithdraw is unset
                    if (maxWithdraw != null && new BigDecimal(tv_all_moneys.getText().toString()).compareTo(maxWithdraw) > 0) {
                        // For example, with maxWithdraw 5000 and a balance of 6000.50, the toast
                        // reports the limit and the amount field is left as it was.
                        T.showShort(this, "单次提现最多可提" + maxWithdraw + "元!");
                        return;
                    } else {
                        tv_with_draw_money.setText(tv_all_moneys.getText().toString());
                    }
                }

                break;

            // Starts Alipay authorization only while isStatus is 0; any other status shows a
            // warning against binding twice.
            case R.id.rl_pay_zhi_go:
                if (isStatus == 0) {
                    getCode();
                } else {
                    T.showShort(this, "请勿重复绑定！");
                }
                break;

        }
    }


    private boolean hasApplication() {
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        if (list != null && list.size() > 0)
            return true;
        else
            return false;
    }

    /**
     * 支付宝授权
     */
    public void getCode() {
        // Only result code 9000 is handled: the auth_code from extraData is forwarded to
        // bindPayZhi when it is non-empty, and other codes are ignored without a message.
        final OpenAuthTask.Callback thisCallback = new OpenAuthTask.Callback() {

            @Override
            public void onResult(int code, String result, Bundle extraData) {
                String apiResult;
                if (code == 9000) {
                    // 授权成功
                    System.out.println("\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014" + extraData.get("auth_code").toString());
                    apiResult = extraData.get("auth_code").toString();

                    if (!TextUtils.isEmpty(apiResult)) {
                        // 拿到authcode进行接下来的操作，提交给服务器
                        bindPayZhi(apiResult);
                    }
                }
            }
        };

        // The authorization page URL travels in the params map. execute takes the app's package
        // name, the AccountAuth business type, this map, the callback and a final true flag.
        final Map<String, String> params = new HashMap<>();
        params.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init"); // appId
        OpenAuthTask task = new OpenAuthTask(this);
        // 传入应用包名
        task.execute("com.veltatec.projects.tycb", OpenAuthTask.BizType.AccountAuth,
                params, thisCallback, true);
    }

    /**
     * 绑定支付宝
     */

    private void bindPayZhi(String subTrim) {
        // The server response to this call arrives in xiaoChengView, which refreshes the binding
        // status.
        upDataPayPre.getBindMessPay(subTrim);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {

        } else if (resultCode == 6) {
        } else if (resultCode == 88 && data != null) {

            if (data.getStringExtra("data").equals("pay")) {

            }
        }
    }

}
