/*
 * Activity that receives WeChat SDK callbacks: when created or handed a new intent, it passes that
 * intent to the shared IWXAPI from WXManager, whose handleIntent calls back onReq or onResp.
 * onResp shows a toast for message-share results and then closes the activity, so it is on screen
 * only for the round trip.
 */
package com.quarero.app.common.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.quarero.app.common.utils.LogUtils;
import com.quarero.app.common.utils.ToastUtils;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private final static String TAG = "WXEntryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            //注意：不可switch直接返回，handleIntent中到最后会回调 IWXAPIEventHandler 接口的方法，处理结果
            WXManager.getInstance().getApi().handleIntent(getIntent(), this);
        } catch (Exception e) {
            LogUtils.e(TAG, "handleIntent exception", e);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that the getIntent below hands handleIntent the new intent, not
        // the one the activity was created with.
        setIntent(intent);
        try {
            WXManager.getInstance().getApi().handleIntent(getIntent(), this);
        } catch (Exception e) {
            LogUtils.e(TAG, "handleIntent exception", e);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * 微信发送的响应结果
     * @param baseResp 响应
     */
    @Override
    public void onResp(BaseResp baseResp) {
        // For share results, only the failed, cancelled and OK codes give a toast; any other code
        // is only logged above.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            LogUtils.d(TAG, "微信分享onResp errCode=" + baseResp.errCode);
            if (baseResp instanceof SendMessageToWX.Resp) {
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_SENT_FAILED:
                        ToastUtils.showShort("分享失败");
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        ToastUtils.showShort("分享已取消");
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        ToastUtils.showShort("分享成功");
                        break;
                }
            }
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            // The cast relies on the type check above matching the launch-mini-program response
            // class.
            WXLaunchMiniProgram.Resp resp = (WXLaunchMiniProgram.Resp) baseResp;
            String openId = resp.extMsg;
        }
        // Reached for every response type, so the activity closes whatever WeChat returned.
        finish();
    }

}
