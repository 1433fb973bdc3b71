package com.quarero.app.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Covers a page that has nothing to show: setErrorType says why and shows it.
 */
public class EmptyLayout extends TextView {

    public static final int NETWORK_ERROR = 2;

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setErrorType(int type) {
        setText(type == NETWORK_ERROR ? "网络不可用，请检查网络后重试" : "暂无数据");
        setVisibility(VISIBLE);
    }
}
