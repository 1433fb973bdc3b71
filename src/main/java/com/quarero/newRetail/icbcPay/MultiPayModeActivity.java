/*
 * Lets the user pick one of three payment channels for an order whose signed data arrives in the
 * launching Intent, then hands that data to the matching pay SDK entry point. onInit reads
 * tranData, merSignMsg and merCert and closes the screen if any is empty, so the confirm handler
 * can assume all three are set. The three check boxes act as a single choice through
 * onCheckedChanged. onViewClicked builds a PayReq or ThirdPayReq from the saved fields, posts the
 * SDK call's return value as a sticky OrderPayEvent, and then closes the screen.
 */
package com.quarero.newRetail.icbcPay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.icbc.icbcfactory.ICBCPAPIFactory;
import com.icbc.paysdk.AliPayAPI;
import com.icbc.paysdk.ICBCAPI;
import com.icbc.paysdk.WXPayAPI;
import com.icbc.paysdk.constants.Constants;
import com.icbc.paysdk.model.PayReq;
import com.icbc.paysdk.model.ShopInfo;
import com.icbc.paysdk.model.ThirdPayReq;
import com.icbc.paysdk.services.ReqManager;
import com.quarero.app.common.base.BaseRxActivity;
import com.quarero.app.common.base.BaseRxPresenter;
import com.quarero.app.common.event.OrderPayEvent;
import com.quarero.app.common.utils.ClickUtils;
import com.quarero.app.common.utils.ToastUtils;
import com.quarero.newRetail.R;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class MultiPayModeActivity extends BaseRxActivity {
    @BindView(R.id.rl_back)
    LinearLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cb_epay)
    CheckBox cbEpay;
    @BindView(R.id.cb_wxpay)
    CheckBox cbWxpay;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Order payload passed unchanged into every request; it is set once in onInit from the Intent
     * extra of the same name.
     */
    private String tranData;
    /**
     * Merchant signature over the request, copied into setMerSignMsg for every channel, including
     * the unused-by-UI pay helper.
     */
    private String merSignMsg;
    /**
     * Merchant certificate sent alongside the signature in every request built by this screen.
     */
    private String merCert;
    private String interfaceName;
    private String interfaceVersion;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_icbc_pay_select_view;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Keeps the toolbar tbar clear of the status bar, pans the window instead of resizing it
        // when a keyboard opens, and uses dark status bar text.
        mImmersionBar.titleBar(R.id.tbar)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .statusBarDarkFont(true, 0.2f)

                .init();
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        tvTitle.setText("支付");

        Intent intent = getIntent();
        this.tranData = intent.getStringExtra("tranData");
        this.merSignMsg = intent.getStringExtra("merSignMsg");
        this.merCert = intent.getStringExtra("merCert");

        // Any one missing extra aborts the screen; the return stops onInit before the SDK host is
        // set on a screen that is already finishing.
        if ((TextUtils.isEmpty(tranData) ||
                TextUtils.isEmpty(merSignMsg) ||
                TextUtils.isEmpty(merCert))) {
            ToastUtils.showShort("订单数据异常");
            finish();
            return;
        }

        // This is a static field of the SDK Constants class, so the value applies to every later
        // SDK call in the process, not only to this screen.
        Constants.PAY_LIST_IP = "https://b2c.icbc.com.cn";
    }


    @OnCheckedChanged({R.id.cb_epay, R.id.cb_wxpay, R.id.cb_alipay})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // isPressed is true only for a user touch, so changes made by setChecked calls, including
        // the ones below, are ignored and only taps drive the exclusive choice.
        if (!buttonView.isPressed()) {
            return;
        }
        // Checking one box clears the other two; unchecking leaves all three clear, a state the
        // confirm handler answers with a toast.
        if (buttonView.getId() == R.id.cb_epay) {
            if (isChecked) {
                cbWxpay.setChecked(false);
                cbAlipay.setChecked(false);
            }
        } else if (buttonView.getId() == R.id.cb_wxpay) {
            if (isChecked) {
                cbEpay.setChecked(false);
                cbAlipay.setChecked(false);
            }
        } else if (buttonView.getId() == R.id.cb_alipay) {
            if (isChecked) {
                cbEpay.setChecked(false);
                cbWxpay.setChecked(false);
            }
        }

    }

    @Override
    protected BaseRxPresenter bindPresenter() {
        // Returns null because this screen has no presenter; all of its work goes through the SDK
        // calls in onViewClicked.
        return null;
    }

    @OnClick({R.id.rl_back, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_confirm) {
            // Returns before the progress dialog is shown when ClickUtils reports a tap inside the
            // 1000 ms window, so a double tap cannot start two payments.
            if (ClickUtils.isFastClick(1000L)) {
                return;
            }
            showProgressDialog();
            // The order wxpay, alipay, epay only matters if more than one box were checked;
            // onCheckedChanged keeps at most one checked through user input.
            if (cbWxpay.isChecked()) {
                // Registers the app id with WXPayAPI; it must run before doWXPay below, as the
                // existing note says.
                WXPayAPI.init(getApplicationContext(), "YOUR_WECHAT_APP_ID");    //注册APPID,必须在微信支付前调用
                ThirdPayReq thirdPayReq = new ThirdPayReq();
                //填写固定值ICBC_WAPB_THIRD
                thirdPayReq.setInterfaceName("ICBC_WAPB_THIRD");
                //填写固定值1.0.0.0
                thirdPayReq.setInterfaceVersion("1.0.0.0");
                //订单数据
                thirdPayReq.setTranData(tranData);
                //接口签名信息
                thirdPayReq.setMerSignMsg(merSignMsg); //商户请求报文签名

                thirdPayReq.setMerCert(merCert); //商户证书
                //clientType 填写第三方支付公司对应的值，23为微信，24为支付宝
                thirdPayReq.setClientType("23");

                // Logs the whole request, signature and certificate included, at warn level under
                // a fixed tag.
                Timber.tag("微信支付").w(thirdPayReq.toString());
                //调用pay接口
                EventBus.getDefault().postSticky(new OrderPayEvent(WXPayAPI.getInstance().doWXPay(MultiPayModeActivity.this, thirdPayReq)));
                // The SDK result is posted as a sticky event, so a subscriber that registers after
                // this screen closes still receives it; the screen then waits 1500 ms before
                // dismissing the dialog and finishing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        finish();
                    }
                }, 1500);
            } else if (cbAlipay.isChecked()) {
                // Same request as the WXPayAPI branch except for clientType 24 and the lack of an
                // init call.
                ThirdPayReq thirdPayReq = new ThirdPayReq();
                //填写固定值ICBC_WAPB_THIRD
                thirdPayReq.setInterfaceName("ICBC_WAPB_THIRD");
                //填写固定值1.0.0.0
                thirdPayReq.setInterfaceVersion("1.0.0.0");
                //订单数据
                thirdPayReq.setTranData(tranData);
                //接口签名信息
                thirdPayReq.setMerSignMsg(merSignMsg); //商户请求报文签名

                thirdPayReq.setMerCert(merCert); //商户证书
                //clientType 填写第三方支付公司对应的值，23为微信，24为支付宝
                thirdPayReq.setClientType("24");

                Timber.tag("支付宝支付").w(thirdPayReq.toString());
                //调用pay接口
                EventBus.getDefault().postSticky(new OrderPayEvent(AliPayAPI.getInstance().doAliPay(MultiPayModeActivity.this, thirdPayReq)));
                // Same 1500 ms delay as the WXPayAPI branch before the dialog is dismissed and the
                // screen closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        finish();
                    }
                }, 1500);
            } else if (cbEpay.isChecked()) {
                // The factory creates an ICBCAPI bound to this activity and is released after
                // sendReq; the value from getVersion is not used.
                ICBCPAPIFactory factory = new ICBCPAPIFactory();
                factory.getVersion();
                ICBCAPI icbcapi = factory.createICBCAPI(MultiPayModeActivity.this);

                // PayReq carries the same three order fields as ThirdPayReq but no clientType.
                PayReq payReq = new PayReq();
                //填写固定值ICBC_WAPB_THIRD
                payReq.setInterfaceName("ICBC_WAPB_THIRD");
                //填写固定值1.0.0.0
                payReq.setInterfaceVersion("1.0.0.0");
                //订单数据
                payReq.setTranData(tranData);
                //接口签名信息
                payReq.setMerSignMsg(merSignMsg); //商户请求报文签名

                payReq.setMerCert(merCert); //商户证书

                Timber.tag("E支付").w("\n interfaceName:" + payReq.getInterfaceName() + "\n interfaceVersion:" + payReq.getInterfaceVersion() + "\n tranData:" + payReq.getTranData() + "\n merSignMsg:" + payReq.getMerSignMsg() + "\n merCert:" + payReq.getMerCert());
                //调用pay接口
                EventBus.getDefault().postSticky(new OrderPayEvent(icbcapi.sendReq(MultiPayModeActivity.this, payReq)));

                // Unlike the two third-party branches, this one closes the screen immediately
                // after sendReq returns, with no delay.
                factory.releaseICBCAPI(MultiPayModeActivity.this);
                dismissProgressDialog();
                finish();
            } else {
                // No box is checked: the dialog opened above is closed and the screen stays open
                // for another choice.
                dismissProgressDialog();
                ToastUtils.showShort("请选择支付方式！");
            }
        } else if (viewId == R.id.rl_back) {
            // Back and cancel both close the screen without posting any OrderPayEvent.
            finish();
        } else if (viewId == R.id.tv_cancel) {
            finish();
        }
    }


    /**
     * Builds both a PayReq and a ThirdPayReq from the arguments, stores them in the ReqManager
     * singleton, then calls handleReq with a ShopInfo. The two set calls must come first, because
     * handleReq receives only the activity and the shop info and can reach the order data only
     * through ReqManager.
     */
    private void pay(String tranData, String merSignMsg, String merCert) {

        PayReq payReq = new PayReq();
        //填写固定值ICBC_WAPB_THIRD
        payReq.setInterfaceName("ICBC_WAPB_THIRD");
        //填写固定值1.0.0.0
        payReq.setInterfaceVersion("1.0.0.0");
        //订单数据
        payReq.setTranData(tranData);
        payReq.setMerCert(merCert);
        //接口签名信息
        payReq.setMerSignMsg(merSignMsg); //商户请求报文签名
        //将ICBC_WAPB_THIRD订单数据保存在ReqManager.java中
        ReqManager.getInstance().setICBCPayReq(payReq);

        ThirdPayReq thirdPayReq = new ThirdPayReq();
        //填写固定值ICBC_WAPB_THIRD
        thirdPayReq.setInterfaceName("ICBC_WAPB_THIRD");
        //填写固定值1.0.0.0
        thirdPayReq.setInterfaceVersion("1.0.0.0");
        //订单数据
        thirdPayReq.setTranData(tranData);
        thirdPayReq.setMerCert(merCert);
        //接口签名信息
        thirdPayReq.setMerSignMsg(merSignMsg);
        //将三方支付订单数据保存在ReqManager.java中
        ReqManager.getInstance().setThirdPayReq(thirdPayReq);

        //商户信息
        ShopInfo shopInfo = new ShopInfo();
        // Shop name, amount and code are fixed strings here and are not taken from tranData.
        shopInfo.setShopName("示例商户");
        shopInfo.setTotalAmount("100");
        shopInfo.setShopCode("xxx");
        //微信支付所用的appid
        shopInfo.setWXAppid("YOUR_WECHAT_APP_ID");

        ReqManager.getInstance().handleReq(this, shopInfo);

    }

}
