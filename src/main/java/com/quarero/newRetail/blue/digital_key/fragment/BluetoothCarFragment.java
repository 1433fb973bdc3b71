/*
 * Shows a car's door, window, lock, trunk and engine state plus the Bluetooth link state inside a
 * host activity. onInit looks up every view from the layout, and those fields are then used by the
 * status handler and the event callback. Status reaches showCarStatus, is posted to a Handler, and
 * handleMessage maps fixed byte positions of the status array onto those views. The refresh button
 * first lets a host that implements IBleConnectionHandler confirm or start a connection, then has
 * the presenter send a status command. Link state comes from EventBus BleEvents received between
 * onViewCreated and onDestroy, while messages and loading state are passed up to a host that
 * implements BluetoothDigitalKeyView.
 */
package com.quarero.newRetail.blue.digital_key.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.quarero.app.common.base.BaseRxActivity;
import com.quarero.app.common.base.BaseRxFragment;
import com.quarero.newRetail.R;
import com.quarero.newRetail.R2;
import com.quarero.newRetail.blue.digital_key.BluetoothDigitalKeyPresent;
import com.quarero.newRetail.blue.digital_key.BluetoothDigitalKeyView;
import com.quarero.newRetail.blue.interfaces.IBleConnectionHandler;
import com.quarero.newRetail.blue.interfaces.PhoneOrder;
import com.quarero.newRetail.event.BleEvent;
import com.quarero.app.common.utils.LogUtils;
import com.fennetix.kppsdkv2.digitalkey.callback.BleEventInterface;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

@Route(path = "/new_retail/BluetoothDigitalKeyFragment")
public class BluetoothCarFragment extends BaseRxFragment<BluetoothDigitalKeyPresent> implements BluetoothDigitalKeyView {

    /**
     * Tag used for LogUtils output in onReceiveBleEvent.
     */
    private static final String TAG = "BluetoothCarFragment";

    /**
     * Status icon that onReceiveBleEvent switches between blue and grey; the refresh button below
     * is handled by onViewClicked.
     */
    ImageView btnBlueBleStatus;
    ImageView btnBlueRefresh;

    /**
     * These view fields stay null until onInit fills them from rootView by id.
     */
    ImageView ivBlueEngineState;
    ImageView ivBlueCar;
    ImageView ivBlueNumFrontDoorLeft;
    ImageView ivBlueNumFrontDoorRight;
    ImageView ivBlueNumBehindDoorLeft;
    ImageView ivBlueNumBehindDoorRight;

    TextView tvBlueEngineState;
    TextView tvBlueDoorsLockState;
    TextView tvBlueNumFrontDoorLeft;
    TextView tvBlueNumFrontDoorRight;
    TextView tvBlueNumBehindDoorLeft;
    TextView tvBlueNumBehindDoorRight;
    TextView tvBlueTrunkLockState;
    View vBlueNumFrontDoorLeft;
    View lineBlueNumFrontDoorLeft;
    View vBlueNumFrontDoorRight;
    View lineBlueNumFrontDoorRight;
    View vBlueNumBehindDoorLeft;
    View lineBlueNumBehindDoorLeft;
    View vBlueNumBehindDoorRight;
    View lineBlueNumBehindDoorRight;

    /**
     * findViewById returns null for any id looked up in onInit that this layout lacks, leaving the
     * matching field null.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_base_num_key;
    }

    /**
     * Must run before any status message or BLE event is handled, because the handler and
     * onReceiveBleEvent write to these fields.
     */
    @Override
    protected void onInit(Bundle savedInstanceState) {
        ivBlueEngineState = rootView.findViewById(R.id.iv_blue_engine_state);
        tvBlueEngineState = rootView.findViewById(R.id.tv_blue_engine_state);
        btnBlueRefresh = rootView.findViewById(R.id.btn_blue_refresh);
        ivBlueCar = rootView.findViewById(R.id.iv_blue_car);
        ivBlueNumFrontDoorLeft = rootView.findViewById(R.id.iv_blue_num_front_door_left);
        ivBlueNumFrontDoorRight = rootView.findViewById(R.id.iv_blue_num_front_door_right);
        ivBlueNumBehindDoorLeft = rootView.findViewById(R.id.iv_blue_num_behind_door_left);
        ivBlueNumBehindDoorRight = rootView.findViewById(R.id.iv_blue_num_behind_door_right);
        tvBlueDoorsLockState = rootView.findViewById(R.id.tv_blue_doors_lock_state);
        tvBlueNumFrontDoorLeft = rootView.findViewById(R.id.tv_blue_num_front_door_left);
        vBlueNumFrontDoorLeft = rootView.findViewById(R.id.v_blue_num_front_door_left);
        lineBlueNumFrontDoorLeft = rootView.findViewById(R.id.line_blue_num_front_door_left);
        tvBlueNumFrontDoorRight = rootView.findViewById(R.id.tv_blue_num_front_door_right);
        vBlueNumFrontDoorRight = rootView.findViewById(R.id.v_blue_num_front_door_right);
        lineBlueNumFrontDoorRight = rootView.findViewById(R.id.line_blue_num_front_door_right);
        tvBlueNumBehindDoorLeft = rootView.findViewById(R.id.tv_blue_num_behind_door_left);
        vBlueNumBehindDoorLeft = rootView.findViewById(R.id.v_blue_num_behind_door_left);
        lineBlueNumBehindDoorLeft = rootView.findViewById(R.id.line_blue_num_behind_door_left);
        tvBlueNumBehindDoorRight = rootView.findViewById(R.id.tv_blue_num_behind_door_right);
        vBlueNumBehindDoorRight = rootView.findViewById(R.id.v_blue_num_behind_door_right);
        lineBlueNumBehindDoorRight = rootView.findViewById(R.id.line_blue_num_behind_door_right);
        tvBlueTrunkLockState = rootView.findViewById(R.id.tv_blue_trunk_lock_state);
        btnBlueBleStatus = rootView.findViewById(R.id.btn_blue_ble_status);
    }

