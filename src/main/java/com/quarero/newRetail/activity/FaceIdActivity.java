/*
 * The camera is held only while the screen is in the foreground: it is opened in onCreate or
 * onResume and released in onPause. The preview starts once the surface exists. After a press, the
 * capture button stays disabled until the save fails or the screen resumes. A saved picture
 * overwrites any earlier file of the same user.
 */
package com.quarero.newRetail.activity;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quarero.newRetail.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Face registration for the user of extra "userId": shows the front camera's preview and, on the
 * capture button, takes a picture and keeps it as that user's face (files/face/&lt;userId&gt;.jpg).
 */
public class FaceIdActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    SurfaceView facePreview;
    Button faceCapture;
    String userId;
    Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_id);
        facePreview = findViewById(R.id.face_preview);
        faceCapture = findViewById(R.id.face_capture);
        userId = getIntent().getStringExtra("userId");
        // If there is no front camera, or it fails to open, the screen closes right away.
        camera = openFrontCamera();
        if (camera == null) {
            Toast.makeText(this, "无法打开前置摄像头", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        facePreview.getHolder().addCallback(this);
        faceCapture.setOnClickListener(v -> {
            // Disabled so that a second press cannot start another takePicture while one is
            // pending; the JPEG callback hands the bytes to saveFace.
            v.setEnabled(false);
            camera.takePicture(null, null, (data, c) -> saveFace(data));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After onPause the camera is null; if the surface outlived the pause, surfaceCreated is
        // not called again, so the preview is restarted here by hand.
        if (camera == null) {
            camera = openFrontCamera();
            if (camera == null) {
                Toast.makeText(this, "无法打开前置摄像头", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            if (facePreview.getHolder().getSurface().isValid()) {
                surfaceCreated(facePreview.getHolder());
            }
        }
        faceCapture.setEnabled(true);
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    /**
     * Opens the first front-facing camera; if it fails to open, null is returned without trying
     * any other front camera.
     */
    private Camera openFrontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                try {
                    return Camera.open(i);
                } catch (RuntimeException e) {
                    return null;
                }
            }
        }
        return null;
    }

    private void saveFace(byte[] jpeg) {
        File dir = new File(getFilesDir(), "face");
        // Creates files/face on the first save; its result is not checked, so a missing folder
        // shows up as the IOException below.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, userId + ".jpg"))) {
            out.write(jpeg);
        } catch (IOException e) {
            Toast.makeText(this, "人脸录入失败", Toast.LENGTH_SHORT).show();
            // The preview stops after a picture is taken, so it is started again for another try.
            camera.startPreview();
            faceCapture.setEnabled(true);
            return;
        }
        Toast.makeText(this, "人脸录入成功", Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            Toast.makeText(this, "无法打开前置摄像头", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the preview stops here; the camera itself is released in onPause or onDestroy.
        if (camera != null) {
            camera.stopPreview();
        }
    }

    @Override
    protected void onDestroy() {
        if (camera != null) {
            camera.release();
        }
        super.onDestroy();
    }
}
