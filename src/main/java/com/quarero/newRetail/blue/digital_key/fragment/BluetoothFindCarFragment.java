/*
 * Runs a find-car animation: onInit shows the car light, loads the radar animation with Glide and
 * schedules the first message 0. Each message 0 toggles the light and schedules the next one 1.5 s
 * later, so the light keeps alternating until onDetach clears the handler's queue. findCarFailure
 * posts message 1, which hides the radar if it is still visible while the light keeps blinking. No
 * presenter is created, and the other view callbacks do nothing.
 */
package com.quarero.newRetail.blue.digital_key.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.bumptech.glide.Glide;
import com.quarero.app.common.base.BaseRxFragment;
import com.quarero.newRetail.R;
import com.quarero.newRetail.R2;
import com.quarero.newRetail.blue.digital_key.BluetoothDigitalKeyPresent;
import com.quarero.newRetail.blue.digital_key.BluetoothDigitalKeyView;

@Route(path = "/new_retail/BluetoothFindCarFragment")
public class BluetoothFindCarFragment extends BaseRxFragment<BluetoothDigitalKeyPresent> implements BluetoothDigitalKeyView {


    /**
     * Bound by ButterKnife from the R2 ids; onInit and the handler use these views without binding
     * them.
     */
    @BindView(R2.id.iv_blue_num_key_car)
    ImageView ivBlueNumKeyCar;
    @BindView(R2.id.iv_blue_num_key_car_light)
    ImageView ivBlueNumKeyCarLight;
    @BindView(R2.id.iv_blue_radar_gif)
    ImageView ivBlueRadarGif;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_blue_find_car;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        ivBlueNumKeyCarLight.setVisibility(View.VISIBLE);
        Glide.with(this).load(R.drawable.blue_radar_gif).into(ivBlueRadarGif);
        // The first toggle at 1.5 s hides the light made visible above, so it stays on 1.5 s and
        // off 1.5 s, a 3 s cycle.
        handler.sendEmptyMessageDelayed(0, 1500);
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // blink the car light every 1.5 seconds
                    if (ivBlueNumKeyCarLight.getVisibility() == View.GONE) {
                        ivBlueNumKeyCarLight.setVisibility(View.VISIBLE);
                    } else {
                        ivBlueNumKeyCarLight.setVisibility(View.GONE);
                    }
                    // Rescheduling from inside the callback keeps the loop alive; only the queue
                    // clear in onDetach ends it.
                    handler.sendEmptyMessageDelayed(0, 1500);
                    break;
                case 1:
                    if (ivBlueRadarGif != null && ivBlueRadarGif.getVisibility() == View.VISIBLE) {
                        ivBlueRadarGif.setVisibility(View.GONE);
                    }
                    break;
            }
            // Returning true marks each message as handled by this callback.
            return true;
        }
    });

    @Override
    protected BluetoothDigitalKeyPresent bindPresenter() {
        // Returns null, so this fragment runs without a presenter.
        return null;
    }

    @Override
    public void show(String msg) {

    }

    @Override
    public void setErrorCode(int errorCode) {

    }

    @Override
    public void onReceiveData2Api(Object obj, boolean ok) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void showPromptDialog(String msg) {

    }

    @Override
    public void requestPermission() {

    }

    @Override
    public void openBluetooth() {

    }

    @Override
    public void connectBleSuccess() {

    }

    @Override
    public void connectBleFailure() {

    }

    @Override
    public void connecting() {

    }

    @Override
    public void buildSecureSessionSuccess() {

    }

    @Override
    public void showCarData(String data) {

    }

    @Override
    public void showCarStatus(Object status) {

    }

    @Override
    public void findCarFailure() {
        // Goes through the handler so the radar is hidden on the handler's thread, queued with the
        // blink messages.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onDetach() {
        // Removes every pending message, including the next blink, so the loop stops touching the
        // views after detach.
        handler.removeCallbacksAndMessages(null);
        super.onDetach();
    }
}
