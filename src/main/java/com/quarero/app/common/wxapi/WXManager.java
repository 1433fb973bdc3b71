/*
 * Lazily created singleton that wraps one IWXAPI and builds WeChat share requests for an image, a
 * web page or a mini program. Each share method first checks that WeChat is installed, then fills
 * a WXMediaMessage, wraps it in a SendMessageToWX.Req and sends it. Results come back through
 * WXEntryActivity, which gets the same IWXAPI via getInstance().getApi().
 */
package com.quarero.app.common.wxapi;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quarero.app.common.BaseApp;
import com.quarero.app.common.utils.BitmapUtil;
import com.quarero.app.common.utils.ToastUtils;

/**
 * 处理微信分享
 */
public class WXManager {

	private static final String TAG = "WXManager";
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    //微信分享缩略图大小，具体相看微信的api文档
	private static final int THUMB_SIZE = 150;

	private final IWXAPI iwxapi;
	/**
	 * volatile so the double-checked lock in getInstance publishes a fully constructed instance to
	 * other threads.
	 */
	private static volatile WXManager INSTANCE = null;

	/**
	 * Runs once per process through getInstance, so the app is registered with WeChat a single
	 * time; it needs BaseApp.getInstance() to be available.
	 */
	private WXManager(){
		//WX_APP_ID是指你应用在微信开放平台上的AppID
		iwxapi = WXAPIFactory.createWXAPI(BaseApp.getInstance(), WX_APP_ID, true);
		iwxapi.registerApp(WX_APP_ID);
	}

	/**
	 * 判断未安装微信
	 *
	 * @return 是否合法
	 */
	public boolean judgeWeiXinInstalled() {
		// Shows its own toast when WeChat is missing, in addition to returning false.
		if (!iwxapi.isWXAppInstalled()) {
            Toast.makeText(BaseApp.getInstance(), "您未安装微信!", Toast.LENGTH_SHORT).show();
            return false;
        }
		return true;
	}

	/**
	 * 双重检查单例
	 * @return WXManager的单例
	 */
	public static WXManager getInstance(){
		if(INSTANCE == null){
			synchronized (WXManager.class){
				// The second check inside the lock means two threads that both saw null build only
				// one instance.
				if(INSTANCE == null){
					INSTANCE = new WXManager();
				}
			}
		}
		return INSTANCE;
	}

	public IWXAPI getApi(){
		return iwxapi;
	}

	/**
	 * 分享图片到微信
	 * @param bitmap 图片
	 */
	public void wxSharePicture(Bitmap bitmap){
		if(!judgeWeiXinInstalled()){
			return;
        }
        if (null == bitmap){
	        return;
        }
		WXImageObject imgObj = new WXImageObject(bitmap);
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;

		// Scaled to exactly 150 by 150 pixels whatever the source aspect ratio, so a 300x150 image
		// becomes a squashed square thumbnail.
		Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
		msg.thumbData = BitmapUtil.bmpToByteArray(thumb, true);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The time-based transaction id lets each image share be told apart in responses; the web
		// and mini-program shares use fixed strings instead.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
        // Image shares always go to a chat session, never to the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
		iwxapi.sendReq(req);
	}

	/**
	 * 分享网页，默认分享网页，用缩略图代替
	 * @param url 网址
	 * @param title 标题
	 * @param description 内容
	 * @param thumbBitmap 缩略图
	 * @param shareType 分享类型 WEIXIN微信好友, WEIXIN_CIRCLE微信朋友圈
	 */
	public void shareWeb(String url, String title, String description, Bitmap thumbBitmap, String shareType){
		if(!judgeWeiXinInstalled()){
            ToastUtils.showShort("您还没有安装微信");
            return;
        }
		WXWebpageObject wxWebPage = new WXWebpageObject();
		wxWebPage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(wxWebPage);
		msg.title = title;
		msg.description = description;
		msg.setThumbImage(thumbBitmap);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = "webpage";
		req.message = msg;
		// The scene is chosen by string: "WEIXIN" sends to a chat, "WEIXIN_CIRCLE" to the
		// timeline.
		if(shareType.equals("WEIXIN")){
			req.scene = SendMessageToWX.Req.WXSceneSession;
		}else if(shareType.equals("WEIXIN_CIRCLE")){
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
		}
		iwxapi.sendReq(req);
	}

	/**
	 * 分享小程序
	 * @param lowVersionUrl 兼容低版本的网页链接
	 * @param thumbUrl 小程序消息卡片缩略图
	 * @param title 小程序消息卡片的标题
	 * @param description 小程序消息卡片的详细内容
	 * @param path 小程序页面路径，例如theMiniProgramPath需要加上固定的格式:xxxxx?yyyyy，xxxxx即分享页面的路径，yyyyy即分享时携带的自定义的路径。
	 * @param miniprogramAppId 小程序原始id
	 * @param shareType 分享类型 WEIXIN微信好友, WEIXIN_CIRCLE微信朋友圈
	 */
	public void shareMiniProgram(String lowVersionUrl, String thumbUrl, String title, String description, String path, String miniprogramAppId
			, String shareType){
		if(!judgeWeiXinInstalled()){
            ToastUtils.showShort("您还没有安装微信");
            return;
        }

        WXMiniProgramObject object = new WXMiniProgramObject();
        object.webpageUrl = lowVersionUrl;
        //小程序原始id需要在 https://open.weixin.qq.com/ 注册开发者，申请认证后才能在微信开放平台获取到
        object.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        // userName carries the mini program's original id passed in by the caller.
        object.userName = miniprogramAppId;
        //path即分享页面的路径，即分享时携带的自定义的路径。
        //例如"pages/index/index??name=microapp"
        object.path = path;
        WXMediaMessage msg = new WXMediaMessage(object);
        msg.title = title;
        msg.description = description;

		// The thumbnail is optional here: when no bitmap is obtained, the message is sent without
		// thumbData.
		Bitmap thumb = BitmapUtil.returnBitmap(thumbUrl);
		//会有分享失败的情况
		if(thumb != null) {
			msg.thumbData = BitmapUtil.bmpToByteArray(thumb, true);
		}

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram";
        req.message = msg;
		if(shareType.equals("WEIXIN")){
			req.scene = SendMessageToWX.Req.WXSceneSession;
		}else if(shareType.equals("WEIXIN_CIRCLE")){
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
		}
        iwxapi.sendReq(req);
	}
}
