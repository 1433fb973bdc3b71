package com.quarero.newRetail.view;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.quarero.app.common.utils.webview.VideoImpl;

/**
 * The app's WebView chrome: full-screen video through VideoImpl, and the page's file choosers
 * handed to the screen (OpenFileChooserCallBack).
 */
public class MyWebChromeClient extends WebChromeClient {

    private final VideoImpl mVideo;
    private final OpenFileChooserCallBack mCallBack;

    /**
     * The activity is not kept.
     */
    public MyWebChromeClient(Activity activity, VideoImpl video, OpenFileChooserCallBack callBack) {
        mVideo = video;
        mCallBack = callBack;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        mVideo.onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        mVideo.onHideCustomView();
    }

    /** The file chooser of older WebViews (called by name, not declared by the platform). */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // The capture value is not passed on.
        mCallBack.openFileChooserCallBack(uploadMsg, acceptType);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        mCallBack.showFileChooserCallBack(filePathCallback);
        // True means the screen handles the chooser; it must call filePathCallback, with null when
        // cancelled, or the page can't choose again.
        return true;
    }

    public interface OpenFileChooserCallBack {
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback);
    }
}
