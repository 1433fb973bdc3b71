/*
 * Entry screen for face registration. It reads userId from the launching intent and, on a button
 * tap, asks PermissionsUtils for the storage, internet and camera permissions. When they are
 * granted, it opens FaceIdActivity with the same userId and closes itself; when refused, it shows
 * a toast. System permission results are passed on to PermissionsUtils so it can call back
 * permissionsResult.
 */
package com.quarero.newRetail.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quarero.newRetail.R;
import com.quarero.newRetail.utils.PermissionsUtils;

public class PreFaceIdActivity extends AppCompatActivity {

    Button faceIdreg;
    String userId;
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            Intent intent = new Intent(PreFaceIdActivity.this, FaceIdActivity.class);
            intent.putExtra("userId", userId);
            startActivity(intent);
            // Finishing here keeps Back from returning to this screen after face registration
            // opens.
            finish();
        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(PreFaceIdActivity.this, "您必须通过权限进行人脸识别", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_face_id);
        init();

        faceIdreg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // API level 9 and above take the permission path; only older levels see the
                // unsupported toast.
                if (Build.VERSION.SDK_INT >= 9) {
                    String[] permisionArr = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET, Manifest.permission.CAMERA};
                    PermissionsUtils.getInstance().checkPermissions(PreFaceIdActivity.this, permisionArr, permissionsResult);
                } else {
                    Toast.makeText(PreFaceIdActivity.this, "您的手机版本不支持人脸识别", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, PermissionsUtils would never learn the result, and neither
        // callback would fire after the system prompt.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public void init() {
        faceIdreg = findViewById(R.id.faceIdreg);
        // If the extra is missing, userId is null and is passed on unchanged.
        userId = getIntent().getStringExtra("userId");
    }
}
