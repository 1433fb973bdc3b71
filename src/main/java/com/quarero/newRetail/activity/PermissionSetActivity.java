/*
 * Shows whether the location, storage and camera permissions are granted and opens a bottom dialog
 * for each row. A permission row's dialog leads to the system app-details settings page. The
 * privacy row's dialog instead lets the user withdraw agreement. Grant states are read again on
 * every resume, so changes made in system settings appear when the user returns. Withdrawing
 * closes all activities through AppManager and resets stored preferences so the app treats the
 * next launch as a first open.
 */
package com.quarero.newRetail.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quarero.app.common.utils.AppManager;
import com.quarero.newRetail.R;
import com.quarero.newRetail.utils.PermissionsUtils;
import com.quarero.newRetail.utils.SPUtil;
import com.quarero.newRetail.utils.SPVersion;

import me.jessyan.autosize.utils.ScreenUtils;

public class PermissionSetActivity extends BaseActivity {

    private LinearLayout location_permission_layout;
    private TextView location_permission_tv;
    private LinearLayout file_permission_layout;
    private TextView file_permission_tv;
    private LinearLayout camera_permission_layout;
    private TextView camera_permission_tv;
    private LinearLayout privacy_agreed_layout;
    private TextView privacy_agreed_tv;

    /**
     * Grant results from the latest check, refreshed on each resume.
     */
    private boolean locationPer;
    private boolean filePer;
    private boolean cameraPer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checking here rather than in onCreate picks up grants the user changed in system
        // settings before coming back.
        initPermissionList();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_permission_set;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        location_permission_layout = findViewById(R.id.location_permission_layout);
        location_permission_tv = findViewById(R.id.location_permission_tv);
        // A new dialog is built on every tap rather than reused.
        location_permission_layout.setOnClickListener((view) -> {
            getPermissionDialog(
                            "位置权限",
                            "位置权限用于推荐用车城市、附近服务、查看车辆位置、预约试驾等需要定位权限的功能")
                    .show();
        });

        file_permission_tv =findViewById(R.id.file_permission_tv);
        file_permission_layout = findViewById(R.id.file_permission_layout);
        file_permission_layout.setOnClickListener((view) -> {
            getPermissionDialog(
                            "存储权限",
                            "存储权限用于发布意见反馈、选择图片等功能")
                    .show();
        });

        camera_permission_layout = findViewById(R.id.camera_permission_layout);
        camera_permission_tv = findViewById(R.id.camera_permission_tv);
        camera_permission_layout.setOnClickListener((view) -> {
            getPermissionDialog(
                            "相机权限",
                            "相机权限用于发布意见反馈、商城晒图需要上传照片的功能")
                    .show();
        });