    /**
     * The host activity is cast to BaseRxActivity, so hosting this fragment in any other activity
     * type throws ClassCastException here.
     */
    @Override
    protected BluetoothDigitalKeyPresent bindPresenter() {
        return new BluetoothDigitalKeyPresent(this, (BaseRxActivity) getActivity());
    }

    /**
     * A message reaches the user only when the host activity implements BluetoothDigitalKeyView;
     * otherwise it is dropped.
     */
    @Override
    public void show(String msg) {
        if (getActivity() instanceof BluetoothDigitalKeyView) {
            ((BluetoothDigitalKeyView) getActivity()).show(msg);
        }
    }

    /**
     * Left empty: error codes are ignored here, as are the other empty view callbacks below.
     */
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
    public void showCarData(String msg) {

    }

    @Override
    public void showCarStatus(Object stateObj) {
        // Wrapping the status in a what=1 message moves the UI work onto the handler's thread;
        // stateObj must be a byte array or null, since handleMessage casts it.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = stateObj;
        handler.sendMessage(msg);
    }

    @Override
    public void findCarFailure() {

    }

    /**
     * Built with the Looper of the thread that constructs the fragment, so status updates run
     * there whichever thread called showCarStatus.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            //当前车辆状态UI修改
            if (msg.what == 1) {
                Timber.i("接受数据进行UI修改 =>");
                // Any non-byte-array object in obj throws ClassCastException here; a null or empty
                // array leaves every view unchanged.
                byte[] statusBytes = (byte[]) msg.obj;
                if (statusBytes != null && statusBytes.length > 0) {
                    int colorBlack = mContext.getResources().getColor(R.color.black_333333);
                    int colorRed = mContext.getResources().getColor(R.color.red_warn);
                    // Each index has its own case, so bytes 2 to 10, 12 and 13 are applied and 0,
                    // 1, 11 and anything past 13 are ignored; a shorter array updates only the
                    // positions it has, e.g. an 8-byte array sets the four door icons, the door
                    // lock and the left-front window and leaves the rest as they were.
                    for (int i = 0; i < statusBytes.length; i++) {
                        switch (i) {
                            // For the door bytes, exactly 1 shows the open-door icon and any other
                            // value hides it with GONE.
                            case 2:
                                //左前开关
                                if (ivBlueNumFrontDoorLeft != null) {
                                    ivBlueNumFrontDoorLeft.setVisibility(statusBytes[2] == 1 ? View.VISIBLE : View.GONE);
                                }
                                break;
                            case 3:
                                //右前开关
                                if (ivBlueNumFrontDoorRight != null) {
                                    ivBlueNumFrontDoorRight.setVisibility(statusBytes[3] == 1 ? View.VISIBLE : View.GONE);
                                }
                                break;
                            // Index 4 is the right-rear door and index 5 the left-rear, the
                            // reverse of the window order at 9 and 10.
                            case 4:
                                //右后开关
                                if (ivBlueNumBehindDoorRight != null) {
                                    ivBlueNumBehindDoorRight.setVisibility(statusBytes[4] == 1 ? View.VISIBLE : View.GONE);
                                }
                                break;
                            case 5:
                                //左后开关
                                if (ivBlueNumBehindDoorLeft != null) {
                                    ivBlueNumBehindDoorLeft.setVisibility(statusBytes[5] == 1 ? View.VISIBLE : View.GONE);
                                }
                                break;
                            case 6:
                                //车门锁状态
                                if (tvBlueDoorsLockState != null) {
                                    // Only a value of exactly 1 counts as unlocked and is shown in
                                    // red; every other value, including 0, shows as locked in
                                    // black.
                                    tvBlueDoorsLockState.setText(statusBytes[6] == 1 ? "车门已开锁" : "车门已关锁");
                                    tvBlueDoorsLockState.setTextColor(statusBytes[6] == 1 ? colorRed : colorBlack);
                                }
                                break;
                            case 7:
                                //左前窗
                                if (tvBlueNumFrontDoorLeft != null) {
                                    // Windows follow the same rule: 1 is open and red, anything
                                    // else closed and black.
                                    tvBlueNumFrontDoorLeft.setText(statusBytes[7] == 1 ? "车窗已开启" : "车窗已关闭");
                                    tvBlueNumFrontDoorLeft.setTextColor(statusBytes[7] == 1 ? colorRed : colorBlack);
                                }
                                break;
                            case 8:
                                //右前窗
                                if (tvBlueNumFrontDoorRight != null) {
                                    tvBlueNumFrontDoorRight.setText(statusBytes[8] == 1 ? "车窗已开启" : "车窗已关闭");
                                    tvBlueNumFrontDoorRight.setTextColor(statusBytes[8] == 1 ? colorRed : colorBlack);
                                }
                                break;
                            case 9:
                                //左后窗
                                if (tvBlueNumBehindDoorLeft != null) {
                                    tvBlueNumBehindDoorLeft.setText(statusBytes[9] == 1 ? "车窗已开启" : "车窗已关闭");
                                    tvBlueNumBehindDoorLeft.setTextColor(statusBytes[9] == 1 ? colorRed : colorBlack);
                                }
                                break;
                            case 10:
                                //右后窗
                                if (tvBlueNumBehindDoorRight != null) {
                                    tvBlueNumBehindDoorRight.setText(statusBytes[10] == 1 ? "车窗已开启" : "车窗已关闭");
                                    tvBlueNumBehindDoorRight.setTextColor(statusBytes[10] == 1 ? colorRed : colorBlack);
                                }
                                break;
                            case 12:
                                //后备箱锁状态
                                if (tvBlueTrunkLockState != null) {
                                    // The trunk uses the same 1-means-open rule with red and
                                    // black.
                                    tvBlueTrunkLockState.setText(statusBytes[12] == 1 ? "尾门已开启" : "尾门已关闭");
                                    tvBlueTrunkLockState.setTextColor(statusBytes[12] == 1 ? colorRed : colorBlack);
                                }
                                break;
                            case 13:
                                //发动机状态灯
                                if (tvBlueEngineState != null) {
                                    // The engine rule differs: both 0 and 1 mean off, and any
                                    // other value, such as 2, selects the running text and icon.
                                    tvBlueEngineState.setText(
                                            (statusBytes[13] == 1 || statusBytes[13] == 0) ?
                                                    "车辆已熄火" : "车辆已启动"
                                    );
                                    ivBlueEngineState.setImageResource(
                                            (statusBytes[13] == 1 || statusBytes[13] == 0) ?
                                                    R.mipmap.blue_num_key_engine_off : R.mipmap.blue_num_key_engine_on
                                    );
                                }
                                break;
                        }
                    }
                }
            }
            // Returning false lets Handler fall through to its own handleMessage, which Handler
            // leaves empty by default, so nothing more happens.
            return false;
        }
    });

    /**
     * Click binding comes from ButterKnife through the R2 id.
     */
    @OnClick(R2.id.btn_blue_refresh)
    public void onViewClicked() {
        // When the host implements IBleConnectionHandler and its check-and-connect returns false,
        // the request is abandoned; a host without that interface skips the check and the command
        // is sent straight away.
        if (getActivity() instanceof IBleConnectionHandler) {
            if (!((IBleConnectionHandler) getActivity()).checkBleConnectionStateAndTryConnect()) {
                return;
            }
        }
        // Asks the presenter to send the status command with the flag set to true.
        mPresenter.operateCar(PhoneOrder.MP_APP_RemCtrl_CAR_STATUE, true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment registers in onViewCreated and unregisters in onDestroy. A view recreated
        // without the fragment being destroyed finds the subscriber still registered, so it is
        // not registered a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registration makes onReceiveBleEvent receive BleEvents posted on the default bus.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onViewCreated so the bus no longer holds this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //蓝牙连接状态改变
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveBleEvent(BleEvent event) {
        LogUtils.dTag(TAG, event.toString());
        // Delivered on the main thread by ThreadMode.MAIN; only CONNECTED and
        // BUILD_SECURE_SESSION_SUCCESS give the blue icon, and every other state gives the grey
        // one.
        int iconRes = BleEventInterface.State.CONNECTED == event.getState() ||
                BleEventInterface.State.BUILD_SECURE_SESSION_SUCCESS == event.getState() ?
                R.mipmap.ble_blue_x : R.mipmap.ble_grey_lite_x;
        btnBlueBleStatus.setImageResource(iconRes);
    }

    @Override
    public void hideLoading() {
        // Forwarded to the host the same way as show; without BluetoothDigitalKeyView on the host
        // the call does nothing.
        if (getActivity() instanceof BluetoothDigitalKeyView) {
            ((BluetoothDigitalKeyView) getActivity()).hideLoading();
        }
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
    public void showLoading() {
        // Forwarded only to a host that implements BluetoothDigitalKeyView, matching hideLoading.
        if (getActivity() instanceof BluetoothDigitalKeyView) {
            ((BluetoothDigitalKeyView) getActivity()).showLoading();
        }
    }

    @Override
    public void buildSecureSessionSuccess() {

    }
}
