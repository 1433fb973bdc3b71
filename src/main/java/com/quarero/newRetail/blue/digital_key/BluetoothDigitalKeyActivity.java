/*
 * Runs the phone-as-car-key screen for one vehicle, identified by vin, over Bluetooth. On resume
 * it works through a chain: location check, runtime permissions, Bluetooth enable, then
 * initBluetooth, which either connects at once or shows the activation dialog. The key SDK reports
 * progress to onBleEvent. That method cancels the pending timeout, moves the shared tipDialog to a
 * status number and re-posts the state on EventBus, where onReceiveBleEvent keeps it in mBleState
 * for onResume and checkBleConnectionState. Taps in the operation grid send presenter commands
 * only while that state shows a live link. A car picked in another screen comes back through
 * onActivityResult and is kept in vin and in preferences.
 */
package com.quarero.newRetail.blue.digital_key;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarero.app.common.base.BaseRxActivity;
import com.quarero.app.common.utils.LogUtils;
import com.quarero.app.common.utils.ToastUtils;
import com.quarero.newRetail.R;
import com.quarero.newRetail.blue.BlueControlHelpUtils;
import com.quarero.newRetail.blue.bean.BluetoothOperation;
import com.quarero.newRetail.blue.digital_key.fragment.BluetoothCarFragment;
import com.quarero.newRetail.blue.digital_key.fragment.BluetoothFindCarFragment;
import com.quarero.newRetail.blue.interfaces.IBleConnectionHandler;
import com.quarero.newRetail.blue.interfaces.PhoneOrder;
import com.quarero.newRetail.blue.tima_dialog.TipDialog;
import com.quarero.newRetail.blue.tima_dialog.TipType;
import com.quarero.newRetail.event.BleEvent;
import com.quarero.newRetail.utils.BlueUtils;
import com.quarero.newRetail.utils.SPUtil;
import com.quarero.newRetail.utils.dialog.AnyDialog;
import com.quarero.newRetail.utils.dialog.DialogUtil;
import com.quarero.newRetail.utils.dialog.ProgressDialogUtil;
import com.fennetix.kppsdkv2.digitalkey.KPPManager;
import com.fennetix.kppsdkv2.digitalkey.callback.BleEventInterface;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Reached through this ARouter path with an optional "vin" string extra. Acts as the presenter's
 * view, the key SDK's event callback and the connection handler, so all three feed the same
 * fields.
 */
@Route(path = "/new_retail/BluetoothDigitalKeyActivity")
public class BluetoothDigitalKeyActivity extends BaseRxActivity<BluetoothDigitalKeyPresent> implements BluetoothDigitalKeyView, BleEventInterface, IBleConnectionHandler {

    private final static String TAG = "_BleDigitalKeyActivity";
    /**
     * Timeout that showActive arms before each connect attempt: 240000 ms is 4 minutes. On expiry
     * it shows a toast and leaves the screen.
     */
    private long delayMillis = 240000;
    /**
     * Built with no Looper argument during field initialisation, which runs on the main thread, so
     * every runnable posted here runs on the UI thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Single slot for the pending timeout. removeCallbacks acts on the reference held at the time
     * of the call, so whatever is pending must be removed before this field is pointed at a new
     * runnable.
     */
    private Runnable timeOutRunn;
    @BindView(R.id.fl_main)
    FrameLayout flMain;
    /**
     * Set to true once the user fires an operation, and no shown code sets it back. setErrorCode
     * reacts only after that.
     */
    private boolean isClickItem = false;
    private boolean isConnect = false;
    /**
     * Last connection state received over EventBus. It is null until the first event and is
     * cleared again in onDestroy. While null, onResume always runs the connection chain and
     * checkBleConnectionState returns false.
     */
    private BleEventInterface.State mBleState = null;
    /**
     * Starting status handed to the activation dialog. The first connect attempt raises it from 0
     * to 1, so a dialog rebuilt later opens already in the connecting state. Choosing another car
     * resets it to 0.
     */
    private int initActiveCode = 0;

    /**
     * One field shared by every prompt this screen shows. Each builder call replaces it, and
     * onBleEvent updates whichever dialog it holds while that dialog is showing.
     */
    TipDialog tipDialog;
    @BindView(R.id.btn_blue_selectCar)
    ImageView btnBlueSelectCar;
    /**
     * Created only by selectCar; showCarData fills it only when it already exists.
     */
    OptionsPickerView pvOptions;
    /**
     * Taken from the intent and replaced by onActivityResult. In initBluetooth's else branch a
     * null vin throws inside the try, is caught and logged, and the flow falls through to
     * defaultToast.
     */
    String vin;

    /**
     * Cancels the pending timeout first; otherwise it could still fire after the screen is gone
     * and call this method again. Finishes directly instead of calling super.
     */
    @Override
    public void onBackPressed() {
        mHandler.removeCallbacks(timeOutRunn);
        finish();
    }

