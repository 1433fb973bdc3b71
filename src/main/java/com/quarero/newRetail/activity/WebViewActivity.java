/*
 * Shows one web page inside an activity. onCreate reads the "url" extra, builds a WebView in code,
 * configures it, adds it to the layout's frame and loads the page behind a progress dialog. The
 * Chrome client subclass closes that dialog once reported progress reaches 100. Back steps through
 * the page history before leaving. loadJavaScript builds a quoted argument list off the main
 * thread and then calls the named page function on the main thread. mWebView and mFlWeb are set in
 * onCreate, so every other method relies on it having run.
 */
package com.quarero.newRetail.activity;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.quarero.app.common.network.utils.TransformUtils;
import com.quarero.app.common.utils.webview.VideoImpl;
import com.quarero.newRetail.R;
import com.quarero.newRetail.view.MyWebChromeClient;

import io.reactivex.Observable;

public class WebViewActivity extends BaseActivity implements MyWebChromeClient.OpenFileChooserCallBack {

    private FrameLayout mFlWeb;
    private WebView mWebView;
    private String url;

    private MyWebChromeClient mChromeClient;

    @Override
    public int getLayout() {
        return R.layout.activity_login_third_party;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is delivered when the page finishes, so it is set before then.
        setResult(RESULT_OK);
        url = getIntent().getStringExtra("url");
        // The WebView is built in code rather than inflated, so it only appears once it is added
        // to mFlWeb below.
        mWebView = new WebView(this);
        // mFlWeb must be found before the WebView is added to it a few lines down.
        initView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //  设置WebView调试模式 (false)
            WebView.setWebContentsDebuggingEnabled(false);
        }
        initWebView();
        mFlWeb.addView(mWebView);
        // The dialog stays up until the Chrome client reports progress of 100.
        showProgressDialog();
        mWebView.loadUrl(url);
    }

    private void initView() {
        mFlWeb = findViewById(R.id.fl_web);
    }

    private void initWebView() {
        mWebView.setBackgroundColor(0);
        mWebView.requestFocus();
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        WebSettings webSetting = mWebView.getSettings();

        //  开启JavaScript支持
        webSetting.setJavaScriptEnabled(true);
        // 支持viewport
        webSetting.setUseWideViewPort(true);
        // 设置正常显示的尺寸
        webSetting.setLoadWithOverviewMode(true);
        //支持屏幕缩放
        webSetting.setSupportZoom(true);
        //缓存模式设置(不用缓存)
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //禁用文件访问
        webSetting.setAllowFileAccess(false);
        // 兼容模式下允许https与http混合访问
        if (Build.VERSION.SDK_INT >= 21) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 4.4版本
        if (Build.VERSION.SDK_INT >= 19) {
            webSetting.setLoadsImagesAutomatically(true);
        } else {
            webSetting.setLoadsImagesAutomatically(false);
        }
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSetting.setAllowContentAccess(true);
        //开启DOM storage API 功能
        webSetting.setDomStorageEnabled(true);
        getApplicationContext().getCacheDir().getAbsolutePath();
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The activity is passed as the OpenFileChooserCallBack, and VideoImpl receives the
        // WebView it serves.
        mChromeClient = new MyWebChromeClient(this, new VideoImpl(this, mWebView), this) {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Only a final value dismisses the dialog: a progress of 40 leaves it showing, 100
                // closes it.
                if (newProgress >= 100) {
                    dismissProgressDialog();
                    return;
                }
            }
        };
        mWebView.setWebChromeClient(mChromeClient);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void onBackPressed() {
        // Back moves to the previous page while history exists; otherwise it finishes the activity
        // with the result already set.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
    }

    @Override
    public void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from the frame before its content is cleared.
        mFlWeb.removeAllViews();
        mWebView.loadUrl(null);
    }
    /**
     * 调用H5页面的JavaScript方法
     *
     * @param jsMethodName JavaScript方法名
     * @param args         参数
     */
    public void loadJavaScript(String jsMethodName, String... args) {
        // The buffer is filled in the emitter on the io thread and read later in the subscriber on
        // the main thread.
        StringBuffer sb = new StringBuffer();
        Observable.create(e -> {
            // Each argument is wrapped in single quotes and joined by commas: args "a" and "b"
            // give 'a','b', so the call is foo('a','b'); with no args the list is empty and foo()
            // is called.
            for (int i = 0; i < args.length; i++) {
                if (i == args.length - 1) {
                    sb.append("'" + args[i] + "'");
                } else {
                    sb.append("'" + args[i] + "',");
                }
            }
            e.onNext(sb);
        }).compose(TransformUtils.ioToMain())
                .subscribe(e -> {
                    // From API 19 the script runs through evaluateJavascript with its result
                    // ignored; older versions load it as a javascript: URL.
                    if (Build.VERSION.SDK_INT >= 19) {
                        mWebView.evaluateJavascript(
                                "javascript:" + jsMethodName + "(" + sb.toString() + ")", value -> {

                                });
                    } else {
                        mWebView.loadUrl("javascript:" + jsMethodName + "(" + sb.toString() + ")");
                    }
                });
    }
}
