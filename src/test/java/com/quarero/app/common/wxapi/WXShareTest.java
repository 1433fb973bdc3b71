/*
 * Tests WeChat sharing through the OpenSDK under Robolectric, where WeChat is not installed.
 * Outgoing shares must end in toasts and start no activity. Incoming results are replayed the way
 * the SDK delivers them: answer builds a response, sends it to this package, resolves the started
 * intent to WXEntryActivity and builds that activity so its toast and finish can be checked.
 */
package com.quarero.app.common.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** WeChat sharing: requests go to the OpenSDK, results come back through the entry WeChat calls. */
@RunWith(RobolectricTestRunner.class)
public class WXShareTest {

    private static final Application APP = RuntimeEnvironment.getApplication();

    @Test
    public void aShareRequestMeetsTheOpenSdksAnswerThatWeChatIsMissing() {
        Bitmap thumb = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        // Both share paths run with no WeChat installed. Three toasts in total are expected from
        // them, two of them with the texts checked below.
        WXManager.getInstance().shareWeb("https://h5.example/share", "标题", "描述", thumb, "WEIXIN_CIRCLE");
        WXManager.getInstance().wxSharePicture(thumb);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("您未安装微信!"));
        assertTrue(ShadowToast.showedToast("您还没有安装微信"));
        assertEquals(3, ShadowToast.shownToastCount());
        // Nothing may be launched when WeChat is missing.
        assertNull(shadowOf(APP).getNextStartedActivity());
    }

    /** WeChat's answer as WeChat sends it: through its SDK to this app's <package>.wxapi.WXEntryActivity. */
    private static Activity answer(int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // The response travels as a bundle written by the SDK's own toBundle, with the token key
        // added next to it.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = APP.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(APP, args));

        // Robolectric records the start instead of launching it, so the intent is read back here.
        Intent intent = shadowOf(APP).getNextStartedActivity();
        assertEquals(APP.getPackageName() + ".wxapi.WXEntryActivity", intent.getComponent().getClassName());
        assertEquals(WXEntryActivity.class.getName(),
                APP.getPackageManager().resolveActivity(intent, 0).activityInfo.targetActivity);
        // The entry is built from the recorded intent by hand, and the looper is idled to run what
        // it posts.
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return entry;
    }

    @Test
    public void weChatsAnswerShowsTheShareResultAndCloses() {
        String[] toasts = {"分享成功", "分享已取消", "分享失败"};
        int[] codes = {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_SENT_FAILED};
        for (int i = 0; i < codes.length; i++) {
            Activity entry = answer(codes[i]);
            // Each error code maps to its own toast, and the entry finishes after showing it.
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertTrue(entry.isFinishing());
        }
    }
}