    @BindView(R.id.btn_blue_auth)
    ImageView btnBlueAuth;
    @BindView(R.id.rv_blue_numKey)
    RecyclerView rvBlueNumKey;
    @BindView(R.id.btn_blue_exist)
    ImageView btnBlueExist;
    /**
     * Kept so that updateCarInfoPage and findCarFailure can swap between the two fragments inside
     * fl_main.
     */
    FragmentManager supportFragmentManager;
    private BaseQuickAdapter adapter;
    /**
     * The adapter is built over this same list, so a clicked position indexes straight into it.
     */
    List<BluetoothOperation> bluetoothBtns;
    BluetoothCarFragment bluetoothCarFragment;
    BluetoothFindCarFragment bluetoothFindCarFragment;
    private int errorCode;
    /**
     * Built on the first tap of the auth button and then reused. Only the visibility of its rows
     * is recomputed on later taps.
     */
    private AnyDialog anyDialog;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_blue_num_key;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons, and the soft keyboard pans the window instead of resizing it.
        mImmersionBar.statusBarDarkFont(true, 0.2f).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).init();
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        btnBlueExist.setOnClickListener(v -> onBackPressed());
        vin = getIntent().getStringExtra("vin");
        // Checks login first; if the user is not logged in, maybeLogin has already opened login
        // and finished this screen.
        btnBlueAuth.setOnClickListener(v -> {
            if (!maybeLogin())
                return;
            boolean connectCurrent = checkBleConnectionState();
            // The select-car row shows when this stored flag is set or no vin is chosen. For
            // example, flag false with a vin present hides it, and flag false with an empty vin
            // shows it.
            boolean hasMore = SPUtil.getBoolean("VEHICLE_COUNT");
            boolean hasCurrent = !TextUtils.isEmpty(vin);
            if (anyDialog == null) {
                anyDialog = AnyDialog.getInstance(mContext);
                View contentView = anyDialog.createView(mContext, R.layout.pop_layout);
                // These lambdas read the vin field when they run, not when the menu is built, so a
                // car chosen later is used even though the menu is created only once.
                contentView.findViewById(R.id.tv_nfc).setOnClickListener(v2 -> {
                    ARouter.getInstance().build("/new_retail/NFCWriteActivity")
                            .withString("vin", vin).navigation();
                    anyDialog.dismiss();
                });
                contentView.findViewById(R.id.tv_share).setOnClickListener(v2 -> {
                    ARouter.getInstance().build("/new_retail/BluetoothAuthorizationActivity")
                            .withString("vin", vin)
                            .navigation();
                    anyDialog.dismiss();
                });
                contentView.findViewById(R.id.tv_disconnect).setOnClickListener(v2 -> {
                    // Disconnects whichever car the SDK reports as connected, which may differ
                    // from vin; nothing happens when none is connected.
                    String connected = BlueControlHelpUtils.getInstance().getConnectedCarSdk();
                    if (!TextUtils.isEmpty(connected))
                        BlueControlHelpUtils.getInstance().disconnectCar(connected);
                    anyDialog.dismiss();
                });
                contentView.findViewById(R.id.tv_selectCar).setOnClickListener(v2 -> {
                    // Started for a result with SELECT_CAR; the chosen car is read back in
                    // onActivityResult.
                    ARouter.getInstance().build("/new_retail/BluetoothCarListActivity").navigation(BluetoothDigitalKeyActivity.this, SELECT_CAR);
                    anyDialog.dismiss();
                });
                contentView.findViewById(R.id.tv_clean).setOnClickListener(v2 -> anyDialog.dismiss());
            }
            View contentView = anyDialog.getContentView();
            contentView.findViewById(R.id.tv_disconnect).setVisibility(connectCurrent ? View.VISIBLE : View.GONE);
            contentView.findViewById(R.id.tv_selectCar).setVisibility(
                    hasMore || !hasCurrent ? View.VISIBLE : View.GONE);
            contentView.findViewById(R.id.tv_share).setVisibility(
                    hasCurrent ? View.VISIBLE : View.GONE);
            anyDialog.show();
        });
        // A non-empty vin is stored under CONTROL_APP_VIN. An empty one leaves the earlier stored
        // value in place.
        if (!TextUtils.isEmpty(vin))
            SPUtil.putString("CONTROL_APP_VIN", vin);
        supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // The route's target is cast to BluetoothCarFragment, so the path must resolve to that
        // type or the cast throws.
        BluetoothCarFragment fragment = (BluetoothCarFragment) ARouter.getInstance()
                .build("/new_retail/BluetoothDigitalKeyFragment").navigation();
        bluetoothCarFragment = fragment;
        fragmentTransaction.add(R.id.fl_main, bluetoothCarFragment, "BluetoothCarFragment");
        fragmentTransaction.commit();
        // Must run before the adapter is built: the adapter takes the bluetoothBtns reference, and
        // a null list at that point would leave the grid empty.
        initTitleData();
        // Three columns with scrolling switched off. The height is fixed below to exactly two
        // rows.
        rvBlueNumKey.setLayoutManager(new GridLayoutManager(BluetoothDigitalKeyActivity.this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new BaseQuickAdapter<BluetoothOperation, BaseViewHolder>(R.layout.item_blue_num_key_btn, bluetoothBtns) {
            @Override
            protected void convert(BaseViewHolder helper, BluetoothOperation item) {
                helper.setBackgroundRes(R.id.btn_image, item.getImageId());
                helper.setText(R.id.tv_title, item.getName());
                // Only btn_image is registered as a clickable child, so the item-child listener
                // below fires for that view alone.
                helper.addOnClickListener(R.id.btn_image);
            }
        };
        rvBlueNumKey.setAdapter(adapter);
        adapter.bindToRecyclerView(rvBlueNumKey);
        // Waits 10 ms so the first item has been laid out, then sizes the grid to two rows plus
        // padding. For example, an item 120 px high with 16 px top and bottom padding gives
        // 120*2+16+16 = 272 px. With three columns, six buttons fit.
        rvBlueNumKey.postDelayed(() -> {
            View item = adapter.getViewByPosition(0, R.id.item_blue_num_key_layout);
            int itemHeight = item.getHeight();
            ViewGroup.LayoutParams layoutParams = rvBlueNumKey.getLayoutParams();
            layoutParams.height = itemHeight * 2 + rvBlueNumKey.getPaddingBottom()
                    + rvBlueNumKey.getPaddingTop();
            rvBlueNumKey.setLayoutParams(layoutParams);
        }, 10);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                recyclerViewClick(position);
            }
        });

        //选择车
        btnBlueSelectCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    /**
     * Expects an object whose "data" value is an array. getString returns it as text either way,
     * which is then parsed as a JSONArray. Each entry becomes "brandName plateLicenseNo", for
     * example "X" and "A1" give "X A1".
     */
    @Override
    public void showCarData(String data) {
        List<String> carTypeList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(data);
            String res = jsonObject.getString("data");
            JSONArray jsonArray = new JSONArray(res);
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject dataObj = jsonArray.getJSONObject(i);
                    String carName = dataObj.getString("brandName");
                    String plateLicenseNo = "";
                    // A car without a plate is listed by its brand alone.
                    if (dataObj.optString("plateLicenseNo", null) != null)
                        plateLicenseNo = dataObj.getString("plateLicenseNo");
                    carTypeList.add(carName + " " + plateLicenseNo);
                }
            }
            // Any JSONException above abandons the whole list, so the picker is left unchanged
            // rather than partly filled.
            if (pvOptions != null)
                pvOptions.setPicker(carTypeList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void selectCar() {
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
            }
        }).setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#49BBFF"))
                .setOutSideCancelable(false);
        pvOptions = optionsPickerBuilder.build();
        pvOptions.show();
    }

    @Override
    public void setErrorCode(int error) {
        // Stored for every code, but only 7015001 after a user operation leads to the reconnect
        // prompt.
        errorCode = error;
        if (isClickItem && error == 7015001) {
            ToastUtils.showShort("蓝牙连接失效，正在重新连接！");
            // The pending timeout is cancelled before timeOutRunn is given the reconnect prompt, so
            // onBackPressed, initBluetooth and onBleEvent can still cancel what is pending.
            mHandler.removeCallbacks(timeOutRunn);
            timeOutRunn = () -> {
                showDialog();
            };
            mHandler.postDelayed(timeOutRunn, 1000);
        }
    }


    /**
     * If the link is not live, this starts the connection chain and drops the tap, so the user has
     * to tap again once connected. The command is sent with false as its second argument.
     */
    private void recyclerViewClick(int position) {
        if (!checkBleConnectionStateAndTryConnect())
            return;
        BluetoothOperation item = bluetoothBtns.get(position);
        String operationConfirm = item.getOperationConfirm();
        // An operation with no confirm text is sent at once, without setting isClickItem and
        // without switching fragments. One with confirm text does both, but only after the user
        // confirms.
        if (TextUtils.isEmpty(operationConfirm)) {
            mPresenter.operateCar(item.getOrder(), false);
        } else {
            new TipDialog.Builder(this).setMessage(operationConfirm).setMultiple(false)
                    .setType(TipType.TIP_TYPE6).setCanceledOnTouchOutside(true).
                    setOnPositiveListener(dialog -> {
                        isClickItem = true;
                        mPresenter.operateCar(item.getOrder(), false);
                        updateCarInfoPage(item);
                        dialog.dismiss();
                    }).build().show();
        }

    }

    private void recyclerViewClickByName(int position) {
        if (!checkBleConnectionStateAndTryConnect())
            return;
        BluetoothOperation item = bluetoothBtns.get(position);
        String name = item.getName();
        isClickItem = true;
        switch (name) {
            case "寻车":
                mPresenter.operateCar(PhoneOrder.MP_APP_RemLockCmd_FIND_CAR, false);
                break;
            case "关窗":
                mPresenter.operateCar(PhoneOrder.MP_APP_RemCtrlWinCmd_WINDOW_UP, false);
                break;
            case "尾门开":
                mPresenter.operateCar(PhoneOrder.MP_APP_RemLockCmd_TAILGATE_UNLOCK, false);
                break;
            case "开窗":
                mPresenter.operateCar(PhoneOrder.MP_APP_RemCtrlWinCmd_WINDOW_DOWN, false);
                break;
            case "开锁":
                mPresenter.operateCar(PhoneOrder.MP_APP_RemLockCmd_DOOR_UNLOCK, false);
                break;
            case "闭锁":
                mPresenter.operateCar(PhoneOrder.MP_APP_RemLockCmd_DOOR_LOCK, false);
                break;
        }
        updateCarInfoPage(item);
    }

    /**
     * FIND_CAR lays the find-car fragment over a hidden car fragment. Any other operation removes
     * it and shows the car fragment again. The isHidden guards keep a second find-car fragment
     * from being added and make the restore a no-op when nothing is covered.
     */
    private void updateCarInfoPage(BluetoothOperation item) {
        if (item == BluetoothOperation.FIND_CAR) {//寻车
            if (bluetoothCarFragment.isHidden())
                return;
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            BluetoothFindCarFragment fragment = (BluetoothFindCarFragment) ARouter.getInstance()
                    .build("/new_retail/BluetoothFindCarFragment").navigation();
            bluetoothFindCarFragment = fragment;
            fragmentTransaction.add(R.id.fl_main, bluetoothFindCarFragment, "BluetoothFindCarFragment");
            fragmentTransaction.hide(bluetoothCarFragment);
            fragmentTransaction.commit();
        } else {
            if (!bluetoothCarFragment.isHidden())
                return;
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.show(bluetoothCarFragment);
            fragmentTransaction.remove(bluetoothFindCarFragment);
            fragmentTransaction.commit();
            // Cleared so the next find-car run creates a fresh fragment instance.
            bluetoothFindCarFragment = null;
        }
    }

    /**
     * Both branches connect whenever vin equals the SDK's connected car and a secure session is
     * up; whether a key exists for vin only changes what is logged. For example, no key, session
     * up and the same car still connects through the else branch. Every other case ends in
     * defaultToast.
     */
    private void initBluetooth() {
        LogUtils.dTag(TAG, "initBluetooth()");
        boolean isExist = BlueControlHelpUtils.getInstance().checkDkExistSdk(vin);
        LogUtils.i("vin = " + vin + (isExist ? " ; 存在DK" : " ; 不存在DK"));
        String connected = BlueControlHelpUtils.getInstance().getConnectedCarSdk();
        if (isExist && KPPManager.getInstance().getSecureSession() && vin.equals(connected)) {
            Timber.i("DK存在或通道已建立" + vin + " ====  " + connected);
            mHandler.removeCallbacks(timeOutRunn);
            mPresenter.isDisconnected = true;
            mPresenter.connectBle(vin, getLocalClassName());
        } else {
            try {
                if (vin.equals(connected) && KPPManager.getInstance().getSecureSession()) {
                    LogUtils.dTag(TAG, "DK不存在，直接建立连接(没弹窗提示)");
                    mHandler.removeCallbacks(timeOutRunn);
                    mPresenter.isDisconnected = true;
                    mPresenter.connectBle(vin, getLocalClassName());
                    return;
                }
                Timber.i("DK不存在。弹出是否激活窗口" + vin + " ====  " + connected + "通道是否建立：" + KPPManager.getInstance().getSecureSession() + "checkDkExistSdk：" + isExist);
            } catch (Exception e) {
                LogUtils.eTag(TAG, "DK不存在，建立连接异常： " + e.getMessage());
            }
            defaultToast();
        }
    }

    /**
     * With no vin and a logged-in user, only a toast is shown. Otherwise a cancelable dialog named
     * after the stored APP_VIN opens. Confirm goes to activation when vin is set, and to a login
     * check then the toast when it is not. Cancel leaves the screen, and select-car opens the car
     * list.
     */
    private void defaultToast() {
        LogUtils.dTag(TAG, "defaultToast()");
        if (TextUtils.isEmpty(vin) && isLogin()) {
            Toast.makeText(getApplication(), R.string.select_car_tip, Toast.LENGTH_LONG).show();
        } else {
            curToast(SPUtil.getString("APP_VIN", ""), SPUtil.getBoolean("VEHICLE_COUNT"),
                    true, "", "", "", "", TipType.TIP_TYPE_DEFAULT, new TipDialog.OnResultListener() {
                        @Override
                        public void confirm(TipDialog dialog) {
                            dialog.dismiss();
                            if (TextUtils.isEmpty(vin)) {
                                if (!maybeLogin())
                                    return;
                                Toast.makeText(getApplication(), R.string.select_car_tip, Toast.LENGTH_LONG).show();
                            } else
                                showActive();
                        }

                        @Override
                        public void cancel(TipDialog dialog) {
                            dialog.dismiss();
                            onBackPressed();
                        }
                    }, new TipDialog.OnSelectCar() {
                        @Override
                        public void toSelect(TipDialog dialog) {
                            ARouter.getInstance().build("/new_retail/BluetoothCarListActivity")
                                    .navigation(BluetoothDigitalKeyActivity.this, SELECT_CAR);
                            dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Request codes checked in onActivityResult. 0x113 is 275, and 0x66 and 0x67 are 102 and 103,
     * so none of them clash with the literal 262 used for permissions.
     */
    public static final int SELECT_CAR = 0x113;
    public static final int CODE_OPEN_BLUETOOTH = 0x66;
    public static final int CODE_OPEN_LOCATION = 0x67;

    /**
     * Has side effects: when the user is logged out it opens login and finishes this activity, so
     * callers must stop when it returns false.
     */
    private boolean maybeLogin() {
        boolean login = isLogin();
        if (!login) {
            ARouter.getInstance().build("/new_retail/LoginActivity").navigation();
            Toast.makeText(getApplication(), R.string.login_tip, Toast.LENGTH_LONG).show();
            finish();
        }
        return login;
    }

    private boolean isLogin() {
        // Reads APP_LOGIN through getObject with false as the fallback and unboxes it as Boolean.
        return (Boolean) SPUtil.getObject("APP_LOGIN", false);
    }

    /**
     * Three outcomes. An enabled adapter goes straight to initBluetooth. A disabled one asks the
     * user first. With no adapter, a notice is shown whose only button leaves the screen.
     */
    @Override
    public void openBluetooth() {
        LogUtils.dTag(TAG, "openBluetooth()");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            if (adapter.isEnabled()) {
                initBluetooth();
            } else {
                tipDialog = new TipDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("蓝牙功能尚未打开，是否打开蓝牙")
                        .setOnPositiveListener(dialog -> {
                            // enable() only starts switching the radio on, so initBluetooth can
                            // run while the adapter is still turning on. If enable() returns
                            // false, the dialog stays open.
                            boolean bt = turnOnBluetooth();
                            if (bt) {
                                dialog.dismiss();
                                initBluetooth();
                            }
                        })
                        .setOnNegativeListener(dialog -> {
                            dialog.dismiss();
                            onBackPressed();
                        }).setNegativeTitle("取消").setPositiveTitle("确定").build();
                tipDialog.show();
            }
        } else {
            tipDialog = new TipDialog.Builder(this).setTitle("该设备不支持蓝牙或没有蓝牙模块")
                    .setType(TipType.TIP_TYPE1)
                    .setOnNegativeListener(dialog -> {
                        dialog.dismiss();
                        onBackPressed();
                    }).build();
            tipDialog.show();
        }
    }

    /**
     * Positive opens the system location settings. Either way, the runnable below dismisses
     * whatever tipDialog holds when it runs 3000 ms later.
     */
    private void locationDialog() {
        tipDialog = new TipDialog.Builder(this)
                .setTitle("提示")
                .setMessage("请打开GPS定位")
                .setOnPositiveListener(dialog -> {
                    changeLocationCheck();
                    dialog.dismiss();
                })
                .setOnNegativeListener(dialog -> {
                    dialog.dismiss();
                }).setNegativeTitle("取消").setPositiveTitle("确定").build();
        tipDialog.show();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // the dialog is cleared in onDestroy
                if (tipDialog != null)
                    tipDialog.dismiss();
            }
        }, 3000);
    }

    /**
     * Shown by setErrorCode's delayed runnable. The reconnect runs, and the dialog closes, only
     * when turnOnBluetooth returns true; otherwise the dialog stays for another try.
     */
    @Override
    public void showDialog() {
        tipDialog = new TipDialog.Builder(this)
                .setTitle("提示")
                .setMessage("蓝牙功能尚未连接,请尝试从新连接")
                .setOnPositiveListener(dialog -> {
                    boolean bluetooth = turnOnBluetooth();
                    if (bluetooth) {
                        mPresenter.connectBle(vin, getLocalClassName());
                        dialog.dismiss();
                    }
                })
                .setOnNegativeListener(dialog -> {
                    dialog.dismiss();
                }).setNegativeTitle("取消").setPositiveTitle("确定").build();
        tipDialog.show();
    }

    /**
     * Static and independent of activity state. Returns false when the device has no adapter, and
     * otherwise whatever enable() returns.
     */
    public static boolean turnOnBluetooth() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (null != bluetoothAdapter) {
            return bluetoothAdapter.enable();
        }
        return false;
    }

    /**
     * Activation dialog, opened at the initActiveCode status. A reported code of 4, which is the
     * status onBleEvent sets on BUILD_SECURE_SESSION_SUCCESS, hands off to setBleEvent. Any other
     * code arms the timeout and connects with this activity's onBleEvent as the callback.
     */
    private void showActive() {
        LogUtils.dTag(TAG, "showActive()");
        tipDialog = new TipDialog.Builder(this)
                .setType(TipType.TIP_TYPE2).setActiveCode(initActiveCode)
                .setOnActiveListener((dialog, code) -> {
                    if (code == 4) {
                        mPresenter.setBleEvent();
                        dialog.dismiss();
                    } else {
                        timeOutRunn = () -> {
                            ToastUtils.showShort("蓝牙链接超时，请重新链接");
                            Timber.i("蓝牙链接超时，请重新链接");
                            onBackPressed();
                        };
                        mHandler.postDelayed(timeOutRunn, delayMillis);
                        // Inside the lambda, this still refers to the activity, so SDK events for
                        // this attempt reach onBleEvent below.
                        mPresenter.connectBle(vin, getLocalClassName(), this::onBleEvent);
                        // Only the first attempt moves the open dialog to status 1 and raises
                        // initActiveCode, so later attempts leave both as they are.
                        if (initActiveCode == 0 && tipDialog != null
                                && tipDialog.isShowing()) {
                            initActiveCode++;// dialog 状态码设置为1
                            tipDialog.setActiveStatus(1);//尝试连接蓝牙
                        }
                    }
                })
                .setOnNegativeListener(dialog -> {
                    dialog.dismiss();
                    onBackPressed();
                }).build();
        tipDialog.show();
    }

    /**
     * From KitKat on, any LOCATION_MODE other than 0 (off) counts as enabled, and a missing
     * setting counts as off. Older versions treat any non-empty list of allowed providers as
     * enabled.
     */
    public boolean isLocationEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                return Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE) == 0 ? false : true;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return !TextUtils.isEmpty(Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy. This subscription also receives the BleEvent that
        // onBleEvent posts itself.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread; only the state is kept, in mBleState.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveBleEvent(BleEvent event) {
        LogUtils.dTag(TAG, event.toString());
        mBleState = event.getState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the chain only when a state is known, location is on, the state is not one of the
        // listed failures and the adapter is enabled. For example, CONNECTED with Bluetooth on
        // returns early, while DISCONNECTED or a null state reruns it. Returning from the settings
        // screens lands here as well.
        if (mBleState != null && isLocationEnabled()) {
            switch (mBleState) {
                case NOT_FOUND:
                case CONNECT_FAIL:
                case DISCONNECTED:
                case TIMEOUT_DISCONNECT:
                case SECURE_SESSION_DISCONNECTED:
                case BUILD_SECURE_SESSION_FAILURE:
                case BLE_NOT_OPEN:
                    break;
                default:
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    if (adapter != null && adapter.isEnabled())
                        return;
                    break;
            }
        }
        LogUtils.dTag(TAG, "onResume()");
        tryBleConnectionProcess();
    }

    @Override
    public void tryBleConnectionProcess() {
        LogUtils.dTag(TAG, "tryBleConnectionProcess()");
        // Location comes first, because requestPermission and, after it, openBluetooth depend on
        // it.
        if (isLocationEnabled()) {
            requestPermission();
        } else locationDialog();
    }

    /**
     * True only for CONNECTED or BUILD_SECURE_SESSION_SUCCESS, and only while location is on and
     * the adapter is enabled. For example, BUILDING_SECURE_SESSION gives false.
     */
    @Override
    public boolean checkBleConnectionState() {
        LogUtils.dTag(TAG, "checkBleConnectionState()");
        boolean connected = mBleState != null && isLocationEnabled();
        if (connected) switch (mBleState) {
            case CONNECTED:
            case BUILD_SECURE_SESSION_SUCCESS:
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                connected = adapter != null && adapter.isEnabled();
                break;
            default:
                connected = false;
        }
        return connected;
    }

    @Override
    public boolean checkBleConnectionStateAndTryConnect() {
        LogUtils.dTag(TAG, "checkBleConnectionStateAndTryConnect()");
        // Returns the state found before trying, not the result of the attempt, because connecting
        // completes later through onBleEvent.
        boolean state = checkBleConnectionState();
        if (!state) tryBleConnectionProcess();
        return state;
    }

    /***
     * 请求权限
     */
    @Override
    public void requestPermission() {
        LogUtils.dTag(TAG, "requestPermission()");
        // Checks location again because onActivityResult calls this directly, without going
        // through tryBleConnectionProcess.
        if (isLocationEnabled()) {
            List<String> permissionList = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.BLUETOOTH);
            }
            // API 31+: the key SDK's scan and connect need these at runtime
            for (String permission : Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new String[]{
                    Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT} : new String[0])
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                    permissionList.add(permission);

            if (!permissionList.isEmpty()) {
                String[] permissions = permissionList.toArray(new String[permissionList.size()]);
                // Uses request code 262; the answer arrives in onRequestPermissionsResult. When
                // nothing is missing, the chain moves on to openBluetooth instead.
                ActivityCompat.requestPermissions(BluetoothDigitalKeyActivity.this, permissions, 262);
            } else {
                openBluetooth();
            }
        } else {
            ToastUtils.showShort("请开启定位功能!");
            locationDialog();
        }

    }

    /**
     * 打开定位设置
     */
    private void changeLocationCheck() {
        Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Started without a result code, so nothing comes back to onActivityResult; onResume
        // reruns the chain when the user returns.
        locationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(locationIntent);
    }

    private void initTitleData() {
        // The grid's buttons and their commands all come from this list; positions in the grid
        // index into it.
        bluetoothBtns = BluetoothOperation.getOperationsOnBoard();
    }

    @Override
    protected BluetoothDigitalKeyPresent bindPresenter() {
        // This activity fills both constructor arguments.
        return new BluetoothDigitalKeyPresent(this, this);
    }

    @Override
    public void connectBleFailure() {
        // Both buttons of this dialog leave the screen.
        hideLoading();
        curToast("蓝牙连接失败，请稍后重试\n或者重启手机后再次尝试",
                "提醒", "取消", "确定", TipType.TIP_TYPE_DEFAULT, new TipDialog.OnResultListener() {
                    @Override
                    public void confirm(TipDialog dialog) {
                        dialog.dismiss();
                        onBackPressed();
                    }

                    @Override
                    public void cancel(TipDialog dialog) {
                        dialog.dismiss();
                        onBackPressed();
                    }
                });
    }

    @Override
    public void show(final String message) {
        // Posts to the UI thread, so callers on any thread can use it. The success marker is
        // tested first, so a message containing both markers counts as success. Text with neither
        // marker, such as the one connectBleSuccess passes, becomes a plain toast.
        if (!TextUtils.isEmpty(message)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Boolean isSuccess = null;
                    if (message.contains("成功")) {
                        isSuccess = true;
                    } else if (message.contains("失败")) {
                        isSuccess = false;
                    }
                    if (isSuccess == null) {
                        ToastUtils.showShort(message);
                    } else {
                        showOperationResult(isSuccess, message);
                    }
                }
            });
        }
    }

    private void showOperationResult(boolean flag, String message) {
        DialogUtil.showOperationResult(this, flag, message);
    }

    private void showOperationProgressDialog() {
        ProgressDialogUtil.showProgressDialog(this);
    }

    private void dismissOperationProgressDialog() {
        ProgressDialogUtil.dismissProgressDialog(this);
    }

    /**
     * Same restore as updateCarInfoPage's non-find branch, and likewise a no-op when the car
     * fragment is not hidden.
     */
    @Override
    public void findCarFailure() {//寻车失败
        if (!bluetoothCarFragment.isHidden())
            return;
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.show(bluetoothCarFragment);
        fragmentTransaction.remove(bluetoothFindCarFragment);
        fragmentTransaction.commit();
        bluetoothFindCarFragment = null;
    }

    @Override
    public void connecting() {
        // Progress dialog for the connect step; it stays up until hideLoading closes it.
        ProgressDialogUtil.showProgressDialog(BluetoothDigitalKeyActivity.this, "蓝牙连接中。。。", false);
    }

    @Override
    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showOperationProgressDialog();
            }
        });
    }

    /**
     * Closes both this screen's operation progress dialog and the base activity's dialog, so it
     * covers whichever one connecting or showLoading opened.
     */
    @Override
    public void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissOperationProgressDialog();
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void showPromptDialog(String message) {
        // Empty title and button texts with TIP_TYPE1; whichever button is used, the screen
        // closes.
        curToast("", message,
                "", "", TipType.TIP_TYPE1, new TipDialog.OnResultListener() {
                    @Override
                    public void confirm(TipDialog dialog) {
                        dialog.dismiss();
                        onBackPressed();
                    }

                    @Override
                    public void cancel(TipDialog dialog) {
                        dialog.dismiss();
                        onBackPressed();
                    }
                });
    }

    @Override
    public void buildSecureSessionSuccess() {
        // Once the secure session is up, this asks for the car's status with true as the second
        // argument. The answer reaches showCarStatus.
        mPresenter.operateCar(PhoneOrder.MP_APP_RemCtrl_CAR_STATUE, true);
    }

    @Override
    public void showCarStatus(Object obj) {
        // The fragment is set in onInit, so the null check only matters for calls that arrive
        // before then.
        if (bluetoothCarFragment != null) {
            bluetoothCarFragment.showCarStatus(obj);
        }
    }

    @Override
    public void connectBleSuccess() {
        // A successful link ends the 240 s wait armed by showActive.
        mHandler.removeCallbacks(timeOutRunn);
        show("蓝牙已连接");
        Timber.i("蓝牙已连接");
        hideLoading();
    }

    /**
     * Same as the full overload below with cancelable false, so touching outside does not close
     * the dialog.
     */
    private void curToast(String seriesName, boolean multiple, String message,
                          String title, String negativeTitle, String positiveTitle,
                          TipType type, TipDialog.OnResultListener listener,
                          TipDialog.OnSelectCar select) {
        curToast(seriesName, multiple, false, message, title, negativeTitle, positiveTitle,
                type, listener, select);
    }

    private void curToast(String seriesName, boolean multiple, boolean cancelable, String message,
                          String title, String negativeTitle, String positiveTitle,
                          TipType type, TipDialog.OnResultListener listener,
                          TipDialog.OnSelectCar select) {
        // Dismisses and drops any current tip dialog first, so these helpers leave only one of
        // them on screen.
        if (tipDialog != null) {
            if (tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
            tipDialog = null;
        }
        tipDialog = new TipDialog.Builder(this)
                .setTitle(title).setMessage(message).setSeriesName(seriesName)
                .setMultiple(multiple).setNegativeTitle(negativeTitle).setPositiveTitle(positiveTitle)
                .setType(type).setOnSelectCar(select).setCanceledOnTouchOutside(cancelable)
                .setOnPositiveListener(new TipDialog.OnConfirmListener() {
                    @Override
                    public void confirm(TipDialog dialog) {
                        listener.confirm(dialog);
                    }
                }).setOnNegativeListener(new TipDialog.OnCancelListener() {
                    @Override
                    public void cancel(TipDialog dialog) {
                        listener.cancel(dialog);
                    }
                }).build();
        tipDialog.show();
    }

    /**
     * Variant without a series name or car selection and with the default outside-touch behaviour.
     * It also replaces any current tip dialog.
     */
    private void curToast(String message,
                          String title, String negativeTitle, String positiveTitle,
                          TipType type, TipDialog.OnResultListener listener) {
        if (tipDialog != null) {
            if (tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
            tipDialog = null;
        }
        tipDialog = new TipDialog.Builder(this)
                .setTitle(title).setMessage(message)
                .setNegativeTitle(negativeTitle).setPositiveTitle(positiveTitle).setType(type)
                .setOnPositiveListener(new TipDialog.OnConfirmListener() {
                    @Override
                    public void confirm(TipDialog dialog) {
                        listener.confirm(dialog);
                    }
                }).setOnNegativeListener(new TipDialog.OnCancelListener() {
                    @Override
                    public void cancel(TipDialog dialog) {
                        listener.cancel(dialog);
                    }
                }).build();
        tipDialog.show();
    }

    /**
     * Permission prompt whose positive button is labelled to lead to phone settings; the caller's
     * listener decides what both buttons do.
     */
    private void perToast(String message, TipDialog.OnResultListener listener) {
        curToast(message, "提醒", "取消", "去手机设置",
                TipType.TIP_TYPE_DEFAULT, listener);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (tipDialog != null) {
            if (tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
            tipDialog = null;
        }
        EventBus.getDefault().unregister(this);
        // Cleared so no stale state is left in this instance once it is destroyed.
        mBleState = null;
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LogUtils.dTag(TAG, "onRequestPermissionsResult()");
        switch (requestCode) {
            case 262:
                // Each denied permission shows a toast and a settings prompt. curToast replaces
                // the previous prompt, so with several denials only the last one's prompt stays.
                // BLUETOOTH_SCAN and BLUETOOTH_CONNECT begin with the BLUETOOTH name, so the
                // startsWith test puts them with it.
                if (grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            ToastUtils.showShort("使用数字钥匙服务，需要在设置中手动打开定位服务和蓝牙服务!");
                            String unGranded = permissions[i];
                            TipDialog.OnResultListener listener = new TipDialog.OnResultListener() {
                                @Override
                                public void confirm(TipDialog dialog) {
                                    dialog.dismiss();
                                    // Reuses 262 as a request code, so coming back from settings
                                    // lands in onActivityResult's 262 case, which asks for the
                                    // permissions again.
                                    startActivityForResult(BlueUtils.openPermissionSetting(),
                                            262);
                                }

                                @Override
                                public void cancel(TipDialog dialog) {
                                    dialog.dismiss();
                                    onBackPressed();
                                }
                            };
                            if (Manifest.permission.ACCESS_FINE_LOCATION.equals(unGranded)
                                    || Manifest.permission.ACCESS_COARSE_LOCATION.equals(unGranded))
                                perToast("缺少定位权限，请打开设置更改应用权限后以继续", listener);
                            else if (unGranded.startsWith(Manifest.permission.BLUETOOTH))
                                perToast("缺少蓝牙权限，请打开设置更改应用权限后以继续", listener);
                        }
                    }
                } else openBluetooth();
                break;
            default:
                openBluetooth();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 262:
                requestPermission();
                break;
            case CODE_OPEN_LOCATION:
            case CODE_OPEN_BLUETOOTH:
                openBluetooth();
                break;
            case SELECT_CAR:
                // The car comes from the "vin" extra, or from "CONTROL_APP_VIN" when that is
                // empty. Nothing changes when neither is set or when the SDK already has that car
                // connected.
                if (data == null) return;
                String vinNow = data.getStringExtra("vin");
                String vinOld = data.getStringExtra("CONTROL_APP_VIN");
                vinNow = TextUtils.isEmpty(vinNow) ? vinOld : vinNow;
                String connected = BlueControlHelpUtils.getInstance().getConnectedCarSdk();
                if (TextUtils.isEmpty(vinNow) || TextUtils.equals(vinNow, connected))
                    return;
                // With a car connected, the key SDK disconnects it and then connects the chosen
                // one, so only one car stays connected.
                if (!TextUtils.isEmpty(connected)) {
                    mPresenter.connectBluetooth(vinNow);
                    LogUtils.dTag(TAG, "onActivityResult#SELECT_CAR, connectCar");
                }
                // Resets activation, so a dialog for the new car starts at status 0.
                initActiveCode = 0;
                vin = vinNow;
                if (!TextUtils.isEmpty(vinNow)) {
                    SPUtil.putString("CONTROL_APP_VIN", vin);
                    // APP_VIN is written only while it is empty, so the first car chosen becomes
                    // the default. For example, picking X and then Y leaves CONTROL_APP_VIN at Y
                    // and APP_VIN at X.
                    String carSetting = SPUtil.getString("APP_VIN", "");
                    if (TextUtils.isEmpty(carSetting))
                        SPUtil.putString("APP_VIN", vin);
                }
                break;
        }
    }

    @Override
    public void onBleEvent(String vin, BleEventInterface.State state, KPPException e) {
        // Any event, progress or failure alike, ends the timeout armed in showActive.
        mHandler.removeCallbacks(timeOutRunn);
        Timber.i("BLE_EVENT=--->vin::" + vin + "--->state::" + state.name());
        LogUtils.i("BLE_EVENT=--->vin::" + vin + "--->state::" + state.name());
        if (e != null) {
            Timber.i("BLE_EVENT=--->error::" + e.getDescription());
            LogUtils.i("BLE_EVENT=--->error::" + e.getDescription());
        }
        switch (state) {
            case NOT_FOUND://没有该蓝牙
                Timber.i("setBleEventImpl——未发现可用蓝牙连接");
                LogUtils.i("setBleEventImpl——未发现可用蓝牙连接");
                if (tipDialog != null && tipDialog.isShowing()) {
                    // On NOT_FOUND, CONNECT_FAIL and BUILD_SECURE_SESSION_FAILURE, the car is
                    // disconnected only while a tip dialog is showing; with no dialog up, only the
                    // state is passed on.
                    tipDialog.setActiveStatus(7);
                    BlueControlHelpUtils.getInstance().disconnectCar(vin);
                }
                break;
            case CONNECTED://连接成功
                // isDisconnected is set by the first connect or disconnect: from then on BLE_ON
                // sets the link up again (the presenter's init).
                mPresenter.isDisconnected = true;
                Timber.i("setBleEventImpl——蓝牙连接 成功");
                LogUtils.i("setBleEventImpl——蓝牙连接 成功");
                if (tipDialog != null && tipDialog.isShowing())
                    tipDialog.setActiveStatus(3);
                isConnect = true;
                break;
            case DISCONNECTED://连接断开
                mPresenter.isDisconnected = true;
                ToastUtils.showShort("蓝牙已断开！");
                Timber.i("蓝牙已断开");
                break;
            case BLE_ON://打开蓝牙
                // BLE_ON hands over to the presenter's init, which is expected to bring the link
                // up again.
                mPresenter.init();
                break;
            case BUILD_SECURE_SESSION_SUCCESS://建立安全通道成功
                if (tipDialog != null && tipDialog.isShowing())
                    tipDialog.setActiveStatus(4);
                // Same path as the presenter's success callback: it asks for the car status.
                buildSecureSessionSuccess();
                break;
            case BUILD_SECURE_SESSION_FAILURE://建立安全通道失败
                if (tipDialog != null && tipDialog.isShowing()) {
                    tipDialog.setActiveStatus(2);
                    BlueControlHelpUtils.getInstance().disconnectCar(vin);
                }
                break;
            case CONNECTING://开始连接
                Timber.i("setBleEventImpl——蓝牙连接中");
                LogUtils.i("setBleEventImpl——蓝牙连接中");
                if (tipDialog != null && tipDialog.isShowing())
                    tipDialog.setActiveStatus(1);
                break;
            case CONNECT_FAIL://连接失败
                Timber.i("setBleEventImpl——蓝牙连接 失败");
                LogUtils.i("setBleEventImpl——蓝牙连接 失败");
                if (tipDialog != null && tipDialog.isShowing()) {
                    tipDialog.setActiveStatus(6);
                    BlueControlHelpUtils.getInstance().disconnectCar(vin);
                }
                break;
            case BUILDING_SECURE_SESSION://正在建立安全通道
                if (tipDialog != null && tipDialog.isShowing())
                    tipDialog.setActiveStatus(1);
                break;
            case BLE_NOT_OPEN://未打开蓝牙
                if (tipDialog != null && tipDialog.isShowing())
                    tipDialog.setActiveStatus(5);
                break;
            default:
                break;
        }
        // Posted after the dialog updates. onReceiveBleEvent and any other subscriber see every
        // state, including those the switch ignores.
        EventBus.getDefault().post(BleEvent.newEvent(state));
    }

    @Override
    public void onReceiveData2Api(Object data, boolean ok) {
    }


}
