package com.quarero.newRetail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.quarero.newRetail.R;

/**
 * Writes a post (js2android.send): the text under the page's "type" as title; "publish" hands it
 * back with the page's "uuid" and "lid", and the home page then refreshes its list.
 */
public class SendActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_plain_page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra("type");
        // With no "type" extra, or an empty one, the title is "写文章".
        setTitleName(TextUtils.isEmpty(type) ? "写文章" : type);
        rl_back.setOnClickListener(v -> finish());
        EditText content = findViewById(R.id.et_content);
        content.setVisibility(View.VISIBLE);
        View submit = findViewById(R.id.tv_submit);
        submit.setVisibility(View.VISIBLE);
        submit.setOnClickListener(v -> {
            // Empty text keeps the screen open with a toast. isEmpty checks only the length, so
            // text of spaces passes.
            if (TextUtils.isEmpty(content.getText())) {
                showToast("请输入内容");
                return;
            }
            // "uuid" and "lid" go back exactly as the page gave them, null if it gave none.
            setResult(RESULT_OK, new Intent().putExtra("content", content.getText().toString())
                    .putExtra("uuid", getIntent().getStringExtra("uuid"))
                    .putExtra("lid", getIntent().getStringExtra("lid")));
            finish();
        });
    }
}