        privacy_agreed_tv = findViewById(R.id.privacy_agreed_tv);
        privacy_agreed_layout = findViewById(R.id.privacy_agreed_layout);
        privacy_agreed_layout.setOnClickListener((view) -> {
            getPrivacySetDialog().show();
        });

    }

    /**
     * 获取并刷新权限授权状态
     */
    private void initPermissionList(){

        locationPer = PermissionsUtils.getInstance().checkPermissions2(this, PermissionsUtils.LOCATION_PERMISSION_STR);
        filePer = PermissionsUtils.getInstance().checkPermissions2(this, PermissionsUtils.FILE_PERMISSION_STR);
        cameraPer = PermissionsUtils.getInstance().checkPermissions2(this, PermissionsUtils.CAMERA_PERMISSION_STR);
        refreshPermissionState(location_permission_tv,locationPer);
        refreshPermissionState(file_permission_tv,filePer);
        refreshPermissionState(camera_permission_tv,cameraPer);
        // The privacy row is always shown as granted, whatever the user chose.
        refreshPermissionState(privacy_agreed_tv,true);
    }

    /**
     * 显示权限授权提示弹窗
     * @param title 标题
     * @param content 内容
     * @return 弹窗实例
     */
    private Dialog getPermissionDialog(String title, String content){
        // Both dialogs inflate the same layout; only the privacy dialog makes
        // privacy_agree_status_layout visible and relabels the button.
        View dialogView = View.inflate(this,R.layout.user_dialog_set_permission_confirm,null);
        ((TextView)dialogView.findViewById(R.id.permission_title_tv)).setText(title);
        ((TextView)dialogView.findViewById(R.id.permission_hint_tv)).setText(content);

        Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogView);
        // Dismisses the dialog and opens the system details page for this package; any change made
        // there shows up when onResume checks again.
        dialogView.findViewById(R.id.set_or_save_tv).setOnClickListener((view) -> {
            dialog.dismiss();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Builds a "package:" URI holding this app's package name, which is the form the
            // app-details settings action expects.
            intent.setData(Uri.fromParts("package",getPackageName(),null));
            startActivity(intent);
        });
        processDialogWindow(dialog);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 显示隐私授权设置弹窗
     * @return 弹窗实例
     */
    private Dialog getPrivacySetDialog(){
        View dialogView = View.inflate(this,R.layout.user_dialog_set_permission_confirm,null);
        ((TextView)dialogView.findViewById(R.id.permission_title_tv)).setText("隐私政策");
        ((TextView)dialogView.findViewById(R.id.permission_hint_tv)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView)dialogView.findViewById(R.id.permission_hint_tv)).setText(getPrivacyAgreeTip());
        ((TextView)dialogView.findViewById(R.id.set_or_save_tv)).setText("保存修改");
        dialogView.findViewById(R.id.privacy_agree_status_layout).setVisibility(View.VISIBLE);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogView);
        dialogView.findViewById(R.id.set_or_save_tv).setOnClickListener((view) -> {
            // If "disagree" is checked, the stored state is reset; otherwise the dialog simply
            // closes and nothing is saved.
            boolean disAgree = ((RadioButton)dialogView.findViewById(R.id.dis_agree_radio_btn)).isChecked();
            if(disAgree){
                AppManager.getInstance().finishAll();
                // Clearing comes first, so the first-open flag, the "first" key and the agreement
                // version written after it survive the wipe.
                SPUtil.clear();
                SPUtil.putObject("first", true);
                SPVersion.setFirstOpen();
                SPVersion.saveAgreementVersion("0.0");
            }else {
                dialog.dismiss();
            }
        });
        processDialogWindow(dialog);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 设置弹窗窗口属性
     * 设置窗口属性和样式
     * @param dialog 待设置Dialog
     */
    private void processDialogWindow(Dialog dialog){
        // When the dialog has no window, it keeps its default look and placement.
        if(dialog.getWindow()!=null){
            Window window = dialog.getWindow();
            // With the background and padding removed, the content can fill the full screen width
            // along the bottom edge.
            window.getDecorView().setBackground(null);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Index 0 of the returned size is taken as the width, so the dialog spans the screen.
            layoutParams.width = ScreenUtils.getScreenSize(this)[0];
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
            window.getDecorView().setPadding(0,0,0,0);
        }

    }

    /**
     * 获取隐私政策设置中的提示文字
     * @return 提示文字
     */
    private SpannableString getPrivacyAgreeTip(){
        String str = "详情请查看《隐私政策》";
        SpannableString spannableStr = new SpannableString(str);
        // The string has 11 characters, and range 5 to 11 covers the last six, 《隐私政策》 with its
        // brackets; changing the text means updating these indexes and those of the color span.
        spannableStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebBrowserActivity.actionStart(PermissionSetActivity.this, "https://portal.example/app/#/pages/service/hisprotocol/hisprotocol?type=1&dataSources=source", "隐私政策", false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The underline is removed, so the link is marked only by the blue color set
                // below.
                ds.setUnderlineText(false);
            }
        }, 5, 11, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStr.setSpan(new ForegroundColorSpan(Color.parseColor("#38ADFF")),5,11, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableStr;
    }

    /**
     * 刷新页面中权限状态的显示
     * @param tv 待设置TextView
     * @param isAllow 该权限是否已开启
     */
    private void refreshPermissionState(TextView tv,boolean isAllow){
        // Colors are opaque ARGB values: granted rows use the lighter gray and ungranted rows the
        // darker tone.
        if(isAllow){
            tv.setText("已授权");
            tv.setTextColor(0xFF999BA7);
        }else {
            tv.setText("未授权");
            tv.setTextColor(0xFF353D55);
        }
    }

}
