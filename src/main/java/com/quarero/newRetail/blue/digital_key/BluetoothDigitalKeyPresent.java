/*
 * Drives a Bluetooth digital-key SDK for one car, through the BlueControlHelpUtils singleton, and
 * reports the results to a BluetoothDigitalKeyView. A connect call stores the VIN and tag, then
 * initialises and starts the SDK and checks BLE readiness. It then either disconnects a different
 * car that is already connected, or sets the forward instructions, refreshes the instruction list
 * and connects the car. SDK state events come back through one handler that updates the view,
 * re-runs setup when Bluetooth turns on, reads the car status once a secure session is built, and
 * reposts every state on EventBus. operateCar sends command bytes and turns the replies into
 * status data and messages for the view, and getAllCar fetches the vehicle list over HTTP.
 */
package com.quarero.newRetail.blue.digital_key;

import android.app.Activity;
import android.text.TextUtils;

import com.quarero.app.common.base.BaseRxActivity;
import com.quarero.app.common.base.BaseRxPresenter;
import com.quarero.app.common.utils.AppManager;
import com.quarero.app.common.utils.LogUtils;
import com.quarero.app.common.utils.NetworkUtils;
import com.quarero.app.common.utils.ToastUtils;
import com.quarero.newRetail.blue.Api;
import com.quarero.newRetail.blue.BleInstructionDescUtils;
import com.quarero.newRetail.blue.BlueControlHelpUtils;
import com.quarero.newRetail.blue.BlueToothOkHttpUtils;
import com.quarero.newRetail.blue.bean.BluetoothOperation;
import com.quarero.newRetail.blue.interfaces.BlueBackValueListener;
import com.quarero.newRetail.blue.interfaces.BlueCallBackListener;
import com.quarero.newRetail.blue.interfaces.BlueSdkListener;
import com.quarero.newRetail.blue.interfaces.PhoneOrder;
import com.quarero.newRetail.event.BleEvent;
import com.quarero.newRetail.utils.SPUtil;
import com.fennetix.kppsdkv2.digitalkey.callback.BleEventInterface;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class BluetoothDigitalKeyPresent extends BaseRxPresenter<BluetoothDigitalKeyView> {
    /**
     * Message picked from the BluetoothOperation of the last non-status command. A later status
     * read shows it, so it is null until such a command has replied.
     */
    private String toasStr;
    /**
     * Tag handed to setForwardInstructionImplSdk when the stored car is synced from init().
     */
    private String tag;
    /**
     * VIN that init() connects to, set by either connectBle method and possibly empty when nothing
     * is stored under "CONTROL_APP_VIN".
     */
    private String vin;

    private static final String TAG = "_BleDigitalKeyPresent";
    /**
     * Gate for init(): while false, init() does nothing.
     */
    public boolean isDisconnected=false;

    public BluetoothDigitalKeyPresent(BluetoothDigitalKeyView mView, BaseRxActivity mActivity) {
        super(mView, mActivity);
    }
    /**
     * Connection steps run right after initBleSdk succeeds, without waiting for startBleSdk's
     * callback, whose outcome is only logged.
     */
    public void init() {
        LogUtils.dTag(TAG, "init()");
        // The SDK setup runs only after connectBle(String, String) or a CONNECTED or DISCONNECTED
        // event has set this flag, and it is never reset, so every later init() call, including
        // the one on each BLE_ON event, runs setup again.
        if (isDisconnected){
            BlueControlHelpUtils.getInstance().initBleSdk(new BlueSdkListener() {
                @Override
                public void onSuccess() {
                    LogUtils.dTag(TAG, "initBLE Success");
                    Timber.i("initBLE Success");
                    // 启动sdk
                    BlueControlHelpUtils.getInstance().startBleSdk(new BlueSdkListener() {
                        @Override
                        public void onSuccess() {
                            Timber.i("startBleSdk onSuccess");
                        }

                        @Override
                        public void onFailure(KPPException e) {
                            Timber.i("startBleSdk onFailure" +e.getMessage());
                        }
                    });
                    // When BLE is not ready the flow stops here, and checkBleReady has already
                    // shown any prompt for the failure code.
                    if (!checkBleReady()) {
                        return;
                    }
                    // Tells the view a connection attempt is under way; the outcome arrives later
                    // as CONNECTED or CONNECT_FAIL events.
                    if(getView() != null){
                        getView().connecting();
                    }
                    LogUtils.dTag(TAG, " BLE connecting");
                    // Auto-connect is switched on before any connect or disconnect is issued for
                    // this car.
                    BlueControlHelpUtils.getInstance().setAutoConnectSdk(true);
                    // 检查是否有连接的车,有就断开
                    String connectVin = BlueControlHelpUtils.getInstance().getConnectedCarSdk();
                    // vin is dereferenced here; it is non-null only after one of the connectBle
                    // methods has run. If a different car is connected it is disconnected and this
                    // call stops there, without syncing or connecting the wanted car.
                    if (!TextUtils.isEmpty(connectVin) && !vin.equals(connectVin)){
                        LogUtils.dTag(TAG, " disconnectCar");
                        BlueControlHelpUtils.getInstance().disconnectCar(connectVin);
                    }else {
                        LogUtils.dTag(TAG, " 同步带执行指令 ");
                        // Sets the forward instructions and then refreshes the instruction list,
                        // which ends in connectBluetooth.
                        syncPreInstruction(vin, tag);
                        updateInstructionListSdk(vin);
                    }
                }
                @Override
                public void onFailure(KPPException kppException) {
                    // Only three failure codes reach the view: 10002001 shows the dialog, 10003001
                    // and 10004001 ask for permission, and any other code is only logged.
                    LogUtils.aTag(TAG, kppException.code, kppException.getMessage());
                    if (kppException.code == 10002001) {
                        if(mView!=null)mView.showDialog();
                    } else if(kppException.code == 10003001){
                        if(mView!=null)mView.requestPermission();
                    }else if(kppException.code == 10004001){
                        if(mView!=null)mView.requestPermission();
                    }
                }
            });
        }

    }

    /**
     * 连接蓝牙
     */
    public void connectBle(String myVin, String tag) {
        this.tag = tag;
        this.vin=myVin;
        // An empty VIN falls back to the value stored under "CONTROL_APP_VIN", with an empty
        // default, so vin can still end up empty.
        if(TextUtils.isEmpty(myVin)) {
            myVin = SPUtil.getString("CONTROL_APP_VIN", "");
            this.vin = myVin;
        }
        // The event handler is registered before setup starts, so states raised by this connection
        // reach it. The flag is set so that init() runs rather than returning at once.
        setBleEvent();
        isDisconnected = true;
        init();
    }

    /**
     * Variant that hands the caller's BleEventInterface to the SDK instead of calling setBleEvent.
     * It runs initBleSdk directly, ignores isDisconnected and never calls getView().connecting().
     */
    public void connectBle(String myVin, String tag, BleEventInterface bleEventInterface) {
        LogUtils.dTag(TAG, "connectBle( myVin,tag,xxx )");
        if(TextUtils.isEmpty(myVin)) {
            myVin = SPUtil.getString("CONTROL_APP_VIN", "");
        }
        BlueControlHelpUtils.getInstance().setBleEventImplSdk(bleEventInterface);
        // myVin is reassigned above, so the anonymous listener needs this effectively final copy
        // to capture it.
        String finalMyVin = myVin;
        // kept for init(), which BLE_ON runs again later
        this.vin = myVin;
        this.tag = tag;
        BlueControlHelpUtils.getInstance().initBleSdk(new BlueSdkListener() {
            @Override
            public void onSuccess() {
                LogUtils.dTag(TAG, "initBLE Success");
                Timber.i("initBLE Success");
                // 启动sdk
                BlueControlHelpUtils.getInstance().startBleSdk(new BlueSdkListener() {
                    @Override
                    public void onSuccess() {
                        Timber.i("startBleSdk onSuccess");
                    }

                    @Override
                    public void onFailure(KPPException e) {
                        Timber.i("startBleSdk onFailure" +e.getMessage());
                    }
                });
                if (!checkBleReady()) {
                    return;
                }
                BlueControlHelpUtils.getInstance().setAutoConnectSdk(true);
                // 检查是否有连接的车,有就断开
                String connectVin = BlueControlHelpUtils.getInstance().getConnectedCarSdk();
                // Compares against the captured VIN rather than the field, so a later change to
                // this.vin does not affect this callback.
                if (!TextUtils.isEmpty(connectVin) && !connectVin.equals(finalMyVin)){
                    LogUtils.dTag(TAG, " disconnectCar");
                    BlueControlHelpUtils.getInstance().disconnectCar(connectVin);
                }else {
                    LogUtils.dTag(TAG, " 同步带执行指令 ", tag);
                    syncPreInstruction(finalMyVin, tag);
                    updateInstructionListSdk(finalMyVin);
                }
            }
            @Override
            public void onFailure(KPPException kppException) {
                kppException.printStackTrace();
                if (kppException.code == 10002001) {
                    if(mView!=null)mView.showDialog();
                } else if(kppException.code == 10003001 || kppException.code == 10004001){
                    if(mView!=null)mView.requestPermission();
                }
            }
        });
    }
    /**
     * Turns the SDK's throwing readiness check into a boolean. On failure it logs the code and
     * description and hands the exception to handlerKppException.
     */
    private boolean checkBleReady() {
        try {
            BlueControlHelpUtils.getInstance().checkBleReady();
            return true;
        } catch (KPPException kppException) {
            Timber.i("checkBleReady Failure-->code::"+kppException.getCode()+"desc::"+kppException.getDescription());
            handlerKppException(kppException);
            return false;
        }
    }
    private void handlerKppException(KPPException kppException) {
        // Only code 10001001 gets a prompt, and only while a view is attached; other codes end
        // with the caller returning early.
        if (kppException.getCode() == 10001001) {
            if(getView() != null) {
                getView().showPromptDialog("手机不支持低功耗蓝牙");
            }
        }
    }

    /**
     * 设置蓝牙状态事件反馈
     */
    public void setBleEvent() {
        // Replaces the SDK's event handler with one that maps each state onto the view and onto
        // this presenter's own flow.
        BlueControlHelpUtils.getInstance().setBleEventImplSdk(new BleEventInterface() {
            @Override
            public void onBleEvent(String vin, State state, KPPException e) {
                Timber.i("BLE_EVENT=--->vin::" + vin+"--->state::"+state.name() );
                LogUtils.dTag(TAG, "BLE_EVENT=--->vin::" + vin+"--->state::"+state.name() );
                if (e != null) {
                    Timber.i("BLE_EVENT=--->error::" +e.getDescription() );
                }
                switch (state) {
                    case BLE_ON:
                        // Re-runs setup when Bluetooth comes back on, but init() only does work
                        // once isDisconnected has been set.
                        init();
                        break;

                    case CONNECTED:
                        isDisconnected = true;
                        Timber.i("setBleEventImpl——蓝牙连接 成功");
                        LogUtils.dTag(TAG, "setBleEventImpl——蓝牙连接 成功");
                        if(getView() != null){
                            getView().connectBleSuccess();
                        }
                        break;
                    case CONNECT_FAIL:
                        if(getView() != null){
                            getView().connectBleFailure();
                        }
                        break;
                    case DISCONNECTED:
                        isDisconnected = true;
                        ToastUtils.showShort("蓝牙已断开！");
                        Timber.i("蓝牙已断开");
                        break;
                    case BUILD_SECURE_SESSION_SUCCESS:
                        // Once the secure session is up, a status read is sent; isObtainStatu=true
                        // makes operateCar pass the reply straight to showCarStatus.
                        operateCar(PhoneOrder.MP_APP_RemCtrl_CAR_STATUE,true);
                        break;
                    default:
                        break;
                }
                // Runs after the switch for every state, including those with no case, so EventBus
                // subscribers see each event.
                EventBus.getDefault().post(BleEvent.newEvent(state));
            }
        });

    }

    /**
     * 同步带入指令
     *
     */
    public void syncPreInstruction(String vin, String tag) {
        // With no view attached, nothing is synced and the SDK's forward-instruction call is
        // skipped.
        if(getView() == null){
            return;
        }
        if(TextUtils.isEmpty(vin)) {
            vin = SPUtil.getString("CONTROL_APP_VIN", "");
        }
        // Both outcomes hide the loading indicator; only a failure also shows the SDK's
        // description text.
        BlueControlHelpUtils.getInstance().setForwardInstructionImplSdk(vin, new BlueSdkListener() {
            @Override
            public void onSuccess() {
                LogUtils.dTag(TAG, " syncPreInstruction# ", "setForwardInstructionImplSdk# ", " onSuccess()");
                if(mView!=null) mView.hideLoading();

            }

            @Override
            public void onFailure(KPPException kppException) {
                LogUtils.dTag(TAG, " syncPreInstruction# ", "setForwardInstructionImplSdk# "," onFailure: ",kppException.description);
                if(mView!=null) {
                    mView.hideLoading();
                    mView.show(kppException.description);
                }
            }
        }, tag, mActivity);

    }

    /**
     *更新指令列表
     *
     */
    private void updateInstructionListSdk(String vin) {
        if(TextUtils.isEmpty(vin)) {
            vin = SPUtil.getString("CONTROL_APP_VIN", "");
        }
        LogUtils.dTag(TAG, " updateInstructionListSdk ");
        // Only a known top activity with no network skips the list update. When there is no
        // current activity, the update is still tried.
        Activity topActivity = AppManager.getInstance().currentActivity();
        if (topActivity != null && !NetworkUtils.isConnected(topActivity)) {
            LogUtils.dTag(TAG, " updateInstructionListSdk# ", " 没有网络 ");
            connectBluetooth(vin);
            return;
        }
        String finalVin = vin;
        // Success and failure both go on to connectBluetooth, so a failed list refresh never
        // blocks the connection.
        BlueControlHelpUtils.getInstance().updateInstructionListSdk(new BlueSdkListener() {
            @Override
            public void onSuccess() {
                LogUtils.dTag(TAG, " updateInstructionListSdk# ", " onSuccess()");
                Timber.i("updateInstructionList成功");
                connectBluetooth(finalVin);
            }

            @Override
            public void onFailure(KPPException kppException) {
                LogUtils.dTag(TAG, " updateInstructionListSdk# ", " onFailure: ",kppException.description);
                Timber.i("updateInstructionList失败");
                connectBluetooth(finalVin);
            }
        });
    }

    /**
     *连接蓝牙通道
     *
     */
    public void connectBluetooth(String vin) {
        LogUtils.dTag(TAG, "connectBluetooth ");
        if(TextUtils.isEmpty(vin)) {
            vin = SPUtil.getString("CONTROL_APP_VIN", "");
        }
        // Success is only logged here. The view learns of the connection through the CONNECTED
        // event, but a failure is reported directly.
        BlueControlHelpUtils.getInstance().connectCarSdk(vin, new BlueSdkListener() {
            @Override
            public void onSuccess() {
                LogUtils.dTag(TAG, "connectCarSdk 成功");
            }

            @Override
            public void onFailure(KPPException kppException) {
                if(getView() != null){
                    getView().connectBleFailure();
                }
            }
        });
    }

    public void operateVehicleStatus() {
    }

    /**
     * 操作车
     *
     * @param operates      操作车的指令
     * @param isObtainStatu 是否是读取车的状态值
     */
    public void operateCar(byte[] operates, final boolean isObtainStatu) {
        // Loading is shown before the command is sent and hidden in every callback path that still
        // has a view, including a null reply.
        mView.showLoading();
        BleInstructionDescUtils.printSendFriendlyTips(operates);
        BlueControlHelpUtils.getInstance().operateCarSdk(operates, new BlueBackValueListener() {
            @Override
            public void onSuccess(Object objects) {
                if (mView != null) {
                    // The SDK reply is cast to a byte array and can be null, which ends the call
                    // with only hideLoading.
                    byte[] result = (byte[]) objects;
                    LogUtils.dTag(TAG, "接收指令", Arrays.toString(result));
                    Timber.i("接收指令 =>" + Arrays.toString(result));
                    if(result == null) {
                        mView.hideLoading();
                        return;
                    }
                    LogUtils.dTag(TAG, "接收指令" + Arrays.toString(result) + "::size::"+result.length);

                    BleInstructionDescUtils.printSendFriendlyTips(operates, true);
                    // For status reads, the reply goes to the view unchanged, together with the
                    // message from the last operation.
                    if(isObtainStatu) {
                        mView.show(toasStr);
                        mView.showCarStatus(objects);
                    }else {
                        //将获取的值赋值给操作内容
                        BluetoothOperation bluetoothOperation = BluetoothOperation.getOperation(operates);
                        // toasStr is null when no BluetoothOperation matches the command;
                        // otherwise a first reply byte of 0x54 picks the failed text and any other
                        // byte picks the success text.
                        toasStr = bluetoothOperation!=null?(result[0] == (byte)0x54?bluetoothOperation.getOperationFailed():bluetoothOperation.getOperationSuccess()):null;
                        // == compares array references, so this matches only when the caller
                        // passed the PhoneOrder constant itself; in that case findCarFailure()
                        // runs on every reply that reaches here.
                        if(operates == PhoneOrder.MP_APP_RemLockCmd_FIND_CAR){
                            mView.findCarFailure();
                        }
                        // These replies trigger a fresh status read instead of being shown, and
                        // that nested call shows loading again and delivers toasStr.
                        if(result[0] == (byte)0x54 || result[0] == PhoneOrder.MP_APP_RemCtrl_CAR_STATUE[0]){
                            operateCar(PhoneOrder.MP_APP_RemCtrl_CAR_STATUE,true);

                        }else {
                            // Other replies get the status command's first byte put in front, so
                            // showCarStatus sees the status layout; for example, reply {0x01,
                            // 0x02} becomes {STATUE[0], 0x01, 0x02}.
                            byte[] operationResult = new byte[result.length+1];
                            operationResult[0] = PhoneOrder.MP_APP_RemCtrl_CAR_STATUE[0];
                            for (int i = 0; i < result.length; i++) {
                                operationResult[i+1] = result[i];
                            }
                            // Again a reference check: a status command that lands here shows a
                            // fixed refresh message instead of toasStr.
                            if(operates == PhoneOrder.MP_APP_RemCtrl_CAR_STATUE) {
                                mView.show("刷新成功!");
                            } else {
                                mView.show(toasStr);
                            }
                            mView.showCarStatus(operationResult);
                        }
                    }
                    mView.hideLoading();
                }
            }

            @Override
            public void onFailure(KPPException kppException) {
                kppException.printStackTrace();
                // Failure is logged with the command's description, and the SDK error code goes to
                // the view so it can react to the cause.
                BleInstructionDescUtils.printSendFriendlyTips(operates,false);
                if(mView != null) {
                    mView.setErrorCode(kppException.getCode());
                    mView.hideLoading();
                }
            }
        });
    }

    /**
     * 获取所有车辆
     *
     * @param isForceUpdate 是否显示加载
     */
    public void getAllCar(boolean isForceUpdate,String vin) {
        // Without a forced update no loading is shown, but hideLoading still runs on both
        // outcomes.
        if(isForceUpdate) {
            mView.showLoading();
        }
        // The VIN is passed to the request helper after the callback; the raw response string goes
        // to showCarData unparsed.
        BlueToothOkHttpUtils.getRequest(Api.API_BLUE_HEAD_URL + "public/digitalKey/getAllVehicle", new BlueCallBackListener() {
            @Override
            public void onFailure(String msg) {
                Timber.i("获取控车列表失败 "+msg );
                if(mView != null) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onSuccess(String result) {
                // Exceptions thrown by the view while it handles the data are caught and printed,
                // so hideLoading is skipped when showCarData throws.
                try {
                    if (mView != null) {
                        LogUtils.e("车辆数据", result);
                        mView.showCarData(result);
                        mView.hideLoading();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        },vin);
    }
}
